/*
 * Small navigation building blocks. NavIcon and RailsNavIcon each emit a box layout node, 20 by 25
 * dp, that centres a 16 dp icon from a drawable resource and uses a string resource as its content
 * description. NavIcon reads both ids from a bottom-nav destination, while RailsNavIcon takes them
 * directly. RailsNavLabel shows a string resource as text in either the selected or the plain
 * label style of the app typography. Each composable compares its arguments into $dirty and skips
 * when nothing changed; otherwise it emits and then registers a restart lambda that re-calls it
 * with the captured arguments.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import bridges.FoundationLayoutBridges;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import bridges.RuntimeBridges;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import bridges.Material3Bridges;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public abstract class NavIcons {

    public static final void NavIcon(
            HomeScreenBottomNavItem destination,
            Composer composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        int $dirty;
        Composer $composer0 = composer.startRestartGroup(1780332615);
        // destination takes the first slot of $dirty: 4 when it differs from the previous
        // composition, 2 when equal, unless the caller already filled the slot.
        if ((($changed & 6) == 0)) {
            $dirty = (($composer0.changed(destination)
                    ? 4
                    : 2) | $changed);
        } else {
            $dirty = $changed;
        }
        // Skipped only when destination compared equal and no forcing bit is set: 2 & 3 == 2
        // passes, while 4 & 3 == 0 or a set lowest bit fails.
        if ((($dirty & 3) == 2) && $composer0.getSkipping()) {
            $composer0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1780332615,
                        $dirty,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.NavIcon (NavIcon.kt:24)"
                );
            }
            Modifier.Companion companion = Modifier.Companion;
            // Width 20 dp, height 25 dp; the centred 16 dp icon leaves 2 dp on each side
            // horizontally and 4.5 dp above and below.
            Modifier boxModifier = FoundationLayoutBridges.size(companion,
                    20,
                    25);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.getCenter(),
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
                            boxModifier
                    );
            ComposeUiNode.Companion factory$iv = ComposeUiNode.Companion;
            Function0 factory$iv2 =
                    factory$iv.getConstructor();
            // A null applier means there is no UI tree to emit into, and invalidApplier fails
            // before any node is touched.
            if ($composer0.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node is created on first insertion and reused afterwards; the setters must run
            // between startReusableNode and endNode so they reach this node.
            $composer0.startReusableNode();
            if ($composer0.getInserting()) {
                $composer0.createNode(factory$iv2);
            } else {
                $composer0.useNode();
            }
            Composer this_$iv$iv =
                    $composer0;
            RuntimeBridges.set(
                    this_$iv$iv,
                    measurePolicy,
                    (factory$iv.getSetMeasurePolicy())
            );
            RuntimeBridges.set(
                    this_$iv$iv,
                    map$iv,
                    (factory$iv.getSetResolvedCompositionLocals())
            );
            Function2 it$iv$iv =
                    (factory$iv.getSetCompositeKeyHash());
            // The key hash is applied only on insert or when it differs from the remembered copy,
            // so unchanged recompositions do not rewrite it.
            if ((this_$iv$iv.getInserting() || (!Intrinsics.areEqual(
                    this_$iv$iv.rememberedValue(),
                    (Integer.valueOf((compositeKeyHash$iv)))
            ))
            )) {
                this_$iv$iv.updateRememberedValue(
                        (Integer.valueOf((compositeKeyHash$iv)))
                );
                this_$iv$iv.apply(
                        (Integer.valueOf((compositeKeyHash$iv))),
                        it$iv$iv
                );
            }
            RuntimeBridges.set(
                    this_$iv$iv,
                    modifier$iv,
                    (factory$iv.getSetModifier())
            );
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            Modifier iconModifier = FoundationLayoutBridges.size(companion, 16);
            // Both resources are resolved on every composition that runs the body, so a new
            // destination swaps icon and title together; the title also serves as the icon's
            // accessibility description.
            var painter = PainterResources_androidKt.painterResource(destination.getIconResId(), $composer0, 0);
            String title = StringResources_androidKt.stringResource(destination.getTitleResId(), $composer0, 0);
            Material3Bridges.Icon(painter, title, iconModifier, 0L, $composer0, 384, 8);
            // Ends the box after the Icon is emitted, making the icon its only child.
            $composer0.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer0.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.updateScope((given0, given1) ->
                    navIconLambda(
                    destination,
                    $changed,
                    given0,
                    given1.intValue()

            ));
        }
    }

    /**
     * Restart entry: re-invokes NavIcon with the captured destination, setting the lowest $changed
     * bit so the body runs.
     */
    private static Unit navIconLambda(
        HomeScreenBottomNavItem it,
        int $changed,
        Composer $composer,
        int i
    ) {
        NavIcon(it, $composer, RecomposeScopeImplKt.updateChangedFlags(($changed | 1)));
        return Unit.INSTANCE;
    }

    /**
     * Same box and icon layout as NavIcon, driven directly by a drawable id and a string id.
     */
    public static final void RailsNavIcon(int iconId, int labelId, Composer composer, int $changed) {
        int $dirty;
        Composer $composer0 = composer.startRestartGroup(541421268);
        if ((($changed & 6) == 0)) {
            $dirty = ($composer0.changed(iconId) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // labelId uses the second slot (16 when equal, 32 when changed); it is compared only when
        // the caller left that slot empty, otherwise the caller's bits already copied into $dirty
        // stand.
        if ((($changed & 48) == 0)) {
            $dirty |= $composer0.changed(labelId) ? 32 : 16;
        }
        // Mask 19 covers the lowest bit and the equal bits of both slots: two equal ids give 2 |
        // 16 = 18 and skip, while a changed id or the forcing bit breaks the match.
        if ((($dirty & 19) == 18) && $composer0.getSkipping()) {
            $composer0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(541421268, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavIcon (NavIcon.kt:42)");
            }
            Modifier sizeModifier = FoundationLayoutBridges.size(Modifier.Companion, 20, 25);
            var alignment = Alignment.Companion.getCenter();
            MeasurePolicy measurePolicyI = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer0, 0));
            CompositionLocalMap localMap = $composer0.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer0, sizeModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if ($composer0.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer0.startReusableNode();
            if ($composer0.getInserting()) {
                $composer0.createNode(constructor);
            } else {
                $composer0.useNode();
            }
            Composer this_$iv$iv = $composer0;
            RuntimeBridges.set(this_$iv$iv, measurePolicyI, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(this_$iv$iv, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (this_$iv$iv.getInserting() || !Intrinsics.areEqual(this_$iv$iv.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                this_$iv$iv.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                this_$iv$iv.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            RuntimeBridges.set(this_$iv$iv, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier modifier = Modifier.Companion;
            Modifier modifierP = FoundationLayoutBridges.size(modifier, 16);
            // $dirty & 14 passes iconId's slot to painterResource; ($dirty >> 3) & 14 shifts
            // labelId's slot into the first position, so a changed label (32) arrives as 4.
            var painter = PainterResources_androidKt.painterResource(iconId, $composer0, $dirty & 14);
            String contentDescription = StringResources_androidKt.stringResource(labelId, $composer0, ($dirty >> 3) & 14);
            int i = 384;
            Material3Bridges.Icon(painter, contentDescription, modifierP, 0L, $composer0, i, 8);

            $composer0.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer0.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.updateScope((given0, given1) ->
                    railsNavIconLambda(
                    iconId,
                    labelId,
                    $changed,
                    given0,
                    given1.intValue()

            ));
        }
    }
    /**
     * Restart entry for RailsNavIcon; sets the lowest $changed bit so the replay always runs the
     * body.
     */
    private static final Unit railsNavIconLambda(
        int iconId,
        int labelId,
        int $changed,
        Composer $composer,
        int i
    ) {
        RailsNavIcon(iconId, labelId, $composer, RecomposeScopeImplKt.updateChangedFlags(($changed | 1)));
        return Unit.INSTANCE;
    }
    public static final void RailsNavLabel(
            int labelId,
                                           boolean isSelected,
                                           Composer composer,
                                           int $changed) {
        int $dirty;
        final Composer $composer1 = composer.startRestartGroup(1058736872);
        if ((($changed & 6) == 0)) {
            $dirty = ($composer1.changed(labelId) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // isSelected takes the second slot: 32 when it changed, 16 when equal.
        if ((($changed & 48) == 0)) {
            $dirty |= $composer1.changed(isSelected) ? 32 : 16;
        }
        if ((($dirty & 19) == 18) && $composer1.getSkipping()) {
            $composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1058736872, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.RailsNavLabel (NavIcon.kt:57)");
            }
            // Only labelId's slot is forwarded, since the string depends on the id alone.
            String label = StringResources_androidKt.stringResource(labelId, $composer1, $dirty & 14);
            TextStyle textStyle;
            // Each branch has its own replace group key, so flipping isSelected replaces the
            // group's contents instead of reusing slots written by the other branch.
            if (isSelected) {
                $composer1.startReplaceGroup(-1409500360);
                textStyle = AppTheme.INSTANCE.getTypography($composer1, 6).getSelectedLabelStyle();
                $composer1.endReplaceGroup();
            } else {
                $composer1.startReplaceGroup(-1409429060);
                textStyle = AppTheme.INSTANCE.getTypography($composer1, 6).getLabelStyle();
                $composer1.endReplaceGroup();
            }

            // Only the string and the chosen style are passed in; the remaining Text arguments
            // take their defaults.
            Material3Bridges.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer1, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer1.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.updateScope((given0, given1) ->
                    railsNavLabelLambda(
                    labelId,
                    isSelected,
                    $changed,
                    given0,
                    given1.intValue()

            ));
        }
    }
    /**
     * Restart entry for RailsNavLabel, replaying labelId and isSelected with the lowest $changed
     * bit set so the body runs.
     */
    private static final Unit railsNavLabelLambda(
        int labelId,
        boolean isSelected,
        int $changed,
        Composer $composer,
        int i
    ) {
        RailsNavLabel(labelId, isSelected, $composer, RecomposeScopeImplKt.updateChangedFlags(($changed | 1)));
        return Unit.INSTANCE;
    }
}
