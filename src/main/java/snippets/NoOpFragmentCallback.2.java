/*
 * Shared single instance passed to AndroidFragment as the fragment callback for the variable setup
 * screen. invoke only casts its argument to Fragment and returns Unit.
 */
package snippets;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Update callback for the embedded fragment; does nothing.
public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

    public NoOpFragmentCallback() {
        // Arity 1 matches the single Fragment argument taken by invoke.
        super(1);
    }

    public final void onFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        onFragment((Fragment) obj);
        return Unit.INSTANCE;
    }
}
