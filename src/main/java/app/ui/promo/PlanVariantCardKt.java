/*
 * Draws one selectable subscription-plan card with Jetpack Compose, plus the checked and unchecked
 * circle icons. PlanVariantCard first fills in defaulted parameters and builds per-parameter
 * change flags, which decide whether the whole body can be skipped. Otherwise it emits nested
 * layout nodes: a clickable bordered Box that holds a WelcomeAccentCard and a Column. The Column
 * has a title row (selection crossfade, title, struck-through economy text, price) and a subtitle
 * row, and the price and an extra placeholder shimmer while loading. Each composable ends by
 * registering a restart lambda that reruns it through a wrapper with the force bit set.
 * showSelectedIcon and showUnselectedIcon are public entry points to the private icon composables.
 */
package app.ui.promo;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.widget.ShimmerModifierKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import palette.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.talletia.WelcomeAccentCardKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * The class is abstract and has only static members, so it acts purely as a holder for these
 * functions and is never instantiated.
 */
public abstract class PlanVariantCardKt {

    /**
     * Default selection handler: it accepts any index and does nothing, so a card built without
     * onSelect still has a callable click target.
     */
    private static final Unit ignore(int value) {
        return Unit.INSTANCE;
    }

    /**
     * Click target for the card: boxes the index and hands it to the caller's handler; the Unit
     * result satisfies the Function0 contract.
     */
    private static final Unit invokeSelect(Function1 onSelect, int index) {
        onSelect.invoke(Integer.valueOf(index));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry used by the recompose scope. OR-ing 1 into changed sets the force bit, so the
     * skip test in PlanVariantCard fails and the body always re-runs on restart.
     */
    private static final Unit PlanVariantCardWrapper(SubscriptionPlan plan, boolean isDisabled, int index, Function1 onSelect, boolean isLoading, Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
        PlanVariantCard(plan, isDisabled, index, onSelect, isLoading, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void PlanVariantCard(final SubscriptionPlan plan, final boolean isDisabled, final int index, Function1 onSelect, boolean isLoading, Modifier modifier, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's flags and gains one 3-bit slot per parameter, starting at
        // bit 1: plan, isDisabled, index, onSelect, isLoading, modifier. In each slot the lower
        // bit set means unchanged or static, and the upper bit alone means changed.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(plan, "plan");
        Composer current = composer.startRestartGroup(1628752431);
        // Compose change flags for each parameter
        if ((defaults & 1) != 0) {
            // A defaulted parameter is marked static (6 in slot 0) so it never counts as changed;
            // the same pattern repeats with 48, 384, 3072, 24576 and 196608 for later slots.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Only when the caller left slot 0 undecided does the composer compare plan with the
            // previous composition: 4 if it is a different instance, 2 if it is the same.
            dirty = (current.changedInstance(plan) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changed(isDisabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changed(index) ? 256 : 128;
        }
        // Each default test needs its own bit (8 here, 16 and 32 below) because the bits in
        // defaults follow parameter order.
        int onSelectDefault = defaults & 8;
        Function1 selectHandler;
        if (onSelectDefault != 0) {
            dirty |= 3072;
            selectHandler = onSelect;
        } else if ((changed & 3072) == 0) {
            selectHandler = onSelect;
            dirty |= current.changedInstance(onSelect) ? 2048 : 1024;
        } else {
            selectHandler = onSelect;
        }
        int loadingDefault = defaults & 16;
        if (loadingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changed(isLoading) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        Modifier cardModifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
            cardModifier = modifier;
        } else {
            cardModifier = modifier;
            if ((changed & 196608) == 0) {
                dirty |= current.changed(modifier) ? 131072 : 65536;
            }
        }
        // 74899 is 1+2+16+128+1024+8192+65536, the force bit plus the lower bit of all six slots.
        // The test equals 74898 only when every slot reads unchanged or static and force is clear,
        // e.g. dirty 74898 skips but 74898|4 (plan changed) does not. Skipping also requires the
        // composer to allow it.
        if ((74899 & dirty) == 74898 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            // The default handler is remembered once in its own replace group, so its identity
            // stays the same across recompositions instead of producing a new lambda each pass.
            if (onSelectDefault != 0) {
                current.startReplaceGroup(1849434622);
                Object remembered = current.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new Function1() {
                        @Override
                        public final Object invoke(Object value) {
                            return PlanVariantCardKt.ignore(((Integer) value).intValue());
                        }
                    };
                    current.updateRememberedValue(remembered);
                }
                selectHandler = (Function1) remembered;
                current.endReplaceGroup();
            }
            // Loading is off unless the caller supplies a value; the modifier default is the empty
            // Modifier.
            isLoading = loadingDefault != 0 ? false : isLoading;
            if (modifierDefault != 0) {
                cardModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628752431, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.PlanVariantCard (PlanVariantCard.kt:52)");
            }
            AppTheme theme = AppTheme.INSTANCE;
            // Three copies of the theme's shimmer color with alpha set to 0.1; mask 14 leaves red,
            // green and blue at their defaults. The same list feeds both the price shimmer and the
            // placeholder shimmer.
            List shimmerColors = CollectionsKt.listOf(new Color[]{bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(theme.getColors(current, 6).getShimmerColor(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null)), bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(theme.getColors(current, 6).getShimmerColor(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null)), bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(theme.getColors(current, 6).getShimmerColor(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null))});
            float borderWidth = 1;
            RoundedCornerShape borderShape = bridges.FoundationShapeBridges.RoundedCornerShape(15);
            // The border color follows plan.isSelected(): accent when selected, transparent
            // otherwise. The border is then always present with the same width and shape, and only
            // its color changes.
            Modifier cardBase = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.border(cardModifier, borderWidth, plan.isSelected() ? AppColors.getAccent() : bridges.UiGraphicsBridges.getTransparent(), borderShape), 0.0f, 1, null), null, false, 3, null);
            // A disabled card still renders normally; only its click handling is turned off.
            boolean clickEnabled = !isDisabled;
            current.startReplaceGroup(-1633490746);
            // The click lambda is rebuilt only when onSelect's slot reads changed (2048 within
            // mask 7168) or index's slot reads changed (256 within mask 896). For example, a new
            // index on a recomposition yields a fresh lambda that captures it, while an unchanged
            // index and handler reuse the remembered one.
            boolean invalid = ((dirty & 7168) == 2048) | ((dirty & 896) == 256);
            Object clickCallback = current.rememberedValue();
            // It is also built on first composition, when nothing has been remembered yet.
            if (invalid || clickCallback == Composer.Companion.getEmpty()) {
                final Function1 handler = selectHandler;
                clickCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        return PlanVariantCardKt.invokeSelect(handler, index);
                    }
                };
                current.updateRememberedValue(clickCallback);
            }
            Function0 onClick = (Function0) clickCallback;
            current.endReplaceGroup();
            // The enabled flag and onClick are the only explicit arguments; mask 14 leaves the
            // three nulls at their defaults.
            Modifier clickableModifier = bridges.FoundationBridges.clickable$default(cardBase, clickEnabled, null, null, null, onClick, 14, null);
            Alignment.Companion alignments = Alignment.Companion;
            // Children of the outer Box are placed at top-start, and minimum constraints are not
            // propagated to them.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            // The composite key hash identifies this node's position in the composition. It is
            // stored on the node below and updated only when it differs from the remembered one.
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap boxLocals = current.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(current, clickableModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 boxConstructor = nodeFactory.getConstructor();
            // A node may only be emitted while a UI applier is attached; invalidApplier fails fast
            // otherwise.
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on later passes the existing node
            // at this slot is reused and only its properties are updated below.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(boxConstructor);
            } else {
                current.useNode();
            }
            Composer boxUpdater = current;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            // Skips re-applying the key hash when it matches the value remembered for this node,
            // avoiding a redundant node update.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), boxSetKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxModifier, nodeFactory.getSetModifier());
            // The accent card is drawn first inside the Box scope, so it sits beneath the Column
            // composed after it.
            WelcomeAccentCardKt.WelcomeAccentCard(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, null, current, 6, 1);
            androidx.compose.foundation.layout.Arrangement arrangements = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            float gap = 5;
            // Column children are separated by a fixed gap of 5; the same value also spaces the
            // economy and price texts.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangements, gap);
            Alignment.Horizontal columnAlignment = alignments.getStart();
            Modifier.Companion base = Modifier.Companion;
            // The column fills the card width, wraps its content height and is padded by 20 on
            // every side.
            Modifier columnModifier = bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(base, 0.0f, 1, null), null, false, 3, null), 20);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, current, 54);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(current, columnModifier);
            Function0 columnConstructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(columnConstructor);
            } else {
                current.useNode();
            }
            Composer columnUpdater = current;
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Horizontal titleRowArrangement = arrangements.getStart();
            Alignment.Vertical titleRowAlignment = alignments.getTop();
            Modifier titleRowModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(base, 0.0f, 1, null), null, false, 3, null);
            // The title row repeats the node set-up pattern of the Box and Column: measure policy,
            // locals, key hash, modifier.
            androidx.compose.ui.layout.MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(titleRowArrangement, titleRowAlignment, current, 54);
            int titleRowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap titleRowLocals = current.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(current, titleRowModifier);
            Function0 titleRowConstructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(titleRowConstructor);
            } else {
                current.useNode();
            }
            Composer titleRowUpdater = current;
            bridges.RuntimeBridges.set(titleRowUpdater, titleRowPolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(titleRowUpdater, titleRowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 titleRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), Integer.valueOf(titleRowKeyHash))) {
                titleRowUpdater.updateRememberedValue(Integer.valueOf(titleRowKeyHash));
                titleRowUpdater.apply(Integer.valueOf(titleRowKeyHash), titleRowSetKeyHash);
            }
            bridges.RuntimeBridges.set(titleRowUpdater, titleRowMaterialized, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Crossfade animates between two contents keyed on the selection flag, and the toggle
            // lambda supplies the content for each state.
            androidx.compose.animation.CrossfadeKt.Crossfade(plan.isSelected(), null, null, null, PlanVariantCardComposables.Instance.getToggleLambda(), current, 24576, 14);
            // The fixed gap of 10 separates the selection indicator from the title.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(base, 10), current, 6);
            String title = plan.getTitle();
            TextStyle titleStyle = theme.getTypography(current, 6).getTitleText();
            long titleColor = AppColors.getPrimaryText();
            androidx.compose.ui.text.style.TextAlign.Companion textAligns = androidx.compose.ui.text.style.TextAlign.Companion;
            // The title uses the theme's title style in primary text color, aligned to the start.
            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 1, 0, null, titleStyle, current, 384, 24576, 113658);
            // The weighted spacer takes all remaining row width, which pushes the economy and
            // price texts to the end of the row.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, base, 1.0f, false, 2, null), current, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(base, gap), current, 6);
            String economy = plan.getEconomy();
            // A copy of the body style with only the text decoration replaced by line-through;
            // mask 16773119 keeps every other field from the original style.
            TextStyle economyStyle = bridges.UiTextBridges.copy$default(theme.getTypography(current, 6).getBodyText(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            bridges.Material3Bridges.Text(economy, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, economyStyle, current, 384, 24576, 114682);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(base, gap), current, 6);
            String price = plan.getPrice();
            TextStyle priceStyle = theme.getTypography(current, 6).getBodyText();
            long priceColor = AppColors.getPrimaryText();
            float cornerRadius = 3;
            // The price text carries the shimmer modifier driven by isLoading, so it shimmers in a
            // small rounded shape only while loading and renders plainly otherwise.
            bridges.Material3Bridges.Text(price, ShimmerModifierKt.shimmer(base, isLoading, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), 0, shimmerColors, null, 20, null), priceColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, priceStyle, current, 384, 24576, 114680);
            // Each endNode() closes the node most recently opened, here the title row. The close order
            // must mirror the open order.
            current.endNode();
            androidx.compose.foundation.layout.Arrangement.Horizontal subtitleRowArrangement = arrangements.getStart();
            // Unlike the title row, the subtitle row centers its children vertically.
            Alignment.Vertical subtitleRowAlignment = alignments.getCenterVertically();
            Modifier subtitleRowModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(base, 0.0f, 1, null), null, false, 3, null);
            androidx.compose.ui.layout.MeasurePolicy subtitleRowPolicy = RowKt.rowMeasurePolicy(subtitleRowArrangement, subtitleRowAlignment, current, 54);
            int subtitleRowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap subtitleRowLocals = current.getCurrentCompositionLocalMap();
            Modifier subtitleRowMaterialized = ComposedModifierKt.materializeModifier(current, subtitleRowModifier);
            Function0 subtitleRowConstructor = nodeFactory.getConstructor();
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(subtitleRowConstructor);
            } else {
                current.useNode();
            }
            Composer subtitleRowUpdater = current;
            bridges.RuntimeBridges.set(subtitleRowUpdater, subtitleRowPolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(subtitleRowUpdater, subtitleRowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 subtitleRowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (subtitleRowUpdater.getInserting() || !Intrinsics.areEqual(subtitleRowUpdater.rememberedValue(), Integer.valueOf(subtitleRowKeyHash))) {
                subtitleRowUpdater.updateRememberedValue(Integer.valueOf(subtitleRowKeyHash));
                subtitleRowUpdater.apply(Integer.valueOf(subtitleRowKeyHash), subtitleRowSetKeyHash);
            }
            bridges.RuntimeBridges.set(subtitleRowUpdater, subtitleRowMaterialized, nodeFactory.getSetModifier());
            String subtitle = plan.getSubtitle();
            TextStyle subtitleStyle = theme.getTypography(current, 6).getSubtitleText();
            long subtitleColor = AppColors.getSecondaryText();
            int subtitleAlign = bridges.UiTextStyleBridges.getStart();
            // A start padding of 25 alone (mask 14 defaults the other three sides) indents the
            // subtitle under the title, past the icon.
            bridges.Material3Bridges.Text(subtitle, bridges.FoundationLayoutBridges.padding$default(base, 25, 0.0f, 0.0f, 0.0f, 14, null), subtitleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(subtitleAlign), 0L, 0, false, 1, 0, null, subtitleStyle, current, 432, 24576, 113656);
            // The replace group wraps the conditional placeholder, so adding or removing it when
            // isLoading flips does not disturb the slots of the content that follows.
            current.startReplaceGroup(-211277893);
            if (isLoading) {
                // Shimmering placeholder shown while loading
                TextStyle placeholderStyle = theme.getTypography(current, 6).getSubtitleText();
                long placeholderColor = AppColors.getSecondaryText();
                int placeholderAlign = bridges.UiTextStyleBridges.getStart();
                // The blank text only gives the shimmer a width and line height; its shimmer is
                // forced on because this branch runs only while loading.
                bridges.Material3Bridges.Text("            ", ShimmerModifierKt.shimmer(base, true, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), 0, shimmerColors, null, 20, null), placeholderColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(placeholderAlign), 0L, 0, false, 1, 0, null, placeholderStyle, current, 390, 24576, 113656);
            }
            current.endReplaceGroup();
            // These three calls close the subtitle row, the Column and the outer Box, in that
            // order, matching the three nodes still open.
            current.endNode();
            current.endNode();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this composable can be restarted alone. The lambda reruns it with
        // the resolved handler, loading flag and modifier, and passes the original defaults so the
        // default handling runs again.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final Function1 handler = selectHandler;
            final boolean loading = isLoading;
            final Modifier finalModifier = cardModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return PlanVariantCardKt.PlanVariantCardWrapper(plan, isDisabled, index, handler, loading, finalModifier, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Draws the checked circle icon. It takes no inputs apart from the composer flags, so it can
     * skip whenever the composer allows.
     */
    private static final void SelectedIcon(Composer composer, final int changed) {
        Composer current = composer.startRestartGroup(-585488886);
        // With no parameters, any nonzero changed value (such as the force bit from the wrapper)
        // forces the body to run.
        if (changed != 0 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-585488886, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.SelectedIcon (PlanVariantCard.kt:172)");
            }
            // The icon is 16 in size with a top padding of 1 (mask 13 defaults start, end and
            // bottom) and is tinted with the accent color.
            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_circle_checkbox_checked, current, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, 0.0f, 1, 0.0f, 0.0f, 13, null), 16), AppColors.getAccent(), current, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    // Restart lambda: it reuses the original changed value through the wrapper,
                    // which adds the force bit.
                    return PlanVariantCardKt.SelectedIconWrapper(changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Forces the icon to redraw on restart by setting bit 0 before the call.
     */
    private static final Unit SelectedIconWrapper(int changed, Composer composer, int ignoredChanged) {
        SelectedIcon(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same structure as SelectedIcon but with the unchecked drawable.
     */
    private static final void UnselectedIcon(Composer composer, final int changed) {
        Composer current = composer.startRestartGroup(2053339345);
        if (changed != 0 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2053339345, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.UnselectedIcon (PlanVariantCard.kt:184)");
            }
            // Same size and padding as the checked icon, but tinted with the secondary text color,
            // so the two swap without shifting the layout.
            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_circle_checkbox_unchecked, current, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, 0.0f, 1, 0.0f, 0.0f, 13, null), 16), AppColors.getSecondaryText(), current, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return PlanVariantCardKt.UnselectedIconWrapper(changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Restart path for the unchecked icon, forcing a redraw the same way as SelectedIconWrapper.
     */
    private static final Unit UnselectedIconWrapper(int changed, Composer composer, int ignoredChanged) {
        UnselectedIcon(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public access to the checked icon; the caller's flags pass through unchanged.
     */
    public static final void showSelectedIcon(Composer composer, int changed) {
        SelectedIcon(composer, changed);
    }

    /**
     * Public access to the unchecked icon with the same flag pass-through.
     */
    public static final void showUnselectedIcon(Composer composer, int changed) {
        UnselectedIcon(composer, changed);
    }
}
