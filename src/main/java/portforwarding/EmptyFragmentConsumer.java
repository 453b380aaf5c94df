/*
 * A shared singleton Fragment callback that ignores the fragment it receives and returns Unit,
 * serving as a reusable no-op Function1<Fragment, Unit>.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentConsumer extends Lambda<Unit> implements Function1<Fragment, Unit> {
    public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

    public EmptyFragmentConsumer() {
        // Arity 1 matches the single Fragment parameter.
        super(1);
    }

    public final void accept(Fragment it) {
    }

    @Override
    public Unit invoke(Fragment fragment) {
        accept(fragment);
        return Unit.INSTANCE;
    }
}
