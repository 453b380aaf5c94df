/*
 * Draws a box whose width animates with the number of connection styles and crossfades its icon
 * content whenever the styles object changes. ConnectionsDynamicIcons picks a target width from
 * the style count and remembers it keyed on that count. It animates toward that width with
 * animateDpAsState, applies the result as the box width, and lets animateContentSize ease any
 * remaining size change. It then emits the box layout node by hand and composes Crossfade inside
 * it, so the crossfaded icons are the box's children. On a restart, connectionsDynamicIconsLambda
 * replays the call with the captured arguments.
 */
package ui.compose.components;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.animation.CrossfadeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public abstract class ConnectionsNavIcons {
    /**
     * Widths in dp, boxed into Dp when chosen: 20 for at most one style, 35 for two and 45 for
     * three or more.
     */
    private static final float IconSizeSmall = 20;
    private static final float IconSizeMedium = 35;
    private static final float IconSizeLarge = 45;
    public static final float getIconSizeSmall() {
        return IconSizeSmall;
    }

    
    public static final float getIconSizeLarge() {
        return IconSizeLarge;
    }
    public static final float getIconSizeMedium() {
        return IconSizeMedium;
    }

    public static final void ConnectionsDynamicIcons(
        ConnectionStyles connectionStyles,
        Composer composer,
        int $changed
    ) {
        Intrinsics.checkNotNullParameter(
                connectionStyles,
                "connectionStyles"
        );
        int $dirty;
        // When the caller leaves the low slot of $changed empty (($changed & 6) == 0), this call
        // compares connectionStyles itself, adding 4 if it differs from the last composition and 2
        // if it is equal.
        Composer $composer0 = composer.startRestartGroup(-1094007550);
        if ((($changed & 6) == 0)) {
            $dirty =
                    (($composer0.changed(connectionStyles)
                            ? 4
                            : 2
                    ) | $changed);
        } else {
            $dirty = $changed;
        }
        // Trace: with a caller value of 0, an equal argument gives $dirty 2 and (2 & 3) == 2, so
        // the body is skipped while the composer allows it; a changed argument gives 4, (4 & 3) ==
        // 0, and the body runs.
        if ((($dirty & 3) == 2) && $composer0.getSkipping()) {
            $composer0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1094007550,
                        $dirty,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.NavConnectionsDynamicIcons (NavConnectionsDynamicIcons.kt:22)"
                );
            }
            int count = connectionStyles.getStyles().size();
            $composer0.startReplaceGroup(5004770);
            // The width is recomputed only when the style count changed or no value is stored yet,
            // so a new styles object with a list of the same length reuses the cached width.
            boolean invalid$iv = $composer0.changed(count);
            Object it$iv = $composer0.rememberedValue();
            if (invalid$iv || (it$iv == Composer.Companion.getEmpty())) {
                // The target width grows with the number of connection styles shown
                Object value$iv = (((
                        connectionStyles.getStyles().size() >= 3
                )
                ) ? (bridges.UiUnitBridges.box(IconSizeLarge))
                        : ((connectionStyles.getStyles().size() == 2)
                        ? (bridges.UiUnitBridges.box(IconSizeMedium))
                        : (bridges.UiUnitBridges.box(IconSizeSmall))
                ));
                $composer0.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            // Example: two styles store 35 dp; moving to three changes the count, stores 45 dp,
            // and the animation below runs from 35 to 45.
            float space = ((Dp) it$iv).getValue();
            $composer0.endReplaceGroup();
            String label = (("ConnectionsNav"));
            // Reading this State through unwrapAnimatedWidth on each composition subscribes the
            // scope, so the width follows every intermediate frame instead of jumping to the
            // target.
            State animatedWidth = bridges.AnimationCoreBridges.animateDpAsState(
                    space,
                    null,
                    (("animatedWidth")),
                    null,
                    $composer0,
                    '\u0180',
                    10
            );
            Modifier modifier = bridges.FoundationLayoutBridges.width(
                    Modifier.Companion,
                    unwrapAnimatedWidth(animatedWidth)
            );
            // The same 1000 ms tween serves animateContentSize here and the crossfade below, so
            // the width and the icon fade stay in step.
            var animationSpec = bridges.AnimationCoreBridges.tween$default(
                    1000,
                    0,
                    null,
                    6,
                    null
            );
            Modifier connectionsNavDynamicIconsModifier = bridges.AnimationBridges.animateContentSize$default(
                    modifier,
                    animationSpec,
                    null,
                    2,
                    null
            );
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.getTopStart(),
                    false
            );
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(
                    $composer0,
                    0
            ));
            CompositionLocalMap map$iv = $composer0.getCurrentCompositionLocalMap();
            Modifier modifier$iv =
                    ComposedModifierKt.materializeModifier(
                            $composer0,
                            connectionsNavDynamicIconsModifier
                    );
            ComposeUiNode.Companion factory$iv = ComposeUiNode.Companion;
            Function0 factory =
                    factory$iv.getConstructor();
            // Emitting a node needs a UI applier; without one, invalidApplier fails before any
            // node is created.
            if ($composer0.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node is created only on first insertion; later compositions reuse it, and the
            // setters below update it in place.
            $composer0.startReusableNode();
            if ($composer0.getInserting()) {
                $composer0.createNode(factory);
            } else {
                $composer0.useNode();
            }
            Composer this_$iv$iv =
                    $composer0;
            bridges.RuntimeBridges.set(
                    this_$iv$iv,
                    measurePolicy,
                    (factory$iv.getSetMeasurePolicy())
            );
            bridges.RuntimeBridges.set(
                    this_$iv$iv,
                    map$iv,
                    (factory$iv.getSetResolvedCompositionLocals())
            );
            Function2 it$iv$iv =
                    (factory$iv.getSetCompositeKeyHash());
            // The key hash is pushed to the node only on insert or when it differs from the copy
            // remembered in this slot, so an unchanged hash is not re-applied.
            if ((this_$iv$iv.getInserting() || (!Intrinsics.areEqual(
                    this_$iv$iv.rememberedValue(),
                    (Integer.valueOf((compositeKeyHash$iv)))
            )))) {
                this_$iv$iv.updateRememberedValue(
                        (Integer.valueOf((compositeKeyHash$iv)))
                );
                this_$iv$iv.apply(
                        (Integer.valueOf((compositeKeyHash$iv))),
                        it$iv$iv
                );
            }
            bridges.RuntimeBridges.set(
                    this_$iv$iv,
                    modifier$iv,
                    (factory$iv.getSetModifier())
            );
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.animation.core.TweenSpec<Float> sizeChangeAnimationSpec = bridges.AnimationCoreBridges.tween$default(
                    1000,
                    0,
                    null,
                    6,
                    null
            );
            // Crossfade switches when connectionStyles stops being equal to its previous target
            // and composes old and new content together while fading; ($dirty & 14) forwards this
            // call's bits for connectionStyles.
            CrossfadeKt.Crossfade(
                connectionStyles,
                null,
                sizeChangeAnimationSpec,
                label,
                ConnectionIconsComposables.INSTANCE.getIconsContent(),
                $composer0,
                ($dirty & 14) | 28032,
                2
            );
            // Closes the box only after Crossfade has emitted into it; ending the node earlier
            // would leave the icons outside the box.
            $composer0.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer0.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.updateScope((given0, given1) ->
                    connectionsDynamicIconsLambda(
                    connectionStyles,
                    $changed,
                    given0,
                    given1.intValue()

            ));
        }
    }

    private static final float unwrapAnimatedWidth(State state) {
        return ((Dp) state.getValue()).getValue();
    }

    /**
     * Restart entry: re-runs ConnectionsDynamicIcons with the captured styles, setting the lowest
     * $changed bit so the body runs instead of skipping.
     */
    private static final Unit connectionsDynamicIconsLambda(
        ConnectionStyles it,
        int $changed,
        Composer $composer,
        int i
    ) {
        ConnectionsDynamicIcons(it, $composer, RecomposeScopeImplKt.updateChangedFlags(($changed | 1)));
        return Unit.INSTANCE;
    }
}
