/*
 * Builds the body of the team-vault share screen as a Compose column that fills the padded
 * scaffold area. The upper part is a weighted LazyColumn: a step-info header, then one group of
 * rows per section from the view state, then a trailing fixed item. The lower part is a divider,
 * spacers and an accent button that calls the view model's share handler and is disabled while
 * loading. Section expand/collapse state lives in a SnapshotStateMap keyed by section index; the
 * list reads it and the section toggles write it, which triggers recomposition. Item taps go
 * straight to the view model's selection toggle.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.material3.DividerKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultEntitiesToShareScreenViewModel;

import composables.ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Iterator;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

final class EntitiesToShareScreenContentLambda implements Function3 {
    /**
     * Current screen state; supplies sections, per-section selections, the loading flag and the
     * step shown in the header.
     */
    final SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState;
    /**
     * Section index to expanded flag; a missing key means expanded. It is shared with the section
     * toggle callbacks, which write to it.
     */
    final SnapshotStateMap expandedStates;
    /**
     * Owning screen, used to reach the view model and the section-rendering helper.
     */
    final SetupTeamVaultEntitiesToShareScreen screen;

    EntitiesToShareScreenContentLambda(SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState, SnapshotStateMap expandedStates, SetupTeamVaultEntitiesToShareScreen screen) {
        this.viewState = viewState;
        this.expandedStates = expandedStates;
        this.screen = screen;
    }

    /**
     * Builds the LazyColumn content. The step header comes first, then the rows for each section,
     * then a trailing item, so the header always sits above the sections and the trailing item
     * below them.
     */
    private static final Unit drawContent$lambda$13$lambda$4$lambda$3(SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState, SnapshotStateMap expandedStates, SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen, LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Header item rendered by `StepInfoItemContent` from the same view state.
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(344931663, true, new StepInfoItemContent(viewState)), 3, null);
        Iterator iterator = viewState.getSections().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int nextIndex = index + 1;
            // Guards against the running index overflowing into negative values before it is used
            // as a map key.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SetupTeamVaultShareEntitiesSectionType sectionType = (SetupTeamVaultShareEntitiesSectionType) obj;
            // Sections with no entry in the map are treated as expanded, so on first display every
            // section is open; the first tap on section 0 stores false.
            Boolean expanded = (Boolean) expandedStates.get(index);
            boolean isSectionExpanded = expanded != null ? expanded.booleanValue() : true;
            // Copies for the callbacks, which need fixed values rather than the loop variable that
            // keeps changing.
            int sectionIndex = index;
            boolean wasExpanded = isSectionExpanded;
            // Passes this section's selected set, or an empty set when nothing in it is selected,
            // and enables interaction only when not loading.
            SetupTeamVaultEntitiesToShareScreen.access$renderSectionItems(setupTeamVaultEntitiesToShareScreen, $this$LazyColumn, index, sectionType, viewState.getSelectedItems().getOrDefault(index, SetsKt.emptySet()), isSectionExpanded, !viewState.isLoading(),
                    () -> drawContent$lambda$13$lambda$4$lambda$3$lambda$1(expandedStates, sectionIndex, wasExpanded),
                    itemIndex -> drawContent$lambda$13$lambda$4$lambda$3$lambda$2(setupTeamVaultEntitiesToShareScreen, sectionIndex, (Integer) itemIndex));
            // Advances the section index in step with the iterator so that keys match positions in
            // `getSections()`.
            index = nextIndex;
        }
        // Trailing list item taken from a shared singleton composable.
        bridges.FoundationLazyBridges.item$default($this$LazyColumn, null, null, ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt.INSTANCE.getLambda(), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Stores the opposite of the flag seen at draw time: a section drawn expanded (true) gets
     * false. The map write recomposes the list with the new value.
     */
    private static final Unit drawContent$lambda$13$lambda$4$lambda$3$lambda$1(SnapshotStateMap expandedStates, int sectionIndex, boolean wasExpanded) {
        expandedStates.put(sectionIndex, !wasExpanded);
        return Unit.INSTANCE;
    }

    /**
     * Forwards an item tap to the view model along with its section index; the selection changes
     * there, not in this class.
     */
    private static final Unit drawContent$lambda$13$lambda$4$lambda$3$lambda$2(SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen, int sectionIndex, int itemIndex) {
        SetupTeamVaultEntitiesToShareScreen.access$getViewModel(setupTeamVaultEntitiesToShareScreen).toggleSectionItemSelection(sectionIndex, itemIndex);
        return Unit.INSTANCE;
    }

    /**
     * Share/continue button click handler; delegates to the view model.
     */
    private static final Unit drawContent$lambda$13$lambda$6$lambda$5(SetupTeamVaultEntitiesToShareScreen setupTeamVaultEntitiesToShareScreen) {
        SetupTeamVaultEntitiesToShareScreen.access$getViewModel(setupTeamVaultEntitiesToShareScreen).onShareButtonClicked();
        return Unit.INSTANCE;
    }

    /**
     * Renders the screen body for the scaffold's content padding. Compose calls it through
     * `invoke` with change flags that allow skipping.
     */
    public final void drawContent(PaddingValues contentPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // When the caller has not yet classified `contentPaddings`, this records whether the
        // composer sees it as changed (4) or unchanged (2) before the skip check uses these bits.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(contentPaddings) ? 4 : 2;
        }
        // Skips recomposition when the flags show no change and the composer permits skipping.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1392325510, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.ScreenContent.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:275)");
        }
        Modifier modifier2 = Modifier.Companion;
        // Outer column: applies the scaffold padding first, then fills all remaining space.
        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(modifier2, contentPaddings), 0.0f, 1, null);
        SetupTeamVaultEntitiesToShareScreenViewModel.ViewState viewState = this.viewState;
        SnapshotStateMap expandedStates = this.expandedStates;
        SetupTeamVaultEntitiesToShareScreen screen = this.screen;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontal = Alignment.Companion.getStart();
        // Measure policy for a top-aligned, start-aligned column, applied to the layout node
        // created below.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontal, $composer, 0);
        int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier($composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // A null applier means the composer cannot host UI nodes, and `invalidApplier` fails
        // early.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new layout node is created; on later passes the existing node is
        // reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer $this$ScreenContent_u24lambda_u2413_u24lambda_u2412 = $composer;
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only when the node is new or the remembered
        // hash differs, which avoids redundant node updates.
        if ($this$ScreenContent_u24lambda_u2413_u24lambda_u2412.getInserting() || !Intrinsics.areEqual($this$ScreenContent_u24lambda_u2413_u24lambda_u2412.rememberedValue(), currentCompositeKeyHash)) {
            $this$ScreenContent_u24lambda_u2413_u24lambda_u2412.updateRememberedValue(currentCompositeKeyHash);
            $this$ScreenContent_u24lambda_u2413_u24lambda_u2412.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412, materialize, ComposeUiNode.Companion.getSetModifier());
        // A weight of 1 makes the list take whatever height is left after the bottom bar is
        // measured, so the bottom bar stays visible.
        Modifier modifier3 = bridges.FoundationLayoutBridges.weight$default(ColumnScopeInstance.INSTANCE, modifier2, 1.0f, false, 2, null);
        $composer.startReplaceGroup(-1746271574);
        // The content lambda is rebuilt only when the view state, the expand map or the screen
        // instance changes; otherwise the remembered lambda is reused.
        boolean invalid = $composer.changedInstance(viewState) | $composer.changed(expandedStates) | $composer.changedInstance(screen);
        Object it$iv = $composer.rememberedValue();
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            it$iv = (Function1) lazyListScope -> drawContent$lambda$13$lambda$4$lambda$3(viewState, expandedStates, screen, (LazyListScope) lazyListScope);
            $composer.updateRememberedValue(it$iv);
        }
        Function1 lazyColumnContent = (Function1) it$iv;
        $composer.endReplaceGroup();
        // Scrollable list whose items come from the remembered builder above.
        LazyDslKt.LazyColumn(modifier3, null, null, false, null, null, null, false, null, lazyColumnContent, $composer, 0, 510);
        // Inner column for the bottom bar, full width, holding the divider, spacers and button.
        Modifier modifier4 = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier2, 0.0f, 1, null);
        MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
        int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
        Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, modifier4);
        Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor2);
        } else {
            $composer.useNode();
        }
        Composer $this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7 = $composer;
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if ($this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7.getInserting() || !Intrinsics.areEqual($this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7.rememberedValue(), currentCompositeKeyHash2)) {
            $this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7.updateRememberedValue(currentCompositeKeyHash2);
            $this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
        }
        bridges.RuntimeBridges.set($this$ScreenContent_u24lambda_u2413_u24lambda_u2412_u24lambda_u7, materialize2, ComposeUiNode.Companion.getSetModifier());
        bridges.Material3Bridges.HorizontalDivider(null, 0.0f, ColorResources_androidKt.colorResource(R.color.colorDividerAlt, $composer, 6), $composer, 0, 3);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier2, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6)), $composer, 0);
        // The button is enabled only when not loading, matching the spinner shown by
        // `ContinueButtonContent`.
        boolean z = !viewState.isLoading();
        // Horizontal screen-edge margin on both sides; the vertical padding argument is left at
        // its default.
        Modifier modifier6 = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding$default(modifier2, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6), 0.0f, 2, null), 0.0f, 1, null);
        $composer.startReplaceGroup(5004770);
        // The click lambda depends only on the screen, so it is rebuilt only when the screen
        // instance changes.
        boolean invalid2 = $composer.changedInstance(screen);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid2 || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = (Function0) () -> drawContent$lambda$13$lambda$6$lambda$5(screen);
            $composer.updateRememberedValue(it$iv2);
        }
        Function0 onShareClick = (Function0) it$iv2;
        $composer.endReplaceGroup();
        // The button label is `ContinueButtonContent`, remembered under the same key used in that
        // class's trace event.
        ComposeButtonKt.accentButton(onShareClick, modifier6, z, ComposableLambdaKt.rememberComposableLambda(1849096033, true, new ContinueButtonContent(viewState), $composer, 54), $composer, 3072, 0);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier2, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6)), $composer, 0);
        // The first `endNode` closes the bottom-bar column and the second closes the outer column;
        // the order matches the two `startReusableNode` calls.
        $composer.endNode();
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Typed bridge from Function3: the receiver is the scaffold padding and the change flags
        // arrive as a Number.
        drawContent((PaddingValues) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
