/*
 * Renders a host name as a single line of text in the theme's primary text style, cut off with an
 * ellipsis when too long. SessionLogHostItemCell builds one with the host name and passes it as
 * the content of the hostname tooltip; unlike the tags text, it passes no explicit color value.
 */
package sessionlogs.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.style.TextOverflow;

final class HostnameText implements Function2 {
    /**
     * Host name as passed by the host item cell; it is never checked for blankness here, so an
     * empty name yields an empty line.
     */
    final String hostname;

    HostnameText(String hostname) {
        this.hostname = hostname;
    }

    public final void invoke(Composer composer, int changed) {
        TextStyle textStyle;
        int overflow;
        // Skips only when the call is not forced (bit 0 clear), is marked unchanged (bit 1 set)
        // and the composer allows skipping, which keeps the previously emitted text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1319353848, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionLogHostItemCell.kt:81)");
            }
            textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getPrimaryTextStyle();
            overflow = bridges.UiTextStyleBridges.getEllipsis();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            bridges.Material3Bridges.Text(this.hostname, modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer, 48, 24960, 110588);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Adapts the generic Function2 call from the runtime: casts the composer, unboxes the
        // changed flags and returns Unit after the typed invoke.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
