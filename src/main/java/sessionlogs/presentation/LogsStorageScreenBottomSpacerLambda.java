/*
 * Supplies one stateless lazy-list item that emits a single Spacer, with 15 passed to a height
 * modifier. LogsStorageScreenComposables wraps INSTANCE under key 2065304391, and the body traces
 * with that same key. The untyped invoke casts the scope and composer, unboxes the flags,
 * delegates to the typed invoke and returns Unit.
 */
package sessionlogs.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

final class LogsStorageScreenBottomSpacerLambda implements Function3 {
    public static final LogsStorageScreenBottomSpacerLambda INSTANCE = new LogsStorageScreenBottomSpacerLambda();

    LogsStorageScreenBottomSpacerLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Skipping needs bit 0, Compose's force bit, to be clear, bit 4 to be set, and the
        // composer to allow skipping. Flags 16 give 16 & 17 = 16 and may skip; flags 17 give 17,
        // so the spacer is always emitted again.
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2065304391, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$2065304391.<anonymous> (LogsStorageScreen.kt:220)");
            }
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, 15), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
