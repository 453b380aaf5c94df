/*
 * Wraps tablet panel content in a full-size Box that is padded away from the display cutout and
 * on-screen keyboard (IME) insets. When navigationSuiteType equals the navigation-rail type, the
 * Box is also padded by 15 on two sides and clipped to a rounded shape of 25. The Box node is
 * emitted directly through the composer: its measure policy, composition locals, key hash and
 * modifier are set before content runs inside it, using a scope from
 * AdaptiveNavigationSuiteBridges.box. The call skips when both arguments are unchanged and
 * registers itself for restart.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import bridges.RuntimeBridges;

import androidx.compose.ui.node.ComposeUiNode;

import bridges.AdaptiveNavigationSuiteBridges;

import bridges.FoundationShapeBridges;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import kotlin.Unit;

import androidx.compose.ui.draw.ClipKt;

public abstract class TabletPanelWrapperKt {
    /**
     * Restart entry point that replays tabletPanelWrapper with its original arguments; bit 0
     * forces the body to run.
     */
    private static final Unit tabletPanelWrapperRecomposed$lambda$1(String navigationSuiteType, Function3 content, int $changed, Composer p0, final int it) {
        tabletPanelWrapper(navigationSuiteType, content, p0, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Flag slots: navigationSuiteType in bits 1–3, compared with equals, and content in bits 4–6,
     * compared by identity.
     */
    public static final void tabletPanelWrapper(final String navigationSuiteType, final Function3 content, Composer composer, final int $changed) {
        final Composer p0 = composer.startRestartGroup(-474842237);
        int $dirty3;
        if (($changed & 6) == 0) {
            $dirty3 = (p0.changed(navigationSuiteType) ? 4 : 2) | $changed;
        } else {
            $dirty3 = $changed;
        }
        if (($changed & 48) == 0) {
            // The skip mask 19 below is the two unchanged bits (2 and 16) plus bit 0, so a change
            // in either argument or a forced restart runs the body.
            $dirty3 |= p0.changedInstance(content) ? 32 : 16;
        }
        // Nothing changed and the composer may skip: reuse the previous content
        if (($dirty3 & 19) == 18 && p0.getSkipping()) {
            p0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-474842237, $dirty3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabletPanelWrapper (TabletPanelWrapper.kt:25)");
            }
            Modifier $this$tabletPanelWrapper_u24lambda_u240$padding = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            WindowInsets.Companion other = WindowInsets.Companion;
            // The union takes the larger inset on each side of the cutout and IME insets. The
            // padding comes after fillMaxSize, so the Box fills the screen and its content is
            // inset.
            Modifier modifierF = WindowInsetsPaddingKt.windowInsetsPadding($this$tabletPanelWrapper_u24lambda_u240$padding, WindowInsetsKt.union(WindowInsets_androidKt.getDisplayCutout(other, p0, 6), WindowInsets_androidKt.getIme(other, p0, 6)));
            // Navigation rail layout: inset the panel and round its corners
            if (AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, AdaptiveNavigationSuiteBridges.getNavigationRail())) {
                float i = 15;
                // Padding is applied before the clip, so the rounded shape clips the inset area
                // rather than the full screen.
                Modifier modifier$padding = FoundationLayoutBridges.padding(modifierF, 0.0f, i, i, 0.0f);
                Modifier it = modifier$padding;
                modifierF = ClipKt.clip(it, FoundationShapeBridges.RoundedCornerShape(25));
            }
            Modifier it2 = modifierF;
            Alignment alignment = Alignment.Companion.getTopStart();
            // Box measure policy with top-start alignment and without propagating min constraints.
            MeasurePolicy tmp2_measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(p0, 0));
            CompositionLocalMap currentComposer = p0.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(p0, it2);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 callback = constructor.getConstructor();
            // invalidApplier throws when the composer has no applier, so a node is never emitted
            // without one.
            if (p0.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            p0.startReusableNode();
            // A node is created only while inserting; on later compositions the existing node is
            // reused, and the setters below update only what changed.
            if (p0.getInserting()) {
                p0.createNode(callback);
            } else {
                p0.useNode();
            }
            Composer $this$set$iv = p0;
            RuntimeBridges.set($this$set$iv, tmp2_measurePolicy, constructor.getSetMeasurePolicy());
            RuntimeBridges.set($this$set$iv, currentComposer, constructor.getSetResolvedCompositionLocals());
            Function2 function2 = constructor.getSetCompositeKeyHash();
            // The composite key hash is re-applied only on insertion or when it differs from the
            // remembered value, which avoids redundant node updates.
            if ($this$set$iv.getInserting() || !Intrinsics.areEqual($this$set$iv.rememberedValue(), hash2)) {
                $this$set$iv.updateRememberedValue(hash2);
                $this$set$iv.apply(hash2, function2);
            }
            RuntimeBridges.set($this$set$iv, modifier, constructor.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Content runs between startReusableNode and endNode, so its children attach to this
            // Box. The mask 126 passes bits 1–6 and drops bit 0.
            content.invoke(AdaptiveNavigationSuiteBridges.box(navigationSuiteType), p0, $dirty3 & 126);
            p0.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = p0.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, i) -> {
                return tabletPanelWrapperRecomposed$lambda$1(navigationSuiteType, content, $changed, composer2, i);
            });
        }
    }
}
