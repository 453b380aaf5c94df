/*
 * Supplies a one-argument Kotlin function that takes a Fragment and does nothing; it serves as the
 * update callback when a fragment is embedded in Compose.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Update callback for the embedded
 * {@link com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule} fragment;
 * it does nothing with the fragment.
 */
public final class NoOpFragmentConsumer extends Lambda<Unit> implements Function1<Fragment, Unit> {

    /**
     * One shared instance for all users.
     */
    public static final NoOpFragmentConsumer INSTANCE = new NoOpFragmentConsumer();

    public NoOpFragmentConsumer() {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
    }

    public final void acceptFragment(Fragment fragment) {
    }

    @Override
    public Unit invoke(Fragment fragment) {
        acceptFragment(fragment);
        return Unit.INSTANCE;
    }
}
