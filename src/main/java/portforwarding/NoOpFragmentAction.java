package portforwarding;

import androidx.fragment.app.Fragment;

import du.m0_2;

import ru.l_2;

import su.u_2;

// Fragment update callback that leaves the fragment untouched.
public final class NoOpFragmentAction extends u_2 implements l_2 {
    /**
     * The class holds no state, so this one shared instance serves every fragment.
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
        return m0_2.a;
    }
}
