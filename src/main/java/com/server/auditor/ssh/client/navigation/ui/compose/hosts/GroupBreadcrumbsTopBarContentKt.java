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

import w0.b_2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;

public abstract class GroupBreadcrumbsTopBarContentKt {
    /**
     * Clickable top bar row showing a group icon, the title and a dropdown arrow, with an optional
     * group selection dropdown underneath. groupItems and onDismissGroupBreadcrumb must not be
     * null; the checks throw before any composition starts.
     */
    public static final void GroupBreadcrumbsTopBarContent(String title, Function0 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, Function0 onDismissGroupBreadcrumb, kotlin.jvm.functions.Function1 onGroupSelected,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.h(1167163498);
        // title's slot occupies bits 1..2; the later slots follow every three bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(title) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if ((changed & 0x30) == 0) {
            clickAction = onClick;
            dirty |= composerStartRestartGroup.G(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        int showGroupsMenuDefault = defaults & 4;
        if (showGroupsMenuDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.a(showGroupsMenu) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerStartRestartGroup.a(groupsMenuExpanded) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerStartRestartGroup.G(groupItems) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerStartRestartGroup.G(onDismissGroupBreadcrumb) ? 131072 : 65536;
        }
        int onGroupSelectedDefault = defaults & 0x40;
        kotlin.jvm.functions.Function1 groupSelectedAction;
        if (onGroupSelectedDefault != 0) {
            dirty |= 0x180000;
            groupSelectedAction = onGroupSelected;
        } else if ((0x180000 & changed) == 0) {
            groupSelectedAction = onGroupSelected;
            dirty |= composerStartRestartGroup.G(onGroupSelected) ? 1048576 : 524288;
        } else {
            groupSelectedAction = onGroupSelected;
        }
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x92493) == 599186 && composerStartRestartGroup.i()) {
            composerStartRestartGroup.M();
        } else {
            if (onClickDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.Composer.a.a()) {
                    remembered = (Function0) () -> noOpBreadcrumbAction();
                    composerStartRestartGroup.v(remembered);
                }
                clickAction = (Function0) remembered;
                composerStartRestartGroup.Q();
            }
            if (showGroupsMenuDefault != 0) {
                // The groups menu is hidden by default.
                showGroupsMenu = false;
            }
            if (onGroupSelectedDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.Composer.a.a()) {
                    remembered = (kotlin.jvm.functions.Function1) groupId -> ignoreGroupSelection((Long) groupId);
                    composerStartRestartGroup.v(remembered);
                }
                groupSelectedAction = (kotlin.jvm.functions.Function1) remembered;
                composerStartRestartGroup.Q();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1167163498, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent (GroupBreadcrumbsTopBarContent.kt:41)");
            }
            Arrangement.f_2 horizontalArrangement = Arrangement.INSTANCE.d();
            androidx.compose.ui.Alignment.a_2 alignmentCompanion = androidx.compose.ui.Alignment.a;
            androidx.compose.ui.Alignment.c_2 verticalAlignment = alignmentCompanion.i();
            androidx.compose.ui.Modifier.a_2 modifierCompanion = androidx.compose.ui.Modifier.a_5;
            float spacing = 10;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(modifierCompanion, RoundedCornerShapeKt.c(spacing));
            composerStartRestartGroup.W(5004770);
            // The click lambda is rebuilt only when onClick's slot reads 32, meaning changed, or
            // when none is stored yet.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerStartRestartGroup.E();
            if (clickChanged != 0 || remembered == androidx.compose.runtime.Composer.a.a()) {
                Function0 clickTarget = clickAction;
                remembered = (Function0) () -> invokeClick(clickTarget);
                composerStartRestartGroup.v(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composerStartRestartGroup.Q();
            // Rounded clip comes before the clickable, so the ripple stays within the rounded
            // shape; the row wraps its width and is centred.
            androidx.compose.ui.Modifier modifier = SizeKt.wrapContentWidth$default(
                    androidx.compose.foundation.ClickableKt.j(clipped, false, null, null, null, clickHandler, 15, null),
                    alignmentCompanion.g(), false, 2, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap localMap = composerStartRestartGroup.s();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
            ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.i;
            Function0 constructor = nodeCompanion.a();
            if (composerStartRestartGroup.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.J();
            if (composerStartRestartGroup.e()) {
                composerStartRestartGroup.q(constructor);
            } else {
                composerStartRestartGroup.t();
            }
            androidx.compose.runtime.Composer updater = composerStartRestartGroup;
            Updater.e(updater, measurePolicy, nodeCompanion.c());
            Updater.e(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !Intrinsics.areEqual(updater.E(), compositeKeyHash)) {
                updater.v(compositeKeyHash);
                updater.u(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.e(updater, materialized, nodeCompanion.d());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, spacing), composerStartRestartGroup, 6);
            androidx.compose.material3.IconKt.d(PainterResources_androidKt.painterResource(R.drawable.ic_group, composerStartRestartGroup, 6),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    SizeKt.p(modifierCompanion, 20), 0L, composerStartRestartGroup, 384, 8);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, spacing), composerStartRestartGroup, 6);
            // A null title is shown as an empty string.
            String text = title == null ? "" : title;
            // Weight 1 lets the title take the remaining width, so the arrow icon stays at the
            // end.
            androidx.compose.ui.Modifier weighted = rowScope.a(modifierCompanion, 1.0F, false);
            float smallSpacing = 5;
            float endPadding = smallSpacing;
            // The title is single-line and uses the overflow option passed here.
            androidx.compose.material3.TextKt.j(text, PaddingKt.r(weighted, 0.0F, smallSpacing, endPadding, smallSpacing, 1, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, androidx.compose.ui.text.style.TextOverflow.Companion.b(), false, 1, 0, null,
                    rl.a_2.a.b(composerStartRestartGroup, 6).i(), composerStartRestartGroup, 0, 24960, 110588);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, smallSpacing), composerStartRestartGroup, 6);
            androidx.compose.material3.IconKt.e(b_2.a(androidx.compose.material.icons.Icons.a.a()),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    SizeKt.p(modifierCompanion, 24), 0L, composerStartRestartGroup, 384, 8);
            // Closes the row node before the dropdown, so the dropdown is not a child of the row.
            composerStartRestartGroup.x();
            if (showGroupsMenu) {
                GroupSelectionDropdownKt.GroupSelectionDropdown(groupsMenuExpanded, groupItems,
                        onDismissGroupBreadcrumb, groupSelectedAction, composerStartRestartGroup, dirty >> 9 & 0x1ffe);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captured after the defaults are resolved, so a restart sees the same click action.
        Function0 finalClickAction = clickAction;
        ScopeUpdateScope scope = composerStartRestartGroup.k();
        if (scope != null) {
            boolean finalShowGroupsMenu = showGroupsMenu;
            kotlin.jvm.functions.Function1 finalGroupSelectedAction = groupSelectedAction;
            scope.a((nextComposer, force) -> GroupBreadcrumbsTopBarContentUpdate(title, finalClickAction,
                    finalShowGroupsMenu, groupsMenuExpanded, groupItems, onDismissGroupBreadcrumb,
                    finalGroupSelectedAction, changed, defaults, (androidx.compose.runtime.Composer) nextComposer,
                    (Integer) force));
        }
    }

    private static final Unit noOpBreadcrumbAction() {
        return Unit.a;
    }

    private static final Unit ignoreGroupSelection(Long groupId) {
        return Unit.a;
    }

    private static final Unit invokeClick(Function0 onClick) {
        onClick.a();
        return Unit.a;
    }

    private static final Unit GroupBreadcrumbsTopBarContentUpdate(String title, Function0 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, Function0 onDismissGroupBreadcrumb, kotlin.jvm.functions.Function1 onGroupSelected,
            int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        GroupBreadcrumbsTopBarContent(title, onClick, showGroupsMenu, groupsMenuExpanded, groupItems,
                onDismissGroupBreadcrumb, onGroupSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.a;
    }
}
