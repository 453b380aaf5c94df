/*
 * Draws one selectable row inside an AnimatedVisibility scope. The row is full width with the
 * screen-edge margin and a background color from resources, and its shape depends on the expanded
 * flag. The whole row is clickable and calls `onClick` when enabled, using an interaction source
 * remembered across recompositions. Inside the row, the caller's `content` slot comes first, then
 * a small spacer, then a circular checkbox icon that reflects `isSelected`. All five inputs are
 * captured at construction and read on each render.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

final class SelectableSectionContainer implements Function3 {
    /**
     * Chooses the background shape: rounded bottom corners when true, a plain rectangle when
     * false.
     */
    final boolean isExpanded;
    /**
     * Passed to `clickable`; when false, taps do not reach `onClick`.
     */
    final boolean isEnabled;
    /**
     * Row tap handler supplied by the caller.
     */
    final Function0 onClick;
    /**
     * Slot drawn at the start of the row with a RowScope receiver.
     */
    final Function3 content;
    /**
     * Picks the checked or unchecked checkbox drawable.
     */
    final boolean isSelected;

    SelectableSectionContainer(boolean isExpanded, boolean isEnabled, Function0 onClick, Function3 content, boolean isSelected) {
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.content = content;
        this.isSelected = isSelected;
    }

    /**
     * Runs on every invocation: no change flags are checked before drawing, so the row is rebuilt
     * whenever the animated content recomposes.
     */
    public final void renderSelectableContent(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1058680300, $changed, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.SelectableSectionContainer.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:635)");
        }
        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
        // Horizontal screen-edge margin only, then full width.
        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6), 0.0f, 2, null), 0.0f, 1, null);
        long resolveColor = ColorResources_androidKt.colorResource(R.color.colorSetupTeamVaultExpandableContentBackground, $composer, 6);
        // When expanded, the last two corner arguments, which in RoundedCornerShape order are
        // bottom-end and bottom-start, get the section spacing and the top corners stay square;
        // when collapsed, all corners are square.
        Shape roundedCornerShape = this.isExpanded ? bridges.FoundationShapeBridges.RoundedCornerShape$default(0.0f, 0.0f, SetupTeamVaultEntitiesToShareScreen.access$getSectionSpacing(), SetupTeamVaultEntitiesToShareScreen.access$getSectionSpacing(), 3, null) : RectangleShapeKt.getRectangleShape();
        // Background is applied before the inner padding of 10, so the colored area includes that
        // padding.
        Modifier modifier2 = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(modifier, resolveColor, roundedCornerShape), 10);
        $composer.startReplaceGroup(1849434622);
        Object it$iv = $composer.rememberedValue();
        // The interaction source is created once, on the first composition of this group, and
        // reused afterwards, so press state is kept across recompositions.
        if (it$iv == Composer.Companion.getEmpty()) {
            Object interactionSource$iv = InteractionSourceKt.MutableInteractionSource();
            $composer.updateRememberedValue(interactionSource$iv);
            it$iv = interactionSource$iv;
        }
        $composer.endReplaceGroup();
        // The click area covers the background and padding of the whole row; `isEnabled` gates it
        // and `onClick` receives the tap.
        Modifier modifier3 = bridges.FoundationBridges.clickable$default(modifier2, (MutableInteractionSource) it$iv, null, this.isEnabled, null, null, this.onClick, 24, null);
        Function3 content = this.content;
        boolean isSelected = this.isSelected;
        Composer $this$_u24lambda_u240 = $composer;
        // Space-between arrangement pushes the checkbox to the end of the row, and the center
        // alignment lines it up vertically with the content.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment, $this$_u24lambda_u240, 54);
        int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($this$_u24lambda_u240, 0));
        CompositionLocalMap currentCompositionLocalMap = $this$_u24lambda_u240.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier($this$_u24lambda_u240, modifier3);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        if ($this$_u24lambda_u240.getApplier() == null) {
            // Fails early if the composer cannot host layout nodes.
            ComposablesKt.invalidApplier();
        }
        $this$_u24lambda_u240.startReusableNode();
        // Creates the row node on first composition and reuses it on later ones.
        if ($this$_u24lambda_u240.getInserting()) {
            $this$_u24lambda_u240.createNode(constructor);
        } else {
            $this$_u24lambda_u240.useNode();
        }
        Composer $this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429 = $composer;
        bridges.RuntimeBridges.set($this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set($this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // Updates the node's composite key hash only when the node is new or the remembered hash
        // has changed.
        if ($this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429.getInserting() || !Intrinsics.areEqual($this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429.rememberedValue(), currentCompositeKeyHash)) {
            $this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429.updateRememberedValue(currentCompositeKeyHash);
            $this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set($this$SelectableSectionContainer_u24lambda_u2430_u24lambda_u2429, materialize, ComposeUiNode.Companion.getSetModifier());
        // Draws the caller's slot first, so it sits at the row's start.
        content.invoke(RowScopeInstance.INSTANCE, $composer, 6);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 6), $composer, 6);
        // The icon has no content description (null).
        ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, isSelected ? R.drawable.ic_circle_checkbox_checked : R.drawable.ic_circle_checkbox_unchecked, $composer, 6), null, null, null, null, 0.0f, null, $composer, 48, 124);
        // Closes the row node opened by `startReusableNode`.
        $this$_u24lambda_u240.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Typed bridge from Function3: the receiver is the AnimatedVisibility scope and the flags
        // arrive as a Number.
        renderSelectableContent((AnimatedVisibilityScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
