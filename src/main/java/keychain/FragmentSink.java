/*
 * Supplies a do-nothing update callback for AndroidFragment, shared through INSTANCE.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FragmentSink extends Lambda implements Function1 {
    public static final FragmentSink INSTANCE = new FragmentSink();

    @Override
    public Object invoke(Object fragment) {
        acceptFragment((Fragment) fragment);
        return Unit.INSTANCE;
    }

    public FragmentSink() {
        // Arity 1 matches the single fragment argument.
        super(1);
    }

    // Nothing to update on the fragment.
    public final void acceptFragment(Fragment fragment) {}
}
