/*
 * Renders the remove-tag row: a clickable Material 3 ListItem whose headline and supporting texts
 * come from SentryDebuggerComposables. A tap writes true into thirdFlag, the flag this row was
 * constructed with, through the activity's static setter.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.material3.ListItemKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import sentry.presentation.SentryDebuggerComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class ToggleThirdItem implements Function3 {
    final MutableState thirdFlag;

    /**
     * Click body: sets thirdFlag to true, so any composable that read it is recomposed.
     */
    private static final Unit raiseFlag(MutableState $thirdFlag$delegate) {
        SentryDebuggerActivity.setThirdFlag($thirdFlag$delegate, true);
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // With the masked flags at 16 and skipping allowed, the row is not redrawn and its earlier
        // output stays.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-850301908, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:185)");
        }
        Modifier.Companion companion = Modifier.Companion;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState = this.thirdFlag;
        Object value$iv = composer.rememberedValue();
        // The click lambda is made only on an empty slot and reused on every later pass. It relies
        // on thirdFlag being the same MutableState object, which SentryDebuggerActivity remembers
        // once.
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Function0) () -> raiseFlag(mutableState);
            composer.updateRememberedValue(value$iv);
        }
        Function0 onClick = (Function0) value$iv;
        composer.endReplaceGroup();
        // The clickable receives only the remembered onClick, and its other options keep their
        // defaults.
        Modifier clickableModifier = bridges.FoundationBridges.clickable$default(companion, false, null, null, null, onClick, 15, null);
        SentryDebuggerComposables singletons = SentryDebuggerComposables.INSTANCE;
        bridges.Material3Bridges.ListItem(singletons.getRemoveTagButton(), clickableModifier, null, singletons.getRemoveTagDescription(), null, null, null, 0.0f, 0.0f, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    ToggleThirdItem(MutableState thirdFlag) {
        this.thirdFlag = thirdFlag;
    }
}
