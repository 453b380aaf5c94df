/*
 * Provides a shared function of one argument that takes a Fragment, does nothing and returns Unit;
 * INSTANCE is the single object to reuse.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentHandler extends Lambda implements Function1 {
    public static final NoOpFragmentHandler INSTANCE = new NoOpFragmentHandler();

    public NoOpFragmentHandler() {
        super(1);
    }

    public final void onUpdate(Fragment fragment) {
    }

    @Override
    public Object invoke(Object p1) {
        onUpdate((Fragment) p1);
        return Unit.INSTANCE;
    }
}
