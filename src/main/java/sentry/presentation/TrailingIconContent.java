/*
 * Draws the key field's trailing arrow with ExposedDropdownMenuDefaults.TrailingIcon. The icon
 * follows the shared expanded flag, so it reflects whether the suggestion menu is open. Because
 * the flag is read during composition, opening or closing the menu recomposes this icon lambda.
 */
package sentry.presentation;

import androidx.compose.material3.ExposedDropdownMenuDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class TrailingIconContent implements Function2 {

    final MutableState expanded;


    TrailingIconContent (MutableState mutableState) {
        expanded = mutableState;
    }


    public final void content(Composer composer, int composerDDD) {
        // Skipped when the force bit is clear, nothing changed and the composer allows skipping.
        // The state object sits in a field, so its value changes reach this lambda through the
        // read below rather than through these flags.
        if ((composerDDD & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(600085398, composerDDD, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:89)");
        }
        // The shift by 6 places ExposedDropdownMenuDefaults' stability bits into the flag slot of
        // the receiver argument.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(AddSentryTagDialogKt.isExpandedFlagSet(expanded), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object number) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) number).intValue();
        content(composer2, intValue);
        return Unit.INSTANCE;
    }
}
