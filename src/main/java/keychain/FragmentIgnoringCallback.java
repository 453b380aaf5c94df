/*
 * A single shared no-op Function1 passed to AndroidFragment as its update callback. invoke casts
 * its argument to Fragment and returns Unit.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Fragment update callback that does nothing.
public final class FragmentIgnoringCallback extends Lambda implements Function1 {
    public static final FragmentIgnoringCallback INSTANCE = new FragmentIgnoringCallback();

    public FragmentIgnoringCallback() {
        super(1);
    }

    public final void accept(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        accept((Fragment) obj);
        return Unit.INSTANCE;
    }
}
