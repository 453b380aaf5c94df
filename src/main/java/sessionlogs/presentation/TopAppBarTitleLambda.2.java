/*
 * Renders the screen title as one Text: the logs_storage_screen_title string, the theme's title
 * style, ellipsis overflow and a padding modifier. LogsStorageScreenTopAppBarComposables wraps
 * INSTANCE as titleContent under key 832639830, matching the trace key. The untyped invoke casts
 * the composer, unboxes the flags and delegates to the typed invoke.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.style.TextOverflow;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class LogsStorageScreenTopAppBarTitleLambda implements Function2 {
    public static final LogsStorageScreenTopAppBarTitleLambda INSTANCE = new LogsStorageScreenTopAppBarTitleLambda();

    LogsStorageScreenTopAppBarTitleLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Flags 2 give 2 & 3 == 2 and may skip; flags 3 always rebuild the title.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(832639830, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$832639830.<anonymous> (LogsStorageScreenTopAppBar.kt:35)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.logs_storage_screen_title, composer, 6);
            // With ellipsis as the overflow mode, text that does not fit is cut with an ellipsis
            // instead of at the edge.
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            TextStyle titleStyle = AppTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // This companion is the base for the padding call below. Under Kotlin's $default
            // convention, mask 5 (binary 101) marks the first and third values as defaulted, which
            // leaves the second and fourth values at 5.
            Modifier.Companion companion = Modifier.Companion;
            // Single-line title with vertical padding
            bridges.Material3Bridges.Text(stringResource, bridges.FoundationLayoutBridges.padding$default(companion, 0.0f, 5, 0.0f, 5, 5, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 48, 24960, 110588);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
