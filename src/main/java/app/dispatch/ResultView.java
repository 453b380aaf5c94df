package app.dispatch;

import coil.target.Target;

/**
 * Marker type that adds nothing beyond Target.
 */
public interface ResultView extends Target {
}
