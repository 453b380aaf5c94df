/*
 * Renders one tappable dashboard row of fixed height. The row is a surface clipped to a shape
 * whose corner radii depend on two flags, and it holds an icon, a title, an animated count badge
 * and a trailing arrow. DashboardItem records which of its four inputs changed and skips its body
 * when none did. Otherwise it builds the surface, and the surface's content lambda creates the
 * row's layout node directly. Taps pass through a debounced clickable to a remembered wrapper
 * around onClick. A restart callback replays the call with the captured arguments.
 */
package vaults;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import ui.compose.components.DebounceModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class DashboardItemView {
    public static final void DashboardItem(final boolean isTopRounded, final boolean isBottomRounded, final DashboardItem item, final Function0<Unit> onClick, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartGroup = composer.startRestartGroup(315286973);
        // Each argument owns a slot of bits in dirty. When the caller left a slot empty, the
        // composer is asked: the higher bit (4, 32, 256, 2048) marks the argument changed and the
        // lower bit (2, 16, 128, 1024) marks it unchanged. onClick is compared by instance.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(isTopRounded) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changed(isBottomRounded) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.changed(item) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // Trace: if all four checks report unchanged, dirty holds 2|16|128|1024 = 1170. Masking
        // with 1171 also requires the lowest bit to be clear, so the body is skipped only when
        // nothing changed, the low bit is off and the composer allows skipping.
        if ((dirty & 1171) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(315286973, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView (DashboardItemView.kt:39)");
            }
            // Both top corners get radius 15 when isTopRounded, else 5, and the other two corners
            // follow isBottomRounded. So a middle row (false, false) gets 5 on every corner and a
            // lone row (true, true) gets 15 on every corner.
            float topStartRadius = (isTopRounded ? 15 : 5);
            float topEndRadius = (isTopRounded ? 15 : 5);
            float bottomStartRadius = (isBottomRounded ? 15 : 5);
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(topStartRadius, topEndRadius, (isBottomRounded ? 15 : 5), bottomStartRadius);
            // The row fills the width, is 60 high, and is then clipped to the shape, so modifiers
            // chained after the clip stay inside the rounded outline.
            Modifier modifier = ClipKt.clip(bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 60), shape);
            restartGroup.startReplaceGroup(5004770);
            // The onClick slot spans the bits in 7168. It equals 2048 only when the changed bit is
            // set and no other bit in the slot is, which is the one case where the cached wrapper
            // must be rebuilt.
            boolean onClickChanged = (dirty & 7168) == 2048;
            Object remembered = restartGroup.rememberedValue();
            // The wrapper is kept in the composer's slot table, so the clickable receives the same
            // function object across passes until onClick changes. On the first composition the
            // slot holds the Empty marker, so the wrapper is created here.
            if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> DashboardItem$lambda$3$lambda$2(onClick);
                restartGroup.updateRememberedValue(remembered);
            }
            Function0 onClickCallback = (Function0) remembered;
            restartGroup.endReplaceGroup();
            Modifier clickableModifier = DebounceModifierKt.debounceClickable(modifier, 0L, false, onClickCallback, 3, null);
            long background = AppTheme.INSTANCE.getColors(restartGroup, 6).getItemBackground();
            bridges.Material3Bridges.Surface(clickableModifier, null, background, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1135901720, true, new Function2() {
                public final void content(Composer composer3, int changed3) {
                    // The row is skipped when this lambda's flags report no change and the
                    // composer allows skipping.
                    if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1135901720, changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView.<anonymous> (DashboardItemView.kt:56)");
                    }
                    AppTheme theme = AppTheme.INSTANCE;
                    long contentColor = theme.getColors(composer3, 6).getItemContent();
                    long accentColor = theme.getColors(composer3, 6).getItemAccent();
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
                    Modifier.Companion companion = Modifier.Companion;
                    // The row fills the surface, is padded by 16, centres its children vertically
                    // and spreads them with space-between.
                    Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0f, 1, null), 16, 0.0f, 2, null);
                    DashboardItem dashboardItem = item;
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer3, 54);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer3, rowModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 nodeConstructor = nodeCompanion.getConstructor();
                    // Adding a layout node requires a UI applier. Without one, ComposablesKt.invalidApplier()
                    // throws rather than building a broken tree.
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode is paired with the endNode at the end of this lambda. A
                    // new layout node is created only on first insertion; later passes reuse the
                    // existing one.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeConstructor);
                    } else {
                        composer3.useNode();
                    }
                    Composer updater = composer3;
                    // The measure policy, composition locals and modifier are written to the node
                    // on every pass. The composite key hash is written only when inserting or when
                    // it differs from the remembered one.
                    bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(dashboardItem.getIcon(), composer3, 0), dashboardItem.getTitle(), bridges.FoundationLayoutBridges.size(companion, 20), contentColor, composer3, 384, 0);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 10), composer3, 6);
                    bridges.Material3Bridges.Text(dashboardItem.getTitle(), null, contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer3, 6).getItemTitle(), composer3, 0, 0, 131066);
                    // A weight-1 spacer takes all leftover width, which pushes the badge and arrow
                    // to the trailing edge while the icon and title stay at the start.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0f, false, 2, null), composer3, 0);
                    long badgeColor;
                    // The badge fades in over a 1000 ms tween whenever the count is above zero.
                    // badgeColor is assigned inside the argument list because the arrow below
                    // reads the same accent colour.
                    AnimatedVisibilityKt.AnimatedVisibility(rowScope, dashboardItem.getCount() != null && dashboardItem.getCount().intValue() > 0, null, bridges.AnimationBridges.fadeIn$default(bridges.AnimationCoreBridges.tween$default(1000, 0, null, 6, null), 0.0f, 2, null), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(830866268, true, new BadgeContent(dashboardItem, badgeColor = accentColor), composer3, 54), composer3, 1575942, 26);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), composer3, 6);
                    // The arrow is 24 across and uses the accent colour as its tint.
                    bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "Arrow", bridges.FoundationLayoutBridges.size(companion, 24), badgeColor, composer3, 432, 0);
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer3, Object changed3) {
                    content((Composer) composer3, ((Number) changed3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartGroup, 54), restartGroup, 12582912, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the registered
        // callback lets the runtime re-run just this function.
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((nextComposer, nextChanged) -> DashboardItem$lambda$4(isTopRounded, isBottomRounded, item, onClick, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Forwards the tap to the caller's onClick and returns Unit.
     */
    private static final Unit DashboardItem$lambda$3$lambda$2(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Replays DashboardItem with the captured arguments. It passes the original changed flags,
     * with the low bit set, through updateChangedFlags.
     */
    private static final Unit DashboardItem$lambda$4(boolean isTopRounded, boolean isBottomRounded, DashboardItem item, Function0 onClick, int changed, Composer composer, int changedFlags) {
        DashboardItem(isTopRounded, isBottomRounded, item, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
