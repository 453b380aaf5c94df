/*
 * A single shared Function1 used as the update callback for the hosted fragment; invoke casts its
 * argument to Fragment, does nothing with it, and returns Unit.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentCallback extends Lambda implements Function1 {

    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {

        super(1);
    }

    // Nothing to update on the hosted fragment.
    public final void onUpdate(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        onUpdate((Fragment) o);
        return Unit.INSTANCE;
    }
}
