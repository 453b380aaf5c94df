/*
 * Emits one Spacer as a lazy-list item, with 15 passed to a height modifier. Its body matches
 * LogsStorageScreenBottomSpacerLambda except for the key 1984536124, under which
 * LogsStorageScreenComposables wraps INSTANCE and which the tracer also receives. The untyped
 * invoke unboxes the flags and delegates to the typed invoke.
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

final class LogsStorageScreenSpacerLambda implements Function3 {
    public static final LogsStorageScreenSpacerLambda INSTANCE = new LogsStorageScreenSpacerLambda();

    LogsStorageScreenSpacerLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope item, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The previous output is reused only for a non-forced call on a skipping composer. For
        // example, 16 & 17 = 16 qualifies, while 17 & 17 = 17 runs the body again.
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit under the same isTraceInProgress check, so the two calls
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1984536124, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenKt.lambda$1984536124.<anonymous> (LogsStorageScreen.kt:192)");
            }
            // SizeKt.height sets the height here. Changing it to a width call would leave the spacer
            // with no vertical size.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, 15), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
