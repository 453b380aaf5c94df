/*
 * Renders one suggestion string as a menu item's label through Material3Bridges.Text, with every
 * styling argument left at its default. The string is fixed when the instance is created for its
 * list entry.
 */
package sentry.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class TagDropdownItemText implements Function2 {
    final String s;

    TagDropdownItemText(String s) {
        this.s = s;
    }

    public final void content(Composer composer, int composerDDD) {
        // Skipped when the force bit is clear, nothing changed and the composer allows skipping.
        // The string lives in a field, so it is not part of these flags.
        if ((composerDDD & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1281328625, composerDDD, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:106)");
        }
        bridges.Material3Bridges.Text(this.s, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        content((Composer) obj, intValue);
        return Unit.INSTANCE;
    }
}
