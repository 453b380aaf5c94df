/*
 * Supplies one shared Function1 that the local-rule screen passes as the update action of its
 * hosted fragment. Invoking it casts the argument to Fragment and returns Unit.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Fragment update callback that leaves the fragment untouched.
public final class NoOpFragmentAction extends Lambda implements Function1 {
    /**
     * The class holds no state, so this single instance serves every call.
     */
    public static final NoOpFragmentAction NO_OP = new NoOpFragmentAction();

    public NoOpFragmentAction() {
        super(1);
    }

    public final void handleFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        handleFragment((Fragment) obj);
        return Unit.INSTANCE;
    }
}
