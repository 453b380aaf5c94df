/*
 * Supplies a function that ignores the fragment it receives, used as the update callback when the
 * export fragment is hosted in Compose. The shown caller uses the shared INSTANCE.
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

    // The embedded fragment needs no update.
    public final void invoke(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Fragment) obj);
        return Unit.INSTANCE;
    }
}
