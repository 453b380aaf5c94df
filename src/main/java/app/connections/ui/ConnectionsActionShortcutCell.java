/*
 * Renders one tappable shortcut row: a rounded, themed cell that holds a bordered gradient icon
 * box and a title, plus an upgrade icon pushed to the right edge when isPro is true.
 * ActionShortcutCell follows the Compose runtime calling convention. It folds the caller's changed
 * and defaults bitmasks into per-parameter flags and skips its body when no input changed;
 * otherwise it builds a Row layout node directly through the Composer. The click lambda is kept in
 * the slot table and forwards to invokeAction. The restart scope registered at the end re-enters
 * ActionShortcutCell through recompose with the same arguments.
 */
package app.connections.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import palette.Palette;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import themecolor.ThemedColorKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class ConnectionsActionShortcutCell {

    /**
     * Corner radius, in dp, of the icon box's border and gradient background; the cell itself uses
     * a fixed radius of 15.
     */
    private static final float cornerRadius = 10;
    /**
     * Used as the icon box size, not as the row height; the row wraps its content height.
     */
    private static final float cellHeight = 34;
    /**
     * Used as the padding inside the icon box, so the glyph gets 34 - 2 * 10 = 14 dp.
     */
    private static final float cellSpacing = 10;

    public static final void ActionShortcutCell(final String title, final ImageVector imageVector, boolean isPro, final Function0 onActionClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        // bit flags telling which arguments changed since the last composition
        int dirty;
        // Final flags after the modifier field is resolved; they drive the skip test and the flags
        // handed to child calls.
        int flags;
        // Opens the restart group that endRestartGroup closes; the two must pair on every path,
        // including the skip branch.
        Composer current = composer.startRestartGroup(1742152636);
        // Each parameter owns a field in the flags: title 6, imageVector 48, isPro 384,
        // onActionClick 3072, modifier 24576. A defaults bit marks the field static, a
        // caller-supplied field is kept, and otherwise the Composer compares against the stored
        // value.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // changed compares with the value stored at the last composition: 4 marks it
            // different, 2 marks it the same.
            dirty = changed | (current.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changed(imageVector) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changed(isPro) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // changedInstance compares by identity, so a new lambda instance counts as changed
            // even if it behaves the same.
            dirty |= current.changedInstance(onActionClick) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        if (modifierDefault != 0) {
            dirty |= 24576;
            flags = dirty;
        } else if ((changed & 24576) == 0) {
            flags = dirty | (current.changed(modifier) ? 16384 : 8192);
        } else {
            flags = dirty;
        }
        Modifier cellModifier = modifier;
        // 9363 keeps bit 0 and the low bit of each field (2, 16, 128, 1024, 8192), and 9362 is
        // those low bits without bit 0. The body is skipped only when every field reads same (2)
        // or static (6) and no forced recomposition is requested.
        if ((9363 & flags) != 9362 || !current.getSkipping()) {
            // Bit 4 of defaults means the caller omitted isPro, so it falls back to false.
            if ((defaults & 4) != 0) {
                isPro = false;
            }
            cellModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            // The trace start and end calls only run while tracing is active and must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1742152636, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsActionShortcutCell (ConnectionsActionShortcutCell.kt:44)");
            }
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The clip sits before clickable and background, so the press feedback and the tap
            // area follow the 15 dp rounded shape.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(cellModifier, bridges.FoundationShapeBridges.RoundedCornerShape(15));
            // the click handler is remembered until onActionClick changes
            current.startReplaceGroup(5004770);
            // Within onActionClick's field, 2048 is the changed bit; a static (3072) or same
            // (1024) value keeps the stored lambda.
            boolean actionChanged = (flags & 7168) == 2048;
            Object rememberedClick = current.rememberedValue();
            // The Empty sentinel shows that nothing was stored yet, which happens on the first
            // composition.
            if (actionChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new Function0() {
                    @Override
                    public final Object invoke() {
                        return ConnectionsActionShortcutCell.invokeAction(onActionClick);
                    }
                };
                current.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            current.endReplaceGroup();
            // Clickable wraps the clipped modifier before background and padding are added. The
            // whole cell, including its 10 dp padding, therefore responds to taps.
            Modifier clickableModifier = bridges.FoundationBridges.clickable$default(clippedModifier, false, null, null, null, onClick, 15, null);
            AppTheme appTheme = AppTheme.INSTANCE;
            // Background is applied before padding, so the padding area is filled with the cell
            // color. The row then fills the width and wraps its height.
            Modifier rowModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(clickableModifier, appTheme.getColors(current, 6).getCellBackground(), bridges.FoundationShapeBridges.RoundedCornerShape(15)), 10), 0.0f, 1, null), null, false, 3, null);
            // The row packs children from the start and centers them vertically; the spacer with
            // weight at the isPro branch relies on this row scope.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, current, 54);

            // row layout node
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(current, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // A layout node can only be emitted when the Composer has an applier; invalidApplier
            // throws otherwise.
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created; on later passes the existing node is
            // reused, and only the setters below update it.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            Composer updater = current;
            Function2 setMeasurePolicy = node.getSetMeasurePolicy();

            bridges.RuntimeBridges.set(updater, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = node.getSetResolvedCompositionLocals();

            bridges.RuntimeBridges.set(updater, localMap, setLocalMap);
            Function2 setKeyHash = node.getSetCompositeKeyHash();

            // The key hash is pushed to the node only on insert or when it differs from the stored
            // one, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            Function2 setModifier = node.getSetModifier();

            bridges.RuntimeBridges.set(updater, materializedModifier, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Used as the icon tint, so the glyph matches the primary text color.
            long contentColor = appTheme.getColors(current, 6).getTextPrimary();
            // The border color is what themedColor returns from the base and alternate border
            // colors, at alpha 0.05, drawn 1 dp wide on the 10 dp radius.
            Modifier borderModifier = bridges.FoundationBridges.border(Modifier.Companion, 1, bridges.UiGraphicsBridges.copy$default(ThemedColorKt.themedColor(appTheme.getColors(current, 6).getBorderBase(), appTheme.getColors(current, 6).getBorderAlternate(), current, 0), 0.05f, 0.0f, 0.0f, 0.0f, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius));
            Brush.Companion brush = Brush.Companion;
            Color[] gradientColors = new Color[2];
            Color.Companion colorCompanion = Color.Companion;
            // The gradient runs from the palette start color to white, both at alpha 0.15, giving
            // the icon box a faint tint.
            gradientColors[0] = bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(Palette.gradientStart(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null));
            gradientColors[1] = bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getWhite(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null));
            // Modifier order is border, gradient, size 34, padding 10, so the 14 dp glyph sits
            // centered in the tinted box. The shifted flags move imageVector's field (16/32) into
            // Icon's first field (2/4), and 48 marks the null description as static.
            bridges.Material3Bridges.Icon(imageVector, null, bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.size(bridges.FoundationBridges.background$default(borderModifier, bridges.UiGraphicsBridges.linearGradient$default(brush, CollectionsKt.listOf(gradientColors), 0L, 0L, 0, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), 0.0f, 4, null), cellHeight), cellSpacing), contentColor, current, ((flags >> 3) & 14) | 48, 0);
            // Fixed 10 dp gap between the icon box and the title.
            Modifier spacerModifier = bridges.FoundationLayoutBridges.width(Modifier.Companion, 10);

            SpacerKt.Spacer(spacerModifier, current, 6);
            TextStyle titleStyle = appTheme.getTypography(current, 6).getBody();
            long titleColor = appTheme.getColors(current, 6).getTextPrimary();

            // flags & 14 passes title's own field straight through as Text's first parameter.
            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, current, flags & 14, 0, 131066);
            // The replace group lets the pro-only children be inserted or removed as a unit when
            // isPro toggles.
            current.startReplaceGroup(-900989996);
            if (isPro) {
                // A weight of 1 takes all leftover width, pushing the upgrade icon to the row's
                // end.
                Modifier weightModifier = bridges.FoundationLayoutBridges.weight$default(rowScope, Modifier.Companion, 1.0f, false, 2, null);

                SpacerKt.Spacer(weightModifier, current, 0);
                ImageVector upgradeProIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.upgrade_pro_icon, current, 54);
                // An unspecified tint leaves the upgrade icon in its own colors instead of tinting
                // it.
                long proIconTint = bridges.UiGraphicsBridges.getUnspecified();
                Modifier proIconModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, 14);

                bridges.Material3Bridges.Icon(upgradeProIcon, null, proIconModifier, proIconTint, current, 3504, 0);
                Modifier endSpacerModifier = bridges.FoundationLayoutBridges.width(Modifier.Companion, 5);

                SpacerKt.Spacer(endSpacerModifier, current, 6);
            }
            current.endReplaceGroup();
            // Closes the row node opened by startReusableNode.
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output of this group is kept as is.
            current.skipToGroupEnd();
        }
        // A null scope means nothing read inside this group can invalidate it, so no restart
        // lambda is needed.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Captures isPro and modifier after defaults were applied, so a restart gets the
            // resolved values.
            final boolean capturedIsPro = isPro;
            final Modifier capturedModifier = cellModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object restartFlags) {
                    return ConnectionsActionShortcutCell.recompose(title, imageVector, capturedIsPro, onActionClick, capturedModifier, changed, defaults, (Composer) restartComposer, ((Integer) restartFlags).intValue());
                }
            });
        }
    }

    /**
     * Adapts the caller's Function0 to return Unit, so the remembered lambda has a value to give
     * back.
     */
    private static final Unit invokeAction(Function0 onActionClick) {
        onActionClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit recompose(String title, ImageVector imageVector, boolean isPro, Function0 onActionClick, Modifier modifier, int changed1, int changed2, Composer composer, int changed) {
        // Setting bit 0 forces the body to run; the skip test in ActionShortcutCell then cannot
        // match 9362.
        ActionShortcutCell(title, imageVector, isPro, onActionClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), changed2);
        return Unit.INSTANCE;
    }
}
