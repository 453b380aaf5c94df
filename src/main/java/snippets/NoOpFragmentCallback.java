/*
 * Supplies one shared callback that takes a Fragment, does nothing with it and returns Unit.
 */
package snippets;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentCallback extends Lambda implements Function1 {

    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    public final void onFragmentReady(Fragment fragment) {
    }

    @Override
    public Object invoke(Object actionFragment) {
        // The argument is cast to Fragment before the empty handler runs.
        onFragmentReady((Fragment) actionFragment);
        return Unit.INSTANCE;
    }
}
