/*
 * Emits the fixed text "Configure & send Sentry test event" as content of a row-scoped composable
 * lambda, taking the RowScope receiver, composer and change flags. SentryDebuggerComposables
 * registers INSTANCE under key -1289300579 as a Function3; invoke casts the three untyped
 * arguments in that order and calls renderContent, which checks the receiver and then emits or
 * skips the text. The singleton keeps no state.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

final class SendTestEventButtonContent implements Function3 {

    public static final SendTestEventButtonContent INSTANCE = new SendTestEventButtonContent();

    public final void renderContent(RowScope rowScope, Composer it, int i) {
        // A null RowScope receiver fails here with NullPointerException before any composition
        // work.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TransparentTermiusButton");
        // Skipping uses bits 4 and 0: i = 16 gives 16 & 17 = 16 and may skip if the composer
        // agrees, while i = 17 or 0 always emits the text.
        if (!((i & 17) == 16) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Paired with the end call below under the same guard; the key equals the
                // registration key.
                ComposerKt.traceEventStart(
                        -1289300579,
                        i,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1289300579.<anonymous> (SentryDebuggerActivity.kt:231)"
                );
            }
            Material3Bridges.Text(
                    "Configure & send Sentry test event",
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    it,
                    6,
                    0,
                    262142
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The earlier output for this group is kept.
            it.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts expect RowScope, Composer, then a Number for the flags; a null flags value fails
        // when unboxed.
        renderContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
