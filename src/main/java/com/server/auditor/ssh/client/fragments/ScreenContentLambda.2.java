/*
 * Scaffold body of the onboarding screen. It lays out a vertically scrolling column inside the
 * scaffold's content paddings: a title, a description that depends on whether entities are to be
 * shared, a promo image between two weighted spacers, and two full-width buttons. ScreenContent
 * builds it with the remembered scroll state, the edge margin, the current UiState and the two
 * click callbacks. Both buttons are disabled while the state reports loading. The column's layout
 * node is emitted inline here, so node creation and property updates happen directly in
 * drawContent.
 */
package com.server.auditor.ssh.client.fragments;

import bridges.Material3Bridges;
import bridges.RuntimeBridges;
import bridges.UiTextStyleBridges;
import bridges.FoundationLayoutBridges;
import bridges.FoundationBridges;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;


import app.ui.components.ComposeButtonKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

final class ScreenContentLambda implements Function3 {
    /**
     * Created and remembered by ScreenContent; this body only reads it.
     */
    final ScrollState scrollState;
    /**
     * Edge margin from the default_screen_edge_margin dimension, used as padding on both texts,
     * the image and both buttons.
     */
    final float contentSpacing;
    final SetupTeamVaultOnboardingViewModel.UiState uiState;
    final Function0 onStartSetupClicked;
    final Function0 onDoItLaterClicked;

    public final void drawContent(PaddingValues contentPaddings, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // When the caller gives no flag for the paddings, the composer compares them: a change
        // adds 4, no change adds 2.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(contentPaddings) ? 4 : 2;
        }
        // Skips when the paddings are unchanged and the composer allows it. For example, a caller
        // value of 16 with unchanged paddings becomes 18, and 18 & 19 == 18.
        if (($changed & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1872216044, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent.<anonymous> (SetupTeamVaultOnboardingScreen.kt:237)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Padding is the outermost modifier, so the full-size scrolling area sits inside the
        // scaffold's paddings.
        Modifier scrollModifier = FoundationBridges.verticalScroll$default(FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(modifierCompanion, contentPaddings), 0.0f, 1, null), this.scrollState, false, null, false, 14, null);
        float f = this.contentSpacing;
        SetupTeamVaultOnboardingViewModel.UiState uiState = this.uiState;
        Function0 onStartSetupClicked = this.onStartSetupClicked;
        Function0 onDoItLaterClicked = this.onDoItLaterClicked;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentCompanion.getStart(), $composer, 0);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, scrollModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // A composer without an applier cannot build layout nodes, so invalidApplier is called
        // before any node work.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new layout node is created from the factory; on later passes the
        // existing node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer updater = $composer;
        RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is remembered and pushed to the node only when inserting or when
        // it differs from the remembered value, so an unchanged hash causes no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // Fixed heights of 56, 20, 10 and 44 set the gaps at the top, after the title, between the
        // buttons and at the bottom.
        SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 56), $composer, 6);
        String title = StringResources_androidKt.stringResource(R.string.set_up_your_team_vault, $composer, 6);
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle titleStyle = appTheme.getTypography($composer, 6).getTitle();
        TextAlign.Companion textAlignCompanion = TextAlign.Companion;
        int titleAlign = UiTextStyleBridges.getCenter();
        // Title and description share one modifier shape: full width, padded by contentSpacing,
        // and centred text. The title uses AppTheme title typography and the description uses body
        // typography.
        Material3Bridges.Text(title, FoundationLayoutBridges.padding$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), f, 0.0f, 2, null), 0L, null, 0L,
                null, null, null, 0L, null, UiTextStyleBridges.textAlign(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 130044);
        SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 20), $composer, 6);
        String description;
        // Each description choice sits in its own replace group, so switching between them
        // replaces the group instead of reusing it.
        if (uiState.hasEntitiesToShare()) {
            $composer.startReplaceGroup(-1383254036);
            description = StringResources_androidKt.stringResource(R.string.setup_team_vault_onboarding_with_entities_to_share_description, $composer, 6);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1383109917);
            description = StringResources_androidKt.stringResource(R.string.setup_team_vault_onboarding_description, $composer, 6);
            $composer.endReplaceGroup();
        }
        TextStyle descriptionStyle = appTheme.getTypography($composer, 6).getBody();
        int descriptionAlign = UiTextStyleBridges.getCenter();
        Material3Bridges.Text(description, FoundationLayoutBridges.padding$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), f, 0.0f, 2, null), 0L, null, 0L,
                null, null, null, 0L, null, UiTextStyleBridges.textAlign(descriptionAlign), 0L, 0, false, 0, 0, null, descriptionStyle, $composer, 0, 0, 130044);
        // The image sits between two spacers of equal weight 1.0f with fill true, so any height
        // the column gives weighted children is split evenly above and below it.
        SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0f, true), $composer, 0);
        // The image has no content description. It is full width, centred horizontally and padded
        // like the texts.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.business_vaults_promo_pic, $composer, 6), null,
                FoundationLayoutBridges.padding$default(columnScope.align(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), alignmentCompanion.getCenterHorizontally()), f, 0.0f, 2, null),
                null, null, 0.0f, null, $composer, 48, 120);
        SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0f, true), $composer, 0);
        // While UiState reports loading, the start button is disabled and its label switches to
        // the progress indicator.
        boolean startSetupEnabled = !uiState.isLoading();
        ComposeButtonKt.accentButton(onStartSetupClicked, FoundationLayoutBridges.padding$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), f, 0.0f, 2, null), startSetupEnabled,
                ComposableLambdaKt.rememberComposableLambda(-309483625, true, new AccentButtonContentLambda(uiState), $composer, 54), $composer, 3072, 0);
        SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 10), $composer, 6);
        // The same loading rule applies to the do-it-later button, whose content comes from
        // DoItLaterButtonContent.Companion.content().
        boolean doItLaterEnabled = !uiState.isLoading();
        ComposeButtonKt.transparentButton(onDoItLaterClicked, FoundationLayoutBridges.padding$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), f, 0.0f, 2, null), doItLaterEnabled, null,
                null, null, null, null, null, DoItLaterButtonContent.Companion.content(), $composer, 805306368, 504);
        SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 44), $composer, 6);
        // Closes the node opened by startReusableNode; every child must be emitted before this
        // call.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    ScreenContentLambda(ScrollState $scrollState, float $contentSpacing, SetupTeamVaultOnboardingViewModel.UiState $uiState, Function0 $onStartSetupClicked, Function0 $onDoItLaterClicked) {
        this.scrollState = $scrollState;
        this.contentSpacing = $contentSpacing;
        this.uiState = $uiState;
        this.onStartSetupClicked = $onStartSetupClicked;
        this.onDoItLaterClicked = $onDoItLaterClicked;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the call; the third argument carries the changed flags as a boxed Number.
        drawContent((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
