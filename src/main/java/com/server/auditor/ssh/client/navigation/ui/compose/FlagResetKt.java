/*
 * Switches off the Compose runtime's diagnostic stack traces through a single static call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;

public abstract class FlagResetKt {

    public static final void reset() {
        Composer.Companion.setDiagnosticStackTraceEnabled(false);
    }
}
