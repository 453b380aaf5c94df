/*
 * Wraps an AnimatedVisibilityScope and acts as both an AnimatedContentScope and an
 * AnimatedVisibilityScope by forwarding to it. b() passes its arguments unchanged to the wrapped
 * scope, and c() returns the wrapped scope's transition.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;

final class c_2 implements androidx.compose.animation.AnimatedContentScope, androidx.compose.animation.AnimatedVisibilityScope {
    private final androidx.compose.animation.AnimatedVisibilityScope b;

    public c_2(androidx.compose.animation.AnimatedVisibilityScope delegate) {
        this.b = delegate;
    }

    @Override
    public androidx.compose.ui.Modifier b(androidx.compose.ui.Modifier modifier, h_2 enter, j_2 exit, String label) {
        return this.b.b(modifier, enter, exit, label);
    }

    @Override
    public Transition c() {
        return this.b.getTransition();
    }
}
