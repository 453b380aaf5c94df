package app.dispatch;

import j9.a_2;

/**
 * Marker type that adds nothing beyond a_2.
 */
public interface ResultView extends a_2 {
}
