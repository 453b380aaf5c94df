/*
 * Marker interface that adds no members to Transition.b_2.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;

public interface d_2 extends Transition.b_2 {
}
