package keychain;

import androidx.fragment.app.Fragment;

import du.m0_2;

import ru.l_2;

import su.u_2;

/**
 * Shared stateless instance passed as the fragment update callback.
 */
public final class NoOpFragmentCallback extends u_2 implements l_2 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    // The embedded fragment needs no update.
    public final void invoke(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Fragment) obj);
        return m0_2.a;
    }
}
