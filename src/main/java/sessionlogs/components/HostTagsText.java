/*
 * Renders a host's tag string as a single line of text in the theme's secondary text style and
 * secondary text color, cut off with an ellipsis when too long. SessionLogHostItemCell builds one
 * with the tags and hands it to the tags tooltip as its content, wrapped by
 * rememberComposableLambda under the same key this class traces with.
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

final class HostTagsText implements Function2 {
    /**
     * Tag text shown exactly as given; the host item cell only creates this object after checking
     * that the text is not blank.
     */
    final String hostTags;

    HostTagsText(String hostTags) {
        this.hostTags = hostTags;
    }

    public final void invoke(Composer composer, int changed) {
        TextStyle textStyle;
        long color;
        int overflow;
        // Bit 0 of changed means a forced recomposition and bit 1 that nothing changed, so the
        // body is skipped only when the call is not forced, is marked unchanged, and the composer
        // allows skipping; the previous output is then kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1067393293, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionLogHostItemCell.kt:94)");
            }
            AppTheme theme = AppTheme.INSTANCE;
            // The second argument 6 is a fixed flag value handed to the theme accessors; the same
            // value is used for the colors lookup below.
            textStyle = theme.getTypography(composer, 6).getSecondaryTextStyle();
            color = theme.getColors(composer, 6).getSecondaryTextColor();
            overflow = bridges.UiTextStyleBridges.getEllipsis();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            bridges.Material3Bridges.Text(this.hostTags, modifierCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer, 48, 24960, 110584);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Generic Function2 entry point the Compose runtime calls: it unboxes the changed flags,
        // runs the typed invoke above and returns Unit, since the lambda emits UI rather than
        // producing a value.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
