/*
 * Renders one lazy-list row that, when tapped, calls the onClearBreadcrumbs callback passed to the
 * constructor. The row is a Material 3 ListItem, and its headline and supporting texts come from
 * SentryDebuggerComposables. invoke turns the boxed third argument into the int flags and calls
 * renderItem.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.material3.ListItemKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import sentry.presentation.SentryDebuggerComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

final class ButtonSecondItem implements Function3 {
    final Function0 onClearBreadcrumbs;

    ButtonSecondItem(Function0 callback) {
        this.onClearBreadcrumbs = callback;
    }

    public final void renderItem(LazyItemScope $this$item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // A masked flag value of 16, together with a composer that permits skipping, leaves the
        // row as it was last drawn.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1015109078, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:136)");
        }
        // onClearBreadcrumbs itself is the click handler, so tapping the row clears the
        // breadcrumbs at once, with no confirmation dialog. Only the click action is supplied, and
        // the rest of clickable is left at its defaults.
        Modifier clickableModifier = bridges.FoundationBridges.clickable$default(Modifier.Companion, false, null, null, null, this.onClearBreadcrumbs, 15, null);
        SentryDebuggerComposables singletons = SentryDebuggerComposables.INSTANCE;
        bridges.Material3Bridges.ListItem(singletons.getClearBreadcrumbsButton(), clickableModifier, null, singletons.getClearBreadcrumbsDescription(), null, null, null, 0.0f, 0.0f, composer, 3078, 500);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
