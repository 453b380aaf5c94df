/*
 * Renders a lazy-list header item: one Text with the control_how_logs_are_stored_in_your_vaults
 * string, a padding modifier and the theme's body style. It is a stateless singleton that
 * LogsStorageScreenComposables wraps under key 659150099, the same key sent to the tracer. The
 * untyped invoke casts and unboxes the three Compose arguments before it delegates to the typed
 * invoke.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class LogsStorageScreenHeaderTextLambda implements Function3 {
    public static final LogsStorageScreenHeaderTextLambda INSTANCE = new LogsStorageScreenHeaderTextLambda();

    LogsStorageScreenHeaderTextLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int i10) {
        // The receiver scope must only be non-null; a null receiver throws here, and the body
        // never reads it.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // An unchanged, non-forced call is skipped when the composer permits it. With flags 16 the
        // test 16 & 17 == 16 holds; with flags 17 the Text is rebuilt.
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(659150099, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$659150099.<anonymous> (LogsStorageScreen.kt:158)");
            }
            // Both the string and the typography are looked up through the composer during this
            // composition. Every Text argument between the modifier and the style is null, zero or
            // false. The last three ints follow the composer as flags.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.control_how_logs_are_stored_in_your_vaults, composer, 6), bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, 0.0f, 10, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 48, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
