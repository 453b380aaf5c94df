/*
 * Supplies one shared, stateless Function1 handed to the fragment host in the generator screen.
 * invoke casts its argument to Fragment and returns without acting on it.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Fragment callback that does nothing.
public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        super(1);
    }

    public final void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        onFragmentAttached((Fragment) obj);
        return Unit.a;
    }
}
