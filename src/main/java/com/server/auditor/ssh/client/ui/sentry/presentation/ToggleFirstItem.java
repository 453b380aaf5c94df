/*
 * Renders the add-breadcrumb row: a clickable Material 3 ListItem whose texts come from
 * SentryDebuggerComposables. A tap writes true into firstFlag, which ScreenContentLambda reads to
 * show the breadcrumb dialog and which that dialog's dismiss lambda resets to false.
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

final class ToggleFirstItem implements Function3 {
    final MutableState firstFlag;

    /**
     * Click body: raises the shared flag through the activity's static setter.
     */
    private static final Unit raiseFlag(MutableState $firstFlag$delegate) {
        SentryDebuggerActivity.setFirstFlag($firstFlag$delegate, true);
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // When the masked flags read 16 and the composer allows skipping, the row emits nothing
        // new and keeps its previous output.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1049970985, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:115)");
        }
        Modifier.Companion companion = Modifier.Companion;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState = this.firstFlag;
        Object value$iv = composer.rememberedValue();
        // The click lambda is created only when the slot is empty and is not rebuilt later. It
        // keeps pointing at the right flag because that MutableState is remembered once in
        // SentryDebuggerActivity.
        if (value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Function0) () -> raiseFlag(mutableState);
            composer.updateRememberedValue(value$iv);
        }
        Function0 onClick = (Function0) value$iv;
        composer.endReplaceGroup();
        // Only onClick is supplied; the enabled state and other clickable options keep their
        // defaults.
        Modifier clickableModifier = bridges.FoundationBridges.clickable$default(companion, false, null, null, null, onClick, 15, null);
        SentryDebuggerComposables singletons = SentryDebuggerComposables.INSTANCE;
        bridges.Material3Bridges.ListItem(singletons.getAddBreadcrumbButton(), clickableModifier, null, singletons.getBreadcrumbsNote(), null, null, null, 0.0f, 0.0f, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    ToggleFirstItem(MutableState firstFlag) {
        this.firstFlag = firstFlag;
    }
}
