/*
 * Renders a sectioned, multi-select list of hosts and groups as a lazy vertical grid.
 * GroupsAndMultiSelectHostsList takes a map from section header to item list, and gridContent
 * turns each entry into a full-width header row followed by one cell per item. Every row is keyed
 * from the header title and the item identity. Each cell is SelectableHostListItemCell, which
 * keeps its own selected flag, toggles it on click and then forwards the item type and id to the
 * shared callback. The cell also animates a card flip around the vertical axis that swaps the host
 * icon for a check mark once the angle passes 90 degrees, and the restart helpers let the runtime
 * replay either composable.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.hosticon.HostIcon;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import rl.ThemeBrushes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import palette.ColorPalette;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.draw.ClipKt;

public abstract class GroupsAndMultiSelectHostsListKt {
    /**
     * Changed flags give each argument a three-bit slot starting at bit 1, with bit 0 as a force
     * flag. Default flags mark arguments the caller left out, and only the modifier has a real
     * default. The body builds the columns, spacing, background and remembered content, then hands
     * them to LazyVerticalGrid.
     */
    public static final void GroupsAndMultiSelectHostsList(Map list, boolean isSelected, Function2 onClickAction, Modifier modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer composerStartRestartGroup = composer.startRestartGroup(1626330530);
        // A set default bit ORs both flag bits of that slot (6 here), so the argument is not
        // compared and still satisfies the skip test.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // Without caller knowledge the map is compared by instance, giving 4 for a new
            // instance and 2 for the same one. A map mutated in place keeps its instance and reads
            // as unchanged.
            dirty = (composerStartRestartGroup.changedInstance(list) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            // isSelected is compared by value, so 32 means it flipped and 16 means it held.
            dirty |= composerStartRestartGroup.changed(isSelected) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickAction) ? 256 : 128;
        }
        // Only the modifier default is acted on: when its bit is set, the run path swaps in
        // Modifier.Companion before use.
        int modifierDefault = defaultFlags & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changedFlags & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The body is skipped only when bit 0 is clear, every slot's low bit is set and the
        // composer is skipping. Example: list 2, isSelected 16, onClickAction 128 and modifier
        // 1024 give dirty 1170, and 1170 & 1171 = 1170, so the previous output stays. A new map
        // instance gives 4 instead of 2, the total becomes 1172, 1172 & 1171 = 1168, and the body
        // runs.
        if ((dirty & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1626330530, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList (GroupsAndMultiSelectHostsList.kt:55)");
            }
            // GridCells.Adaptive fits as many columns as the width allows, with
            // GroupsAndHostsList.getListMaxWidth() as the size handed to it.
            GridCells columns = bridges.FoundationLazyGridBridges.Adaptive(GroupsAndHostsList.getListMaxWidth());
            Arrangement arrangement = Arrangement.INSTANCE;
            // The same 10 spacing separates rows and columns and also pads the grid.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
            Arrangement.HorizontalOrVertical horizontalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
            long background;
            // Each branch reads its color inside its own replace group, so the two theme lookups
            // keep separate slots when isSelected flips.
            if (isSelected) {
                composerStartRestartGroup.startReplaceGroup(-1512734328);
                background = AppTheme.INSTANCE.getColors(composerStartRestartGroup, 6).getSelectedBackground();
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-1512641080);
                background = AppTheme.INSTANCE.getColors(composerStartRestartGroup, 6).getUnselectedBackground();
                composerStartRestartGroup.endReplaceGroup();
            }
            // The background comes before fillMaxSize and padding in the chain, so the color
            // covers the whole area including the padding around the grid.
            Modifier modifierFilled = bridges.FoundationLayoutBridges.fillMaxSize$default(bridges.FoundationBridges.background$default(modifier2, background, null, 2, null), 0.0f, 1, null);
            float fM = spacing;
            Modifier modifierPadding = bridges.FoundationLayoutBridges.padding(modifierFilled, spacing, fM);
            composerStartRestartGroup.startReplaceGroup(-1633490746);
            // The content lambda is rebuilt only when the map instance changes or onClickAction is
            // flagged changed ((dirty & 896) == 256). isSelected is left out because the content
            // never reads it.
            boolean zChanged = composerStartRestartGroup.changedInstance(list) | ((dirty & 896) == 256);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // An empty slot on first composition also forces the lambda to be created and stored.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = (Function1) scope -> gridContent(list, onClickAction, (LazyGridScope) scope);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 content = (Function1) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // The grid calls the remembered content to build its item list, and the padded,
            // colored modifier and both spacings shape the layout around it.
            LazyGridDslKt.LazyVerticalGrid(columns, modifierPadding, null, null, false, verticalArrangement, horizontalArrangement, null, false, null, content, composerStartRestartGroup, 1769472, 0, 924);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when the runtime may need to run this function
        // again. The lambda registered on it replays the call with the captured arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier restartModifier = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, force) -> restartGroupsAndMultiSelectHostsList(list, isSelected, onClickAction, restartModifier, changedFlags, defaultFlags, nextComposer, force));
        }
    }

    /**
     * Builds the grid's items in the map's iteration order, so each section contributes one header
     * followed by its entries. An empty map yields an empty grid, and a section with an empty list
     * still shows its header.
     */
    private static final Unit gridContent(Map map, Function2 onClickAction, LazyGridScope LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            GroupsAndHostsHeader groupsAndHostsHeader = (GroupsAndHostsHeader) entry.getKey();
            List list = (List) entry.getValue();
            // The header key is the hash of "header" followed by the title, so two sections with
            // equal titles produce equal keys. LazyVerticalGrid rejects duplicate keys, so titles
            // must differ between sections.
            LazyVerticalGrid.item(("header" + groupsAndHostsHeader.getTitle()).hashCode(), (Function1) spanScope -> fullLineSpan((LazyGridItemSpanScope) spanScope), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-981624911, true, new HeaderItemContent(groupsAndHostsHeader)));
            // Item keys include the section title, so the same host listed under two sections
            // still gets distinct keys.
            Function1 keyFunction = item -> itemKey(groupsAndHostsHeader, (GroupHostItemData) item);
            // Every item reports a null content type, so all cells fall into one shared type for
            // reuse.
            NullKeyFunction nullContentType = NullKeyFunction.INSTANCE;
            // The key and type adapters turn the grid's index into the list entry before applying
            // their function. GroupItemsContent draws the cell, and all three read the same list.
            LazyVerticalGrid.items(list.size(), new ItemKeyFunction(keyFunction, list), null, new ItemContentTypeFunction(nullContentType, list), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1117249557, true, new GroupItemsContent(list, onClickAction)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the grid's maximum line span so the header takes a whole row whatever the column
     * count.
     */
    private static final GridItemSpan fullLineSpan(LazyGridItemSpanScope item) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        return (GridItemSpan) bridges.FoundationLazyGridBridges.GridItemSpan(item.getMaxLineSpan());
    }

    private static final Object itemKey(GroupsAndHostsHeader groupsAndHostsHeader, GroupHostItemData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The key concatenates the string forms of the item type and id. Example: title "Prod", an
        // item type whose string form is H and id 7 give "item//Prod:H7".hashCode().
        return ("item//" + groupsAndHostsHeader.getTitle() + ":" + it.getItemType() + it.getId()).hashCode();
    }

    /**
     * Called when the restart scope is invalidated. The force argument is unused; instead bit 0 is
     * ORed into the saved changed flags, which fails the skip test so the body runs again.
     */
    private static final Unit restartGroupsAndMultiSelectHostsList(Map list, boolean isSelected, Function2 onClickAction, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int force) {
        GroupsAndMultiSelectHostsList(list, isSelected, onClickAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Draws one selectable host card. Flag handling mirrors the list: slots 2/4 for itemData,
     * 16/32 for onClickAction and 128/256 for the modifier. itemData is compared with equals
     * through changed, and the callback is compared by instance.
     */
    public static final void SelectableHostListItemCell(GroupHostItemData itemData, Function2 onClickAction, Modifier modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer composerStartRestartGroup = composer.startRestartGroup(1018381920);
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(itemData) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickAction) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changedFlags & 384) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Example: unchanged data (2), unchanged callback (16) and default modifier (384) give
        // 402, and 402 & 147 = 146, so the cell is skipped while the composer is skipping.
        if ((dirty & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1018381920, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SelectableHostListItemCell (GroupsAndMultiSelectHostsList.kt:104)");
            }
            // The local selection state is keyed on the item's hash. New data with a different
            // hash resets it to that data's isSelected value, while data with the same hash keeps
            // whatever the user toggled.
            int iHashCode = itemData.hashCode();
            composerStartRestartGroup.startReplaceGroup(5004770);
            boolean zChanged = composerStartRestartGroup.changed(iHashCode);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = bridges.RuntimeBridges.mutableStateOf$default(Boolean.valueOf(itemData.isSelected()), null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            // The target angle is 180 while selected and 0 otherwise. The tween is linear over 400
            // ms, so a flip from 0 reaches 90 degrees at 200 ms.
            State stateAnimateFloatAsState = AnimateAsStateKt.animateFloatAsState(isSelectedState(mutableState) ? 180.0f : 0.0f, bridges.AnimationCoreBridges.tween$default(400, 0, EasingKt.getLinearEasing(), 2, null), 0.0f, "flip_rotation", null, composerStartRestartGroup, 3072, 20);
            // This 16-corner shape is used both to clip the clickable card and to shape its
            // gradient background.
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(16);
            HostIcon hostIcon = itemData.getHostIcon();
            Modifier modifierClip = ClipKt.clip(modifier2, shape);
            composerStartRestartGroup.startReplaceGroup(-1746271574);
            // The click handler is rebuilt when the state object changes, when onClickAction is
            // flagged changed ((dirty & 112) == 32), or when itemData is flagged changed ((dirty &
            // 14) == 4).
            boolean zChanged2 = composerStartRestartGroup.changed(mutableState) | ((dirty & 112) == 32) | ((dirty & 14) == 4);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // A click first flips the local state, which retargets the animation, and then
                // reports the item's type and id to the caller.
                objRememberedValue2 = (Function0) () -> onItemClick(onClickAction, itemData, mutableState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0 onClick = (Function0) objRememberedValue2;
            composerStartRestartGroup.endReplaceGroup();
            // clickable comes after clip in the chain, so only the rounded area reacts and any
            // indication is clipped to it.
            Modifier modifierClickable = bridges.FoundationBridges.clickable$default(modifierClip, false, null, null, null, onClick, 15, null);
            Alignment.Companion alignment = Alignment.Companion;
            // Every layout node below goes through the same steps. It takes a measure policy, key
            // hash, composition locals and materialized modifier, checks for an applier, creates
            // or reuses the node, then writes each property.
            MeasurePolicy measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMapBox = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializedBox = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierClickable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructorBox = companion.getConstructor();
            // invalidApplier throws, so node creation is reached only with an applier present.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are rewritten.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructorBox);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer boxUpdater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(boxUpdater, measurePolicyBox, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, localMapBox, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHashBox = companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids a redundant node update on each pass.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(iHashCode2))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(iHashCode2));
                boxUpdater.apply(Integer.valueOf(iHashCode2), setKeyHashBox);
            }
            bridges.RuntimeBridges.set(boxUpdater, modifierMaterializedBox, companion.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical rowAlignment = alignment.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The gradient fills the card width under the same 16-corner shape. Because the 10
            // padding is applied after it in the chain, the gradient shows through the padding.
            Modifier modifierBackground = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(modifierCompanion, ThemeBrushes.verticalGradient(ColorPalette.gradientStart(), ColorPalette.gradientEnd(), composerStartRestartGroup, 54), shape, 0.0f, 4, null), 0.0f, 1, null);
            float spacing = 10;
            Modifier modifierRow = bridges.FoundationLayoutBridges.padding(modifierBackground, spacing);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children of the row are centered vertically and packed from the start.
            MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composerStartRestartGroup, 48);
            int iHashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMapRow = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializedRow = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierRow);
            Function0 constructorRow = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructorRow);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer rowUpdater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(rowUpdater, measurePolicyRow, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, localMapRow, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHashRow = companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(iHashCode3))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(iHashCode3));
                rowUpdater.apply(Integer.valueOf(iHashCode3), setKeyHashRow);
            }
            bridges.RuntimeBridges.set(rowUpdater, modifierMaterializedRow, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float iconSize = 40;
            // The outer 40-size box carries the flip, so its graphics layer rotates it together
            // with everything inside it.
            Modifier modifierFlip = ClipKt.clip(bridges.FoundationLayoutBridges.size(modifierCompanion, iconSize), bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
            composerStartRestartGroup.startReplaceGroup(5004770);
            boolean zChanged3 = composerStartRestartGroup.changed(stateAnimateFloatAsState);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                // The angle is read each time the layer block runs. The block itself is rebuilt
                // only when a different State object arrives.
                objRememberedValue3 = (Function1) layer -> applyFlipRotation(stateAnimateFloatAsState, (GraphicsLayerScope) layer);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            Function1 flipLayer = (Function1) objRememberedValue3;
            composerStartRestartGroup.endReplaceGroup();
            Modifier modifierGraphicsLayer = GraphicsLayerModifierKt.graphicsLayer(modifierFlip, flipLayer);
            MeasurePolicy measurePolicyFlipBox = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int iHashCode4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMapFlipBox = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializedFlipBox = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierGraphicsLayer);
            Function0 constructorFlipBox = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructorFlipBox);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer flipBoxUpdater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(flipBoxUpdater, measurePolicyFlipBox, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(flipBoxUpdater, localMapFlipBox, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHashFlipBox = companion.getSetCompositeKeyHash();
            if (flipBoxUpdater.getInserting() || !Intrinsics.areEqual(flipBoxUpdater.rememberedValue(), Integer.valueOf(iHashCode4))) {
                flipBoxUpdater.updateRememberedValue(Integer.valueOf(iHashCode4));
                flipBoxUpdater.apply(Integer.valueOf(iHashCode4), setKeyHashFlipBox);
            }
            bridges.RuntimeBridges.set(flipBoxUpdater, modifierMaterializedFlipBox, companion.getSetModifier());
            // The inner box repeats the size and clip so that its background color takes the same
            // rounded square.
            Modifier modifierIconBox = ClipKt.clip(bridges.FoundationLayoutBridges.size(modifierCompanion, iconSize), bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
            composerStartRestartGroup.startReplaceGroup(-752075390);
            // The front side shows the host icon colors until the card has turned past half way
            long iconBackground = getRotationValue(stateAnimateFloatAsState) <= 90.0f ? hostIcon.getBackground() : AppTheme.INSTANCE.getColors(composerStartRestartGroup, 6).getIconBackground();
            composerStartRestartGroup.endReplaceGroup();
            // The color chosen above reads the animated angle during composition, so the cell
            // recomposes as the flip runs.
            Modifier modifierIconBackground = bridges.FoundationBridges.background$default(modifierIconBox, iconBackground, null, 2, null);
            MeasurePolicy measurePolicyIconBox = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int iHashCode5 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMapIconBox = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializedIconBox = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierIconBackground);
            Function0 constructorIconBox = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructorIconBox);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer iconBoxUpdater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(iconBoxUpdater, measurePolicyIconBox, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(iconBoxUpdater, localMapIconBox, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHashIconBox = companion.getSetCompositeKeyHash();
            if (iconBoxUpdater.getInserting() || !Intrinsics.areEqual(iconBoxUpdater.rememberedValue(), Integer.valueOf(iHashCode5))) {
                iconBoxUpdater.updateRememberedValue(Integer.valueOf(iHashCode5));
                iconBoxUpdater.apply(Integer.valueOf(iHashCode5), setKeyHashIconBox);
            }
            bridges.RuntimeBridges.set(iconBoxUpdater, modifierMaterializedIconBox, companion.getSetModifier());
            composerStartRestartGroup.startReplaceGroup(285576151);
            // The same 90-degree threshold as the background applies here. Example: at 200 ms the
            // angle is exactly 90 and the host icon still shows; just after that the check mark
            // appears.
            ImageVector icon = getRotationValue(stateAnimateFloatAsState) <= 90.0f ? hostIcon.getIcon(composerStartRestartGroup, 0) : androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE);
            composerStartRestartGroup.endReplaceGroup();
            // The tint stays the host icon's tint on both sides of the card.
            long tint = hostIcon.getTint();
            // The 20-size icon is centered in the 40-size box.
            Modifier modifierIcon = boxScope.align(bridges.FoundationLayoutBridges.size(modifierCompanion, 20), alignment.getCenter());
            composerStartRestartGroup.startReplaceGroup(5004770);
            boolean zChanged4 = composerStartRestartGroup.changed(stateAnimateFloatAsState);
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                // Like the flip layer, this block is keyed on the State object.
                objRememberedValue4 = (Function1) layer -> applyIconCounterRotation(stateAnimateFloatAsState, (GraphicsLayerScope) layer);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            Function1 counterLayer = (Function1) objRememberedValue4;
            composerStartRestartGroup.endReplaceGroup();
            // The counter-rotation layer is applied to the icon alone, inside the already rotated
            // box.
            bridges.Material3Bridges.Icon(icon, null, GraphicsLayerModifierKt.graphicsLayer(modifierIcon, counterLayer), tint, composerStartRestartGroup, 48, 0);
            // These two endNode calls close the icon box and then the flip box, matching the order
            // of their startReusableNode calls. A mismatch would attach later children to the
            // wrong parent.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            // A 10-wide spacer separates the icon from the text column.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composerStartRestartGroup, 6);
            MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composerStartRestartGroup, 0);
            int iHashCode6 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMapColumn = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializedColumn = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierCompanion);
            Function0 constructorColumn = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructorColumn);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer columnUpdater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(columnUpdater, measurePolicyColumn, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, localMapColumn, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHashColumn = companion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(iHashCode6))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(iHashCode6));
                columnUpdater.apply(Integer.valueOf(iHashCode6), setKeyHashColumn);
            }
            bridges.RuntimeBridges.set(columnUpdater, modifierMaterializedColumn, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The column lays out the title and subtitle from the top, aligned to the start.
            String headerText = itemData.getHeaderText();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle titleStyle = appTheme.getTypography(composerStartRestartGroup, 6).getTitleStyle();
            long titleColor = appTheme.getColors(composerStartRestartGroup, 6).getTitleColor();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // The title uses the theme's title style and color, with ellipsis overflow and a
            // one-line limit so long names do not wrap.
            bridges.Material3Bridges.Text(headerText, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, titleStyle, composerStartRestartGroup, 0, 24960, 110586);
            String subtitle = itemData.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(composerStartRestartGroup, 6).getSubtitleStyle();
            // The subtitle gets the same one-line ellipsis handling, with the subtitle style and
            // color.
            bridges.Material3Bridges.Text(subtitle, null, appTheme.getColors(composerStartRestartGroup, 6).getSubtitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, subtitleStyle, composerStartRestartGroup, 0, 24960, 110586);
            // These three calls close the column, the row and the outer clickable box, in that
            // order.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the same kind of replay for the cell when the runtime may need to run it
        // again.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier restartModifier = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, force) -> restartSelectableHostListItemCell(itemData, onClickAction, restartModifier, changedFlags, defaultFlags, nextComposer, force));
        }
    }

    /**
     * The animated State holds a boxed Float, so this unboxes the current angle.
     */
    private static final float getRotationValue(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Toggles the local flag and then invokes the callback with the item type first and the id
     * second. The new flag value is not passed to the callback.
     */
    private static final Unit onItemClick(Function2 onClickAction, GroupHostItemData groupHostItemData, MutableState mutableState) {
        setSelectedState(mutableState, !isSelectedState(mutableState));
        onClickAction.invoke(groupHostItemData.getItemType(), groupHostItemData.getId());
        return Unit.INSTANCE;
    }

    /**
     * Rotates the layer around the vertical axis by the current angle. The camera distance is 12
     * times the density, so at density 2.0 it is 24.
     */
    private static final Unit applyFlipRotation(State state, GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.setRotationY(getRotationValue(state));
        graphicsLayer.setCameraDistance(graphicsLayer.getDensity() * 12.0f);
        return Unit.INSTANCE;
    }

    // Turns the icon back once the card shows its reverse side so it is not mirrored
    private static final Unit applyIconCounterRotation(State state, GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // At exactly 90 degrees no counter-rotation is applied, matching the "<= 90" test that
        // picks the icon and background.
        if (getRotationValue(state) > 90.0f) {
            graphicsLayer.setRotationY(180.0f);
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays the cell with bit 0 forced on in its changed flags, in the same way as the list's
     * restart helper.
     */
    private static final Unit restartSelectableHostListItemCell(GroupHostItemData groupHostItemData, Function2 function2, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int force) {
        SelectableHostListItemCell(groupHostItemData, function2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the remembered selection flag.
     */
    private static final boolean isSelectedState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Writing the flag makes its readers recompose, and one of them is the animation target.
     */
    private static final void setSelectedState(MutableState mutableState, boolean selected) {
        mutableState.setValue(Boolean.valueOf(selected));
    }
}
