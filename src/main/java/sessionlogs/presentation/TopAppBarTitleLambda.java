/*
 * Renders the session-logs toolbar title as a single ellipsized line in the theme's toolbar style,
 * with 5 units of vertical padding. invoke unboxes the composer and flags, and render reads the
 * localized string, style and overflow mode, then emits one text node. The top app bar singletons
 * holder wraps the shared instance.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: SessionLogsTopAppBar.kt */
final class TopAppBarTitleLambda implements Function2 {
    public static final TopAppBarTitleLambda INSTANCE = new TopAppBarTitleLambda();

    TopAppBarTitleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Flags 2 (2&3 = 2) with a skipping composer keep the previous title. Any other value
        // re-reads the string and style.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1636278506, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsTopAppBarKt.lambda$1636278506.<anonymous> (SessionLogsTopAppBar.kt:35)");
        }
        String title = StringResources_androidKt.stringResource(R.string.vaults_navigation_logs, composer, 6);
        int overflow = bridges.UiTextStyleBridges.getEllipsis();
        TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getToolbarTitle();
        float f = 5;
        // Padding mask 5 defaults start and end, leaving top and bottom at 5. Text mask 110588
        // leaves bits 0, 1, 12, 14 and 17 clear, so the text, padded modifier, ellipsis overflow,
        // a maximum of 1 line and the toolbar style are the supplied arguments.
        bridges.Material3Bridges.Text(title, bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, 0.0f, f, 0.0f, f, 5, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer, 48, 24960, 110588);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
