/*
 * Provides a shared callback that accepts a Fragment, does nothing with it and returns Unit; the
 * singleton instance can be passed wherever a Function1 over a Fragment is expected.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentNoOpCallback extends Lambda implements Function1 {
        public static final FragmentNoOpCallback instance = new FragmentNoOpCallback();

        public FragmentNoOpCallback() {
            super(1);
        }

        public final void handleFragment(Fragment fragment) {}

        @Override
        public Object invoke(Object obj) {
            // An argument that is not a Fragment fails the cast with ClassCastException.
            handleFragment((Fragment) obj);
            return Unit.INSTANCE;
        }
    }
