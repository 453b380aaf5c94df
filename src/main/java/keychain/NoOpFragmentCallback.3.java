/*
 * Supplies a shared, stateless Function1 of arity one, used as the fragment update hook; it takes
 * the hosted Fragment and returns Unit.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    // Intentionally empty: the hosted fragment needs no extra setup.
    public final void acceptFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Fragment fails this cast with ClassCastException.
        acceptFragment((Fragment) obj);
        return Unit.a;
    }
}
