/*
 * Draws a clickable top-bar breadcrumb, made of a group icon, the current title and a drop-down
 * arrow in a rounded, centered row, and, when asked, the group selection drop-down next to it.
 * GroupBreadcrumbsTopBarContent first builds per-parameter change flags and skips itself when none
 * changed. Otherwise it fills omitted optional arguments with remembered no-op callbacks and a
 * false menu flag, then emits the row's layout node by hand and composes its children. Tapping the
 * row runs the caller's onClick through a remembered wrapper. The drop-down receives the expanded
 * flag, the items, the dismiss callback and the selection callback. Before returning, the method
 * registers a restart lambda that calls back into it through GroupBreadcrumbsTopBarContentUpdate
 * with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;

public abstract class GroupBreadcrumbsTopBarContentKt {
    /**
     * changed packs the caller's information per parameter in three-bit slots after a force bit at
     * bit 0: title at bits 1–2, onClick at 4–5, showGroupsMenu at 7–8, groupsMenuExpanded at
     * 10–11, groupItems at 13–14, onDismissGroupBreadcrumb at 16–17 and onGroupSelected at 19–20.
     * defaults has one bit per parameter, in declaration order, for arguments the caller left out.
     * Only onClick, showGroupsMenu and onGroupSelected get substitute values below. The other
     * default bits only mark their slot as static and keep the passed value.
     */
    public static final void GroupBreadcrumbsTopBarContent(String title, Function0 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, Function0 onDismissGroupBreadcrumb, kotlin.jvm.functions.Function1 onGroupSelected,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        // groupItems and onDismissGroupBreadcrumb fail with an exception when null. The other
        // references are not checked here, and a null title is later shown as empty text.
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        // Opens a restart group under a fixed key. Both the skip path and the full path reach
        // endRestartGroup at the end, so the group is always closed.
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(1167163498);
        // An omitted title sets both bits of its slot. Otherwise, if the caller sent no
        // information for the slot, the value is compared with the last composition: 4 means
        // different and 2 means the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if ((changed & 0x30) == 0) {
            clickAction = onClick;
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        int showGroupsMenuDefault = defaults & 4;
        if (showGroupsMenuDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.changed(showGroupsMenu) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerStartRestartGroup.changed(groupsMenuExpanded) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(groupItems) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onDismissGroupBreadcrumb) ? 131072 : 65536;
        }
        int onGroupSelectedDefault = defaults & 0x40;
        kotlin.jvm.functions.Function1 groupSelectedAction;
        if (onGroupSelectedDefault != 0) {
            dirty |= 0x180000;
            groupSelectedAction = onGroupSelected;
        } else if ((0x180000 & changed) == 0) {
            groupSelectedAction = onGroupSelected;
            dirty |= composerStartRestartGroup.changedInstance(onGroupSelected) ? 1048576 : 524288;
        } else {
            groupSelectedAction = onGroupSelected;
        }
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x92493) == 599186 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Substitutes are resolved only when the body runs. remember keeps a single no-op
            // instance across recompositions, so later identity checks on it report it as
            // unchanged.
            if (onClickDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpBreadcrumbAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                clickAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (showGroupsMenuDefault != 0) {
                // When showGroupsMenu is omitted, the drop-down is not composed at all.
                showGroupsMenu = false;
            }
            if (onGroupSelectedDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (kotlin.jvm.functions.Function1) groupId -> ignoreGroupSelection((Long) groupId);
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                groupSelectedAction = (kotlin.jvm.functions.Function1) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1167163498, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent (GroupBreadcrumbsTopBarContent.kt:41)");
            }
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getCenter();
            androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            float spacing = 10;
            // The clip comes before clickable in the chain, so the click indication is drawn
            // inside the rounded shape of radius 10.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(modifierCompanion, bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
            composerStartRestartGroup.startReplaceGroup(5004770);
            // A value of 32 in bits 4–6 means onClick was reported different above. Only then, or
            // on first composition, is the wrapper rebuilt around the new callback. A "same"
            // report (16) or a "default" report (48) keeps the remembered wrapper.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerStartRestartGroup.rememberedValue();
            if (clickChanged != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Function0 clickTarget = clickAction;
                remembered = (Function0) () -> invokeClick(clickTarget);
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composerStartRestartGroup.endReplaceGroup();
            // The row takes only the width of its content and is centered horizontally. The
            // clickable options other than the handler are left at their defaults.
            androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.wrapContentWidth$default(
                    bridges.FoundationBridges.clickable$default(clipped, false, null, null, null, clickHandler, 15, null),
                    alignmentCompanion.getCenterHorizontally(), false, 2, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A layout node can only be emitted with an applier, and invalidApplier throws
            // otherwise.
            if (composerStartRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, and only the setters below update it.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer updater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the value remembered on the last pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Children in order: a 10 spacer, a 20 group icon, a 10 spacer, the title, a 5 spacer
            // and a 24 drop-down arrow. Both icons share the same content description.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composerStartRestartGroup, 6);
            bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_group, composerStartRestartGroup, 6),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    bridges.FoundationLayoutBridges.size(modifierCompanion, 20), 0L, composerStartRestartGroup, 384, 8);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composerStartRestartGroup, 6);
            // A null title renders as an empty string instead of failing.
            String text = title == null ? "" : title;
            // Weight 1 without fill lets the title take up to the width the fixed-size children
            // leave over. A long title is cut to one line with an ellipsis and does not push the
            // arrow out of the row.
            androidx.compose.ui.Modifier weighted = rowScope.weight(modifierCompanion, 1.0F, false);
            float smallSpacing = 5;
            float endPadding = smallSpacing;
            // Padding mask 1 leaves start at its default. Top, end and bottom are 5 each.
            bridges.Material3Bridges.Text(text, bridges.FoundationLayoutBridges.padding$default(weighted, 0.0F, smallSpacing, endPadding, smallSpacing, 1, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null,
                    com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getTitle(), composerStartRestartGroup, 0, 24960, 110588);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, smallSpacing), composerStartRestartGroup, 6);
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    bridges.FoundationLayoutBridges.size(modifierCompanion, 24), 0L, composerStartRestartGroup, 384, 8);
            composerStartRestartGroup.endNode();
            // The drop-down gets its change flags from dirty >> 9 & 0x1ffe. groupsMenuExpanded's
            // slot moves from bits 10–11 to 1–2, groupItems from 13–14 to 4–5,
            // onDismissGroupBreadcrumb from 16–17 to 7–8 and the selection callback from 19–20 to
            // 10–11. The force bit is dropped.
            if (showGroupsMenu) {
                GroupSelectionDropdownKt.GroupSelectionDropdown(groupsMenuExpanded, groupItems,
                        onDismissGroupBreadcrumb, groupSelectedAction, composerStartRestartGroup, dirty >> 9 & 0x1ffe);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The resolved callbacks and flag are held in final locals for the restart lambda.
        // defaults is passed on unchanged, so a restart resolves omitted arguments again and gets
        // the same remembered instances.
        Function0 finalClickAction = clickAction;
        // A null scope means nothing read in this group can trigger a restart, so no lambda is
        // registered.
        ScopeUpdateScope scope = composerStartRestartGroup.endRestartGroup();
        if (scope != null) {
            boolean finalShowGroupsMenu = showGroupsMenu;
            kotlin.jvm.functions.Function1 finalGroupSelectedAction = groupSelectedAction;
            scope.updateScope((nextComposer, force) -> GroupBreadcrumbsTopBarContentUpdate(title, finalClickAction,
                    finalShowGroupsMenu, groupsMenuExpanded, groupItems, onDismissGroupBreadcrumb,
                    finalGroupSelectedAction, changed, defaults, nextComposer,
                    force));
        }
    }

    private static final Unit noOpBreadcrumbAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreGroupSelection(Long groupId) {
        return Unit.INSTANCE;
    }

    /**
     * Runs the caller's click. A new wrapper around it is built only when onClick is reported
     * changed.
     */
    private static final Unit invokeClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. changed | 1 sets the force bit, so the rerun does not take the skip
     * path even if every argument is the same.
     */
    private static final Unit GroupBreadcrumbsTopBarContentUpdate(String title, Function0 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, Function0 onDismissGroupBreadcrumb, kotlin.jvm.functions.Function1 onGroupSelected,
            int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        GroupBreadcrumbsTopBarContent(title, onClick, showGroupsMenu, groupsMenuExpanded, groupItems,
                onDismissGroupBreadcrumb, onGroupSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
