/*
 * Draws one selectable row of a key selector action list as a Compose composable. The row is a
 * rounded, clickable, full-width row with a leading icon, a title and an optional trailing pro
 * icon. The public function builds per-parameter change flags, skips its body when nothing
 * changed, and otherwise resolves defaults and emits a Row layout node with its children. Clicks
 * go through a remembered lambda that calls invokeOnClick. After the restart group closes, a
 * lambda is registered that re-enters the function through keySelectorActionsListItemUpdate with
 * the resolved arguments.
 */
package app.keyselector.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;



import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.VectorResources_androidKt;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import androidx.compose.ui.unit.Dp;

/**
 * Holds only static members and is abstract, so it cannot be instantiated.
 */
public abstract class KeySelectorActionsListItemKt {
    /**
     * The changed argument packs one 3-bit slot per parameter, starting at bit 1, with bit 0 as
     * the force flag. The defaults argument has one bit per parameter, bit 0 for modifier through
     * bit 7 for onClickAction; a set bit means the caller omitted that argument.
     */
    public static final void KeySelectorActionsListItem(Modifier modifier, final boolean selected, final ImageVector iconImage, final String title, int topCornerFactor, int bottomCornerFactor, boolean showProIcon, final Function0 onClickAction, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(iconImage, "iconImage");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        // The key 1771770067 identifies this restart group and is also the id used for the trace
        // event below.
        Composer group = composer.startRestartGroup(1771770067);
        int modifierDefault = defaults & 1;
        // A defaulted argument marks its slot 6 without asking the composer. Otherwise, if the
        // caller left the slot at 0, the composer compares the value: 4 means changed and 2 means
        // the same. The same pattern repeats for each parameter below.
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= group.changed(modifier) ? 4 : 2;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.changed(selected) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.changed(iconImage) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.changed(title) ? 2048 : 1024;
        }
        int topDefault = defaults & 16;
        if (topDefault != 0) {
            dirty |= 24576;
        } else {
            if ((changed & 24576) == 0) {
                dirty |= group.changed(topCornerFactor) ? 16384 : 8192;
            }
        }
        int bottomDefault = defaults & 32;
        if (bottomDefault != 0) {
            dirty |= 196608;
        } else {
            if ((changed & 196608) == 0) {
                dirty |= group.changed(bottomCornerFactor) ? 131072 : 65536;
            }
        }
        int proDefault = defaults & 64;
        if (proDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= group.changed(showProIcon) ? 1048576 : 524288;
        }
        int clickDefault = defaults & 128;
        if (clickDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            // changedInstance compares the lambda by identity rather than by equals.
            dirty |= group.changedInstance(onClickAction) ? 8388608 : 4194304;
        }
        // Nothing changed since the last composition: skip the body
        if ((4793491 & dirty) == 4793490 && group.getSkipping()) {
            // The mask keeps bit 0 and the low bit of each slot, so the test passes only when
            // force is clear and every slot is 2 or 6. A new title puts 4 in its slot, fails the
            // test and recomposes.
            group.skipToGroupEnd();
        } else {
            // Omitted arguments fall back to Modifier.Companion, corner factors of 1 and no pro
            // icon.
            Modifier itemModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            int topFactor = topDefault != 0 ? 1 : topCornerFactor;
            int bottomFactor = bottomDefault != 0 ? 1 : bottomCornerFactor;
            boolean showPro = proDefault != 0 ? false : showProIcon;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1771770067, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsListItem (KeySelectorActionsListItem.kt:43)");
            }
            // With a radius of 5, a top factor of 2 and a bottom factor of 0 give 10 on the top
            // corners and square bottom corners.
            float corner = 5;
            // Top corners scale with topFactor, bottom corners with bottomFactor
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape((corner * topFactor), (corner * topFactor), (corner * bottomFactor), (corner * bottomFactor));
            Modifier.Companion companion = Modifier.Companion;
            long background;
            // Each branch has its own replace group with its own key, so switching selection
            // replaces the group rather than reusing the other branch's slots.
            if (selected) {
                group.startReplaceGroup(1949597948);
                background = AppTheme.INSTANCE.getColors(group, 6).getSelectedBackground();
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(1949686391);
                background = AppTheme.INSTANCE.getColors(group, 6).getBackground();
                group.endReplaceGroup();
            }
            // The background is painted with the same shape that then clips the row, so children
            // and the click indication stay inside the rounded outline.
            Modifier clipped = ClipKt.clip(bridges.FoundationBridges.background(itemModifier, background, shape), shape);
            // The row fills the available width and is fixed at height 60.
            Modifier sized = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(clipped, 0.0F, 1, null), 60);
            group.startReplaceGroup(5004770);
            // Bits 22 to 24 hold the onClickAction slot, and 8388608 is its changed value 4. The
            // lambda is rebuilt only when the callback changed or on first composition, when the
            // slot is empty; otherwise the stored lambda is reused.
            boolean changedClick = ((dirty & 29360128) == 8388608);
            Object remembered = group.rememberedValue();
            if (changedClick || remembered == Composer.Companion.getEmpty()) {
                remembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        return KeySelectorActionsListItemKt.invokeOnClick(onClickAction);
                    }
                };
                group.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            group.endReplaceGroup();
            // Mask 15 makes the first four parameters take their defaults, so only the click
            // lambda is applied.
            Modifier clickable = bridges.FoundationBridges.clickable$default(sized, false, null, null, null, clickAction, 15, null);
            // Mask 2 leaves vertical padding at its default, so only horizontal padding of 16 is
            // set.
            Modifier padded = bridges.FoundationLayoutBridges.padding$default(clickable, 16, 0.0F, 2, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Children are laid out from the start edge and centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, group, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap localMap = group.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(group, padded);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // A missing applier means the node cannot be attached, so the runtime's
            // invalid-applier error is raised first.
            if (group.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if (group.getInserting()) {
                group.createNode(constructor);
            } else {
                group.useNode();
            }
            Composer updater = group;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is applied only on insert or when it differs from the stored one.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
                updater.updateRememberedValue(hashCode);
                updater.apply(hashCode, setKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, nodeFactory.getSetModifier());
            RowScopeInstance shortcutBuilderFactory = RowScopeInstance.INSTANCE;
            // Bits 7 to 9 hold the iconImage slot. Shifting right by 6 and masking with 14 moves
            // it into the Icon's first slot, and 48 marks the null description as static.
            bridges.Material3Bridges.Icon(iconImage, null, bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(companion, 16), 16), AppTheme.INSTANCE.getColors(group, 6).getIconTint(), group, ((dirty >> 6) & 14) | 48, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 10), group, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(group, 6).getBody();
            // Bits 9–11 hold the title slot. Shifting by 9 forwards its state to TextKt's first
            // parameter.
            bridges.Material3Bridges.Text(title, null, AppTheme.INSTANCE.getColors(group, 6).getTextColor(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, textStyle, group, (dirty >> 9) & 14, 0, 130042);
            // The weighted spacer takes the leftover width, which pushes the pro icon to the
            // trailing edge.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(shortcutBuilderFactory, companion, 1.0f, false, 2, null), group, 0);
            // The conditional icon sits in its own replace group, so showing or hiding it does not
            // shift the slots that follow.
            group.startReplaceGroup(1902332272);
            if (showPro) {
                // The pro icon has size 14, and the unspecified tint keeps the drawable's own
                // colours.
                bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.upgrade_pro_icon, group, 54), null, bridges.FoundationLayoutBridges.size(companion, 14), bridges.UiGraphicsBridges.getUnspecified(), group, 3120, 0);
            }
            group.endReplaceGroup();
            // Closes the Row node opened by startReusableNode.
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved values are written back so the restart lambda captures them. The same
            // defaults mask is also forwarded, so defaulted slots are resolved again on restart.
            topCornerFactor = topFactor;
            bottomCornerFactor = bottomFactor;
            showProIcon = showPro;
            modifier = itemModifier;
        }
        // Lets the runtime recompose this item with the same arguments
        ScopeUpdateScope scope = group.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed, and then no lambda is
        // registered.
        if (scope != null) {
            final Modifier finalModifier = modifier;
            final int finalTop = topCornerFactor;
            final int finalBottom = bottomCornerFactor;
            final boolean finalShowPro = showProIcon;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return KeySelectorActionsListItemKt.keySelectorActionsListItemUpdate(finalModifier, selected, iconImage, title, finalTop, finalBottom, finalShowPro, onClickAction, changed, defaults, (Composer) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Wraps the callback so it returns Unit, which fits the Object return of Function0.invoke.
     */
    private static final Unit invokeOnClick(Function0 onClickAction) {
        onClickAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Bit 0 is set on changed to force the restarted call past the skip check. The flags are
     * passed through updateChangedFlags before re-entry.
     */
    private static final Unit keySelectorActionsListItemUpdate(Modifier modifier, boolean selected, ImageVector iconImage, String title, int topCornerFactor, int bottomCornerFactor, boolean showProIcon, Function0 onClickAction, int changed, int defaults, Composer composer, int force) {
        KeySelectorActionsListItem(modifier, selected, iconImage, title, topCornerFactor, bottomCornerFactor, showProIcon, onClickAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
