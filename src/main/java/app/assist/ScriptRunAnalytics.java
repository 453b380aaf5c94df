/*
 * Forwards script-run analytics events to the injected analytics instance without keeping state.
 * runScript records one run with its session id, host id, script text and source code, while
 * release sends a separate script event that carries no details.
 */
package app.assist;

import com.server.auditor.ssh.client.utils.analytics.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScriptRunAnalytics {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    private final Analytics avoAnalytics;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public ScriptRunAnalytics(Analytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    /**
     * The fourth argument to trackScriptRun is always false here, and runEventSource passes
     * through unchanged; a null script makes the check throw before anything is tracked.
     */
    public final void runScript(int sessionId, int hostId, String script, int runEventSource) {
        Intrinsics.checkNotNullParameter(script, "script");
        this.avoAnalytics.trackScriptRun(sessionId, hostId, script, false, runEventSource);
    }

    public final void release() {
        this.avoAnalytics.trackScriptEvent();
    }
}
