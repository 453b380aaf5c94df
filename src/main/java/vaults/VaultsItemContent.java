/*
 * Composable body for a lazy-list item that emits a single spacer 20 dp tall. It is exposed as a
 * shared Function3 instance that unpacks the item scope, the composer and the change flags.
 */
package vaults;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;

final class VaultsItemContent implements Function3 {
    public static final VaultsItemContent INSTANCE = new VaultsItemContent();

    VaultsItemContent() {
    }

    private void drawItem(androidx.compose.foundation.lazy.LazyItemScope itemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body is skipped only when the flags masked with 17 equal 16, meaning nothing
        // changed, and the composer also allows skipping. Otherwise the spacer is emitted again,
        // with tracing around it when a trace is running.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(63891966, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.ComposableSingletons$VaultsScreenKt.lambda$63891966.<anonymous> (VaultsScreen.kt:167)");
            }

            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, ((float) 20)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }

    }

    /**
     * Entry point used by the runtime. The third argument carries the change flags boxed as a
     * Number.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        drawItem((androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
