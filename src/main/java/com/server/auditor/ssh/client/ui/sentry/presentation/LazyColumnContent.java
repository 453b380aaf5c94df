/*
 * Builds the scaffold body: a LazyColumn padded by the scaffold's content padding plus an extra
 * top padding of 60, with its items spaced by 5. The constructor values are two clear callbacks
 * and four MutableState flags. They are captured into a remembered list-builder lambda, and
 * buildItems uses them to lay out a fixed sequence of headers and rows. Each flag goes to the row
 * that raises it, and each clear callback goes to its button row. Tapping a row only writes a flag
 * or runs a callback; the dialogs that react to the flags are drawn by ScreenContentLambda.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import sentry.presentation.SentryDebuggerComposables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

final class LazyColumnContent implements Function3 {
    final Function0 onClearBreadcrumbs;
    final Function0 onClearTags;
    final MutableState firstFlag;
    final MutableState secondFlag;
    final MutableState thirdFlag;
    final MutableState fourthFlag;

    LazyColumnContent(Function0 onClearBreadcrumbs, Function0 onClearTags, MutableState firstFlag, MutableState secondFlag, MutableState thirdFlag, MutableState fourthFlag) {
        this.onClearBreadcrumbs = onClearBreadcrumbs;
        this.onClearTags = onClearTags;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    /**
     * Rows appear in call order: the SentryDebuggerItem content, a sticky breadcrumbs header,
     * ToggleFirstItem, ButtonSecondItem, a sticky tags header, ToggleSecondItem, ToggleThirdItem,
     * ButtonFourthItem, then ToggleFifthItem. Moving a call moves that row on screen.
     */
    private static final Unit buildItems(MutableState $firstFlag$delegate, Function0 onClearBreadcrumbs, MutableState $secondFlag$delegate, MutableState $thirdFlag$delegate, Function0 onClearTags, MutableState $fourthFlag$delegate, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        SentryDebuggerComposables singletons = SentryDebuggerComposables.INSTANCE;
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, singletons.getSentryDebuggerItem(), 3, null);
        bridges.FoundationLazyBridges.stickyHeader$default($this$LazyColumn, null, null, singletons.getBreadcrumbsHeader(), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(1049970985, true, new ToggleFirstItem($firstFlag$delegate)), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1015109078, true, new ButtonSecondItem(onClearBreadcrumbs)), 3, null);
        bridges.FoundationLazyBridges.stickyHeader$default($this$LazyColumn, null, null, singletons.getTagsHeader(), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(1214778155, true, new ToggleSecondItem($secondFlag$delegate)), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-850301908, true, new ToggleThirdItem($thirdFlag$delegate)), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(1379585325, true, new ButtonFourthItem(onClearTags)), 3, null);
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-685494738, true, new ToggleFifthItem($fourthFlag$delegate)), 3, null);
        return Unit.INSTANCE;
    }

    public final void renderContent(PaddingValues contentPaddings, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // If the caller has not already settled whether contentPaddings changed, the composer
        // compares it: 4 marks it changed and 2 marks it unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // Skipping needs the masked flags to read exactly 18, which includes the unchanged marker
        // 2 set above, and a composer that allows it. A changed padding value (4) therefore always
        // redraws the column.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1101997597, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:84)");
        }
        Arrangement.HorizontalOrVertical spacing = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, 5);
        Modifier paddedModifier = FoundationLayoutBridges.padding$default(PaddingKt.padding(Modifier.Companion, contentPaddings), 0.0f, 60, 0.0f, 0.0f, 13, null);
        composer.startReplaceGroup(-1224400529);
        // The builder is rebuilt only when either clear callback changes. The four flags are not
        // compared because SentryDebuggerActivity remembers the same MutableState objects for as
        // long as it stays in the composition.
        boolean changed = composer.changed(this.onClearBreadcrumbs) | composer.changed(this.onClearTags);
        final MutableState mutableState = this.firstFlag;
        final Function0 callback = this.onClearBreadcrumbs;
        final MutableState mutableState2 = this.secondFlag;
        final MutableState mutableState3 = this.thirdFlag;
        final Function0 callback2 = this.onClearTags;
        final MutableState mutableState4 = this.fourthFlag;
        Object value$iv = composer.rememberedValue();
        if (changed || value$iv == Composer.Companion.getEmpty()) {
            // The lambda captures local copies and calls a static method, so it holds no reference
            // to this instance. Each call runs buildItems on the LazyListScope it is given.
            Function1 itemsBuilder = scope -> buildItems(mutableState, callback, mutableState2, mutableState3, callback2, mutableState4, (LazyListScope) scope);
            composer.updateRememberedValue(itemsBuilder);
            value$iv = itemsBuilder;
        }
        Function1 content = (Function1) value$iv;
        composer.endReplaceGroup();
        LazyDslKt.LazyColumn(paddedModifier, null, null, false, spacing, null, null, false, null, content, composer, 24576, 494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // invoke casts to PaddingValues and Composer and unboxes the flags; an argument of another
        // type throws ClassCastException.
        renderContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
