/*
 * Reports each step of the port forwarding creation wizard to the shared Analytics service. A
 * static initializer fetches the Analytics singleton once when the class loads. The
 * PortForwardingEvents companion turns each wizard step into one call of
 * trackCreatePortForwardingWizardStep, pairing the step with the forwarding type being created.
 * Callers go through Companion, since the outer class is abstract and has no instance members.
 */
package app.analytics;

import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PortForwardingAnalytics {
    /**
     * Companion is assigned before analytics in static order, which causes no problem because its
     * constructor never touches analytics.
     */
    public static final PortForwardingEvents Companion = new PortForwardingEvents(null);
    /**
     * Set once in the static block below and never reassigned; every track method reads it through
     * getAnalytics at call time.
     */
    private static final Analytics analytics;

    public static final Analytics getAnalytics() {
        return analytics;
    }

    static {
        Analytics instance = Analytics.getInstance();
        // If Analytics.getInstance returned null this throws, class initialization fails, and
        // every later use of the class fails with it.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        analytics = instance;
    }

    public static final class PortForwardingEvents {
        /**
         * Public entry that Kotlin-style callers use with a null marker; it only delegates to the
         * private constructor.
         */
        public PortForwardingEvents(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private PortForwardingEvents() {
        }

        /**
         * Dynamic forwarding reports three steps (select host, local port and label) and has no
         * destination host or remote port step.
         */
        public final void trackDynamicSelectHost() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.DYNAMIC);
        }

        public final void trackDynamicLocalPort() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LOCAL_PORT, Avo.PortForwardingType.DYNAMIC);
        }

        public final void trackDynamicLabel() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.DYNAMIC);
        }

        /**
         * Local forwarding reports four steps: select host, local port, destination host and
         * label.
         */
        public final void trackLocalSelectHost() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalLocalPort() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LOCAL_PORT, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalDestinationHost() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.DESTINATION_HOST, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalLabel() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.LOCAL);
        }

        public final void trackRemoteSelectHost() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.REMOTE);
        }

        /**
         * Remote forwarding reports REMOTE_PORT where local forwarding reports LOCAL_PORT; its
         * other three steps match the local ones.
         */
        public final void trackRemotePort() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.REMOTE_PORT, Avo.PortForwardingType.REMOTE);
        }

        public final void trackRemoteDestinationHost() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.DESTINATION_HOST, Avo.PortForwardingType.REMOTE);
        }

        public final void trackRemoteLabel() {
            PortForwardingAnalytics.getAnalytics().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.REMOTE);
        }
    }
}
