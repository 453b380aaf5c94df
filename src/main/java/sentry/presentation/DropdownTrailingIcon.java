/*
 * Trailing icon of the type field: draws the standard exposed-dropdown arrow and passes it the
 * current menu-open flag, so the icon shows whether the menu is open.
 */
package sentry.presentation;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DropdownTrailingIcon implements Function2 {
    final MutableState<Boolean> expanded;

    DropdownTrailingIcon(MutableState<Boolean> mutableState) {
        this.expanded = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderTrailingIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTrailingIcon(Composer composer, int i) {
        // Skips only when the flags equal 2 and the composer allows it; the state read below can
        // still trigger this scope on its own.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2046085076, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:100)");
            }
            // Reading the flag here subscribes this small scope to it, so opening or closing the
            // menu redraws the icon without recomposing the whole field.
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(AddSentryBreadcrumbDialogKt.readExpanded(this.expanded), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
