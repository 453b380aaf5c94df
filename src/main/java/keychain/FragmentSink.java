package keychain;

import androidx.fragment.app.Fragment;

import du.Unit;

import ru.Function1;

import su.Lambda;

/**
 * Fragment update callback for the hosted paste fragment. It makes no changes.
 */
public final class FragmentSink extends Lambda implements Function1 {
    public static final FragmentSink INSTANCE = new FragmentSink();

    @Override
    public Object invoke(Object fragment) {
        acceptFragment((Fragment) fragment);
        return Unit.a;
    }

    public FragmentSink() {
        super(1);
    }

    // Nothing to update on the fragment.
    public final void acceptFragment(Fragment fragment) {}
}
