/*
 * Draws a clickable section header row: a gradient-backed icon, a semibold title, an arrow that
 * animates between 0 and 180 degrees as the section expands or collapses, the selected-item count,
 * and a tri-state circular checkbox. The public composable records which arguments changed in a
 * bit mask, skips its body when nothing changed and the composer allows skipping, and otherwise
 * emits one Row node holding the children. getCheckboxIconByState picks the checkbox drawable,
 * getArrowRotation reads the animated angle, and renderSectionHeader re-runs the composable when
 * its recompose scope is invalidated.
 */
package app.views;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import app.helpers.ComposeExtensionsKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class SetupTeamVaultExpandableSectionHeader {
    /**
     * Bit i of defaults corresponds to argument i. Only isEnabled (bit 2) and modifier (bit 9) get
     * a real default value, true and Modifier.Companion; for the other arguments the default bit
     * only marks their change field as static.
     */
    public static final void SetupTeamVaultExpandableSectionHeader(ImageVector icon, final String text, boolean isEnabled, final boolean isExpanded, final int selectedItemsCount, final androidx.compose.ui.state.ToggleableState checkmarkToggleableState, final int duration, final Function0 onHeaderClicked, final Function0 onCheckmarkClicked, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(checkmarkToggleableState, "checkmarkToggleableState");
        Intrinsics.checkNotNullParameter(onHeaderClicked, "onHeaderClicked");
        Intrinsics.checkNotNullParameter(onCheckmarkClicked, "onCheckmarkClicked");
        // The restart group must be closed by endRestartGroup on both the skip path and the render
        // path; that call also yields the scope used to re-run this function.
        Composer startedComposer = composer.startRestartGroup(-665226072);

        // Argument i owns bits 3i+1 and 3i+2 of dirty, set to 6 when defaulted, 4 when the
        // composer reports a change and 2 when unchanged. A nonzero field in changed from the
        // caller is kept, and the composer is asked only when that field is zero. With changed=0
        // and icon unchanged, dirty becomes 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(icon) ? 4 : 2) | changed;
        }

        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.changed(text) ? 32 : 16;
        }

        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startedComposer.changed(isEnabled) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.changed(isExpanded) ? 2048 : 1024;
        }

        if ((defaults & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.changed(selectedItemsCount) ? 16384 : 8192;
        }

        if ((defaults & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            // The enum is compared by ordinal, so only a switch between On, Off and Indeterminate
            // counts as a change.
            dirty |= startedComposer.changed(checkmarkToggleableState.ordinal()) ? 131072 : 65536;
        }

        if ((defaults & 64) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.changed(duration) ? 1048576 : 524288;
        }

        if ((defaults & 128) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // Lambdas are compared by instance, so a new lambda object on each call marks the
            // argument as changed even if it behaves the same.
            dirty |= startedComposer.changedInstance(onHeaderClicked) ? 8388608 : 4194304;
        }

        if ((defaults & 256) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.changedInstance(onCheckmarkClicked) ? 67108864 : 33554432;
        }

        // Kept in a local because the mask is tested again below, where the default is applied
        // only if the body runs.
        int modifierDefault = defaults & 512;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 0x30000000) == 0) {
                dirty |= startedComposer.changed(modifier) ? 536870912 : 268435456;
            }
        }

        // The mask selects bit 0 plus the low bit of every argument field. The expected value
        // needs bit 0 clear and every low bit set, which is true for 2 or 6 but not for 4. One
        // changed argument, such as selectedItemsCount going from 3 to 4, forces the body to run.
        if ((dirty & 306783379) == 306783378 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test, so a skipped call never resolves
            // them.
            if (enabledDefault != 0) {
                isEnabled = true;
            }
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-665226072, dirty, -1, "com.server.auditor.ssh.client.views.SetupTeamVaultExpandableSectionHeader (SetupTeamVaultExpandableSectionHeader.kt:58)");
            }

            // The tween takes duration as its length in milliseconds, so flipping isExpanded turns
            // the arrow gradually between 180 and 0 degrees instead of snapping.
            float targetValue = isExpanded ? 0.0f : 180.0f;
            State animateAsState = AnimateAsStateKt.animateFloatAsState(targetValue, bridges.AnimationCoreBridges.tween$default(duration, 0, null, 6, null), 0.0f, "arrowRotationDegree", null, startedComposer, 3072, 20);

            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The row fills the available width and wraps its height, building on whatever
            // modifier the caller passed.
            Modifier modifier2 = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(currentModifier, null, false, 3, null), 0.0f, 1, null);
            startedComposer.startReplaceGroup(1849434622);
            // The source lives in the composition's slot table: it is created on the first pass,
            // while the slot still holds the empty marker, and reused on later passes so its
            // interaction state survives recomposition.
            Object rememberedValue = startedComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;

            if (rememberedValue == composerCompanion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                startedComposer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedValue;
            startedComposer.endReplaceGroup();
            // isEnabled governs clicks on the whole row; when it is false, onHeaderClicked is not
            // fired.
            Modifier modifier3 = bridges.FoundationBridges.clickable$default(modifier2, interactionSource, null, isEnabled, null, null, onHeaderClicked, 24, null);
            Modifier modifier4 = bridges.FoundationLayoutBridges.padding(modifier3, 10, 15);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, startedComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            CompositionLocalMap rememberedLocal = startedComposer.getCurrentCompositionLocalMap();
            Modifier modifier5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, modifier4);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // invalidApplier is reached before any node is emitted when the composer has no
            // applier.
            if (startedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the Row layout node. A new node is created when inserting, otherwise the
            // existing one is reused. It is closed by endNode() further down.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            Composer bTreeUpdater = startedComposer;
            bridges.RuntimeBridges.set(bTreeUpdater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(bTreeUpdater, rememberedLocal, nodeFactory.getSetResolvedCompositionLocals());
            Function2 updateBlock = nodeFactory.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, which avoids a node update on every recomposition.
            if (bTreeUpdater.getInserting() || !Intrinsics.areEqual(bTreeUpdater.rememberedValue(), compositeKeyHash)) {
                bTreeUpdater.updateRememberedValue(compositeKeyHash);
                bTreeUpdater.apply(compositeKeyHash, updateBlock);
            }

            bridges.RuntimeBridges.set(bTreeUpdater, modifier5, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The leading icon is tinted white and drawn over a blue-to-green gradient with
            // rounded corners, at size 25 with 5 of inner padding.
            androidx.compose.ui.graphics.ColorFilter tint = bridges.UiGraphicsBridges.tint$default(androidx.compose.ui.graphics.ColorFilter.Companion, bridges.UiGraphicsBridges.getWhite(), 0, 2, null);

            Modifier companionModifier = Modifier.Companion;
            Modifier modifier6 = bridges.FoundationLayoutBridges.size(companionModifier, 25);
            Brush brush = bridges.UiGraphicsBridges.linearGradient$default(Brush.Companion, CollectionsKt.listOf(new Color[]{bridges.UiGraphicsBridges.box(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.palette_blue, startedComposer, 6)), bridges.UiGraphicsBridges.box(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.palette_green, startedComposer, 6))}), 0L, 0L, 0, 14, null);

            Modifier modifier7 = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background$default(modifier6, brush, bridges.FoundationShapeBridges.RoundedCornerShape(5), 0.0f, 4, null), 5);

            // dirty & 0xe passes the icon's change field along as is, because icon is also the
            // first argument of Image.
            ImageKt.Image(icon, null, modifier7, null, null, 0.0f, tint, startedComposer, dirty & 0xe | 0x180030, 56);

            Modifier modifier8 = bridges.FoundationLayoutBridges.width(companionModifier, 10);
            SpacerKt.Spacer(modifier8, startedComposer, 6);

            TextStyle headerTextStyle = AppTheme.INSTANCE.getTypography(startedComposer, 6).getHeaderStyle();
            // Shifting dirty right by 3 moves the text field from slot 1 to slot 0, because text
            // is the first argument of Text.
            bridges.Material3Bridges.Text(text, null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headerTextStyle, startedComposer, dirty >> 3 & 0xe | 0x180000, 0, 131006);

            Modifier modifier9 = bridges.FoundationLayoutBridges.width(companionModifier, 10);
            SpacerKt.Spacer(modifier9, startedComposer, 6);

            // A single drawable serves both states and is only rotated.
            ImageVector iconIsExpanded = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_expand_less, startedComposer, 54);
            long colorResolver = ComposeExtensionsKt.colorAttribute(16842808, startedComposer, 6);
            bridges.Material3Bridges.Icon(iconIsExpanded, null, androidx.compose.ui.draw.RotateKt.rotate(companionModifier, getArrowRotation(animateAsState)), colorResolver, startedComposer, 48, 0);
            // The weighted spacer takes all leftover width and pushes the count and the checkbox
            // to the row's end.
            Modifier modifier10 = bridges.FoundationLayoutBridges.weight$default(rowScope, companionModifier, 1.0f, false, 2, null);
            SpacerKt.Spacer(modifier10, startedComposer, 0);
            // The count is always shown as a plain number, for example 0 when nothing is selected.
            String text2 = String.valueOf(selectedItemsCount);
            long color = ComposeExtensionsKt.colorAttribute(16842808, startedComposer, 6);

            bridges.Material3Bridges.Text(text2, companionModifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startedComposer, 48, 0, 262136);

            Modifier modifier11 = bridges.FoundationLayoutBridges.width(companionModifier, 10);
            SpacerKt.Spacer(modifier11, startedComposer, 6);

            // Shifting right by 15 moves checkmarkToggleableState's field from slot 5 to slot 0
            // for getCheckboxIconByState; mask 14 keeps bits 1 to 3 of that slot.
            int checkboxChanged = (dirty >> 15) & 14;
            ImageVector checkboxIcon = getCheckboxIconByState(checkmarkToggleableState, startedComposer, checkboxChanged);
            Modifier modifier12 = bridges.FoundationLayoutBridges.size(companionModifier, 16);

            // The checkbox has its own remembered interaction source, created and reused in the
            // same way as the header's.
            startedComposer.startReplaceGroup(1849434622);
            Object rememberedValue2 = startedComposer.rememberedValue();
            if (rememberedValue2 == composerCompanion.getEmpty()) {
                rememberedValue2 = InteractionSourceKt.MutableInteractionSource();
                startedComposer.updateRememberedValue(rememberedValue2);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) rememberedValue2;
            startedComposer.endReplaceGroup();
            // The checkbox uses the same isEnabled flag as the row but fires onCheckmarkClicked
            // instead.
            ImageKt.Image(checkboxIcon, null, bridges.FoundationBridges.clickable$default(modifier12, interactionSource2, null, isEnabled, null, null, onCheckmarkClicked, 24, null), null, null, 0.0f, null, startedComposer, 48, 120);
            startedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scopeUpdateBlock = startedComposer.endRestartGroup();
        if (scopeUpdateBlock != null) {
            // Java lambdas can capture only effectively final variables, and isEnabled and
            // currentModifier are reassigned above, so their current values are copied. The
            // original changed and defaults go into the lambda, so the re-run applies defaults
            // again.
            boolean isEnabled2 = isEnabled;
            Modifier lambdaModifier = currentModifier;
            scopeUpdateBlock.updateScope((lambdaComposer, lambdaChanged) -> renderSectionHeader(icon, text, isEnabled2, isExpanded, selectedItemsCount, checkmarkToggleableState, duration, onHeaderClicked, onCheckmarkClicked, lambdaModifier, changed, defaults, lambdaComposer, lambdaChanged));
        }
    }

    /**
     * Reading the animated State during composition subscribes the header to it, so each animation
     * frame recomposes with the new angle.
     */
    private static final float getArrowRotation(State rotationState) {
        return ((Number) rotationState.getValue()).floatValue();
    }

    private static final Unit renderSectionHeader(ImageVector icon, String text, boolean isEnabled, boolean isExpanded, int selectedItemsCount, androidx.compose.ui.state.ToggleableState checkmarkToggleableState, int duration, Function0 onHeaderClicked, Function0 onCheckmarkClicked, Modifier modifier, int changed, int defaults, Composer composer, int updatedChanged) {
        // Bit 0 of changed is set before updateChangedFlags adjusts the flags; the skip test in
        // the composable requires that bit to be clear.
        SetupTeamVaultExpandableSectionHeader(icon, text, isEnabled, isExpanded, selectedItemsCount, checkmarkToggleableState, duration, onHeaderClicked, onCheckmarkClicked, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final ImageVector getCheckboxIconByState(androidx.compose.ui.state.ToggleableState state, Composer composer, int changed) {
        int drawableRes;
        composer.startReplaceGroup(-1998025496);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1998025496, changed, -1, "com.server.auditor.ssh.client.views.getCheckboxIconByState (SetupTeamVaultExpandableSectionHeader.kt:148)");
        }
        // On, Indeterminate and Off are the enum's only values, so the default branch that throws
        // NoWhenBranchMatchedException is never taken for a non-null state.
        switch (state) {
            case On:
                drawableRes = R.drawable.ic_circle_checkbox_checked;
                break;
            case Indeterminate:
                drawableRes = R.drawable.ic_circle_checkbox_indeterminate;
                break;
            case Off:
                drawableRes = R.drawable.ic_circle_checkbox_unchecked;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The drawable is resolved before the trace and the replace group are closed, so the
        // resource lookup stays inside this function's group.
        ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, drawableRes, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return icon;
    }
}
