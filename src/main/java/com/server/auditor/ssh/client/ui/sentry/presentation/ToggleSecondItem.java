/*
 * Renders the add-tag row: a clickable Material 3 ListItem with texts from
 * SentryDebuggerComposables. A tap writes true into secondFlag, which ScreenContentLambda reads to
 * open the tag dialog and sets back to false when that dialog is dismissed.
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

final class ToggleSecondItem implements Function3 {
    final MutableState secondFlag;

    /**
     * Click body: writes true into the shared flag through the activity's static setter.
     */
    private static final Unit raiseFlag(MutableState $secondFlag$delegate) {
        SentryDebuggerActivity.setSecondFlag($secondFlag$delegate, true);
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // A masked flag value of 16, with skipping permitted, means this row is left exactly as
        // last drawn.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1214778155, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:164)");
        }
        Modifier.Companion companion = Modifier.Companion;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState = this.secondFlag;
        Object value$iv = composer.rememberedValue();
        // Built once when the slot is empty and reused afterwards. This is sound only because the
        // captured MutableState is the same object for as long as the screen stays composed.
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Function0) () -> raiseFlag(mutableState);
            composer.updateRememberedValue(value$iv);
        }
        Function0 onClick = (Function0) value$iv;
        composer.endReplaceGroup();
        // The remembered onClick is the only clickable argument given; everything else stays at
        // its default.
        Modifier clickableModifier = bridges.FoundationBridges.clickable$default(companion, false, null, null, null, onClick, 15, null);
        SentryDebuggerComposables singletons = SentryDebuggerComposables.INSTANCE;
        bridges.Material3Bridges.ListItem(singletons.getAddTagButton(), clickableModifier, null, singletons.getTagsNote(), null, null, null, 0.0f, 0.0f, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    ToggleSecondItem(MutableState secondFlag) {
        this.secondFlag = secondFlag;
    }
}
