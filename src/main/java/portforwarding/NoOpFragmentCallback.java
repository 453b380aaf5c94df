package portforwarding;

import androidx.fragment.app.Fragment;

import du.m0_2;

import ru.l_2;

import su.u_2;

/**
 * A fragment update callback that leaves the fragment as it is. A single shared instance is used.
 */
public final class NoOpFragmentCallback extends u_2 implements l_2 {

    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {

        // The arity is 1: the callback takes the fragment.
        super(1);
    }

    // Nothing to update on the hosted fragment.
    public final void onUpdate(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        onUpdate((Fragment) o);
        return m0_2.a;
    }
}
