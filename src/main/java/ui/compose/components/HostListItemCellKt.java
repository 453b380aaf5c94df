/*
 * Renders one host or group cell: a rounded, clickable box with a full-width row holding a 34-unit
 * rounded icon tile, a 10-unit spacer, and a column with a one-line header and subtitle.
 * HostListItemCell derives a dirty flag word from the caller's change flags and the default bits,
 * then skips or emits four nested layout nodes. The nodes are the outer Box, the Row, the icon Box
 * and the Column, and they are closed in reverse order. A remembered click lambda sends the item's
 * type and id to onClickAction. A restart callback re-enters the function through onRecompose and
 * recompose.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.hosticon.HostIcon;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextOverflow;

import palette.Palette;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class HostListItemCellKt {
    /**
     * Public entry for the restart callback. The passed flag value is ignored in favor of the
     * original caller flags held in the lambda.
     */
    public static Unit onRecompose(GroupHostItemData itemData, Function2 onClickAction, androidx.compose.ui.Modifier modifier, int i, int i2, Composer composer, int changed) {
        return recompose(itemData, onClickAction, modifier, i, i2, composer, changed);
    }

    /**
     * itemData and onClickAction must be non-null. modifier is optional, and bit 2 of i2 marks it
     * as defaulted to the empty Modifier.
     */
    public static final void HostListItemCell(GroupHostItemData itemData, Function2 onClickAction, androidx.compose.ui.Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer cellComposer = composer.startRestartGroup(-1980475514);
        // itemData uses flag bits 1 to 3, onClickAction bits 4 to 6, and modifier bits 7 to 9. An
        // undecided slot becomes the "changed" value (4, 32, 256) or the "same" value (2, 16,
        // 128). itemData is compared with changed and onClickAction by instance identity.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (cellComposer.changed(itemData) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= cellComposer.changedInstance(onClickAction) ? 32 : 16;
        }
        int modifierDefault = i2 & 4;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            i3 |= 384;
            actualModifier = modifier;
        } else if ((i & 384) == 0) {
            actualModifier = modifier;
            i3 |= cellComposer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // With no force bit and every slot showing its "same" bit, the masked value is 2|16|128 =
        // 146. If the composer allows skipping, the cell keeps its previous output.
        if ((i3 & 147) == 146 && cellComposer.getSkipping()) {
            cellComposer.skipToGroupEnd();
        } else {
            // The default is substituted only in the body. The restart callback captures the
            // substituted value but still passes i2.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1980475514, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.HostListItemCell (HostListItemCell.kt:38)");
            }
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(16);
            HostIcon hostIcon = itemData.getHostIcon();
            // The clip comes before clickable, so the click indication is confined to the 16-unit
            // rounded corners.
            androidx.compose.ui.Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(actualModifier, shape);
            // Click handler is remembered until the item data or the action changes
            cellComposer.startReplaceGroup(-1633490746);
            // invalid is 1 when itemData's slot reads 4 or onClickAction's slot reads 32, meaning
            // either one changed. Slots of 6 or 48, which mark static values, keep the cached
            // lambda.
            int invalid = ((i3 & 14) == 4 ? 1 : 0) | ((i3 & 112) == 32 ? 1 : 0);
            Object cached = cellComposer.rememberedValue();
            // Composer.Companion.getEmpty marks a slot that has never been filled. On first
            // composition a lambda is created even when invalid is 0.
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                cached = (Function0) () -> invokeClickAction(onClickAction, itemData);
                cellComposer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            cellComposer.endReplaceGroup();
            androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(clippedModifier, false, null, null, null, onClick, 15, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // The outer Box aligns its children at top start and does not propagate minimum
            // constraints, which is the false argument.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            androidx.compose.runtime.CompositionLocalMap localMap = cellComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cellComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if (cellComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Each of the four nodes follows the same steps: start a reusable node, create it only
            // while inserting, then set the measure policy, composition locals, key hash only when
            // it changes, and modifier.
            cellComposer.startReusableNode();
            if (cellComposer.getInserting()) {
                cellComposer.createNode(factory);
            } else {
                cellComposer.useNode();
            }
            Composer boxUpdater = cellComposer;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), hashCode)) {
                boxUpdater.updateRememberedValue(hashCode);
                boxUpdater.apply(hashCode, setHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // themedColor picks between the two cell background palette colors. The same rounded
            // shape is used for the background, so it matches the outer clip.
            androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(modifierCompanion,
                    themecolor.ThemedColorKt.themedColor(palette.AppColors.getCellBackgroundPrimary(), palette.AppColors.getCellBackgroundSecondary(), cellComposer, 54), shape), 0.0f, 1, null);
            float f = 10;
            // 10 is used for the row padding, the icon tile's corner radius and the spacer width.
            androidx.compose.ui.Modifier paddedRowModifier = bridges.FoundationLayoutBridges.padding(rowModifier, f);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, cellComposer, 48);
            int rowHashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = cellComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(cellComposer, paddedRowModifier);
            Function0 rowFactory = nodeCompanion.getConstructor();
            if (cellComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            cellComposer.startReusableNode();
            if (cellComposer.getInserting()) {
                cellComposer.createNode(rowFactory);
            } else {
                cellComposer.useNode();
            }
            Composer rowUpdater = cellComposer;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 rowSetHash = nodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHashCode)) {
                rowUpdater.updateRememberedValue(rowHashCode);
                rowUpdater.apply(rowHashCode, rowSetHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon tile is sized 34 before it is clipped to a 10-unit rounded shape, and then
            // filled with the host icon's background color. The later size and clip calls would
            // not change the tile's bounds.
            androidx.compose.ui.Modifier iconBoxModifier = bridges.FoundationBridges.background$default(androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.size(modifierCompanion,
                    34), bridges.FoundationShapeBridges.RoundedCornerShape(f)), hostIcon.getBackground(), null, 2, null);
            MeasurePolicy iconBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int iconBoxHashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            androidx.compose.runtime.CompositionLocalMap iconBoxLocalMap = cellComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier iconBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(cellComposer, iconBoxModifier);
            Function0 iconBoxFactory = nodeCompanion.getConstructor();
            if (cellComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            cellComposer.startReusableNode();
            if (cellComposer.getInserting()) {
                cellComposer.createNode(iconBoxFactory);
            } else {
                cellComposer.useNode();
            }
            Composer iconBoxUpdater = cellComposer;
            bridges.RuntimeBridges.set(iconBoxUpdater, iconBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(iconBoxUpdater, iconBoxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 iconBoxSetHash = nodeCompanion.getSetCompositeKeyHash();
            if (iconBoxUpdater.getInserting() || !Intrinsics.areEqual(iconBoxUpdater.rememberedValue(), iconBoxHashCode)) {
                iconBoxUpdater.updateRememberedValue(iconBoxHashCode);
                iconBoxUpdater.apply(iconBoxHashCode, iconBoxSetHash);
            }
            bridges.RuntimeBridges.set(iconBoxUpdater, iconBoxMaterialized, nodeCompanion.getSetModifier());
            androidx.compose.ui.graphics.vector.ImageVector icon = hostIcon.getIcon(cellComposer, 0);
            long tint = hostIcon.getTint();
            // The 14-unit glyph is centered in the 34-unit tile through the box scope of the outer
            // Box. It has no content description, and 48 marks that null argument as static.
            bridges.Material3Bridges.Icon(icon, null, boxScope.align(bridges.FoundationLayoutBridges.size(modifierCompanion, 14), alignment.getCenter()), tint, cellComposer, 48, 0);
            // This closes only the icon tile, so the spacer and column that follow are added to
            // the Row.
            cellComposer.endNode();
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, f), cellComposer, 6);
            // The column stacks its children from the top and aligns them at start. Its modifier
            // is just the empty Modifier.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), cellComposer, 0);
            int columnHashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = cellComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(cellComposer, modifierCompanion);
            Function0 columnFactory = nodeCompanion.getConstructor();
            if (cellComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            cellComposer.startReusableNode();
            if (cellComposer.getInserting()) {
                cellComposer.createNode(columnFactory);
            } else {
                cellComposer.useNode();
            }
            Composer columnUpdater = cellComposer;
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 columnSetHash = nodeCompanion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHashCode)) {
                columnUpdater.updateRememberedValue(columnHashCode);
                columnUpdater.apply(columnHashCode, columnSetHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String headerText = itemData.getHeaderText();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle headerStyle = appTheme.getTypography(cellComposer, 6).getTitleStyle();
            long headerColor = appTheme.getColors(cellComposer, 6).getTextPrimary();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // The 1 passed before the trailing flags limits the header to one line, and the
            // ellipsis overflow truncates longer text.
            bridges.Material3Bridges.Text(headerText, null, headerColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, headerStyle, cellComposer, 0, 24960, 110586);
            String subtitle = itemData.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(cellComposer, 6).getSubtitleStyle();
            // The subtitle uses the same one-line ellipsis layout, with the secondary text color
            // and the subtitle style.
            bridges.Material3Bridges.Text(subtitle, null, appTheme.getColors(cellComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, subtitleStyle, cellComposer, 0, 24960, 110586);
            // These three calls close the Column, the Row and the outer Box, in that order. They
            // must match the three nodes still open.
            cellComposer.endNode();
            cellComposer.endNode();
            cellComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs a restart callback.
        ScopeUpdateScope scope = cellComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = actualModifier;
            // Re-runs this composable when its scope is recomposed
            scope.updateScope((nextComposer, updatedFlags) -> onRecompose(itemData, onClickAction, finalModifier, i, i2, nextComposer, updatedFlags));
        }
    }

    /**
     * The item's type and id are passed in that order as the two arguments of the caller's action.
     */
    private static final Unit invokeClickAction(Function2 onClickAction, GroupHostItemData itemData) {
        onClickAction.invoke(itemData.getItemType(), itemData.getId());
        return Unit.INSTANCE;
    }

    private static final Unit recompose(GroupHostItemData itemData, Function2 onClickAction, androidx.compose.ui.Modifier modifier, int i, int i2, Composer composer, int changed) {
        // i | 1 sets the force bit on the original flags, so the restarted call recomposes instead
        // of skipping.
        HostListItemCell(itemData, onClickAction, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
