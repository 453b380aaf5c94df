package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import g0.g_2;

import java.util.List;

import ru.a_2;
import ru.p_2;

import su.t_2;

import w0.b_2;

import z.a1_2;
import z.e_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.d_2;

public abstract class GroupBreadcrumbsTopBarContentKt {
    /**
     * Clickable top bar row showing a group icon, the title and a dropdown arrow, with an optional
     * group selection dropdown underneath. groupItems and onDismissGroupBreadcrumb must not be
     * null; the checks throw before any composition starts.
     */
    public static final void GroupBreadcrumbsTopBarContent(String title, a_2 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, a_2 onDismissGroupBreadcrumb, ru.l_2 onGroupSelected,
            androidx.compose.runtime.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        t_2.f(groupItems, "groupItems");
        t_2.f(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        androidx.compose.runtime.m_2 composerStartRestartGroup = composer.h(1167163498);
        // title's slot occupies bits 1..2; the later slots follow every three bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(title) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        a_2 clickAction;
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
        ru.l_2 groupSelectedAction;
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
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpBreadcrumbAction();
                    composerStartRestartGroup.v(remembered);
                }
                clickAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (showGroupsMenuDefault != 0) {
                // The groups menu is hidden by default.
                showGroupsMenu = false;
            }
            if (onGroupSelectedDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (ru.l_2) groupId -> ignoreGroupSelection((Long) groupId);
                    composerStartRestartGroup.v(remembered);
                }
                groupSelectedAction = (ru.l_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (w_2.R()) {
                w_2.b0(1167163498, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContent (GroupBreadcrumbsTopBarContent.kt:41)");
            }
            e_2.f_2 horizontalArrangement = e_2.a.d();
            v1.e_2.a_2 alignmentCompanion = v1.e_2.a;
            v1.e_2.c_2 verticalAlignment = alignmentCompanion.i();
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            float spacing = 10;
            v1.m_2 clipped = z1.g_2.a(modifierCompanion, g_2.c(q3.h_2.k(spacing)));
            composerStartRestartGroup.W(5004770);
            // The click lambda is rebuilt only when onClick's slot reads 32, meaning changed, or
            // when none is stored yet.
            int clickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composerStartRestartGroup.E();
            if (clickChanged != 0 || remembered == androidx.compose.runtime.m_2.a.a()) {
                a_2 clickTarget = clickAction;
                remembered = (a_2) () -> invokeClick(clickTarget);
                composerStartRestartGroup.v(remembered);
            }
            a_2 clickHandler = (a_2) remembered;
            composerStartRestartGroup.Q();
            // Rounded clip comes before the clickable, so the ripple stays within the rounded
            // shape; the row wraps its width and is centred.
            v1.m_2 modifier = e0_2.C(
                    androidx.compose.foundation.e_2.j(clipped, false, null, null, null, clickHandler, 15, null),
                    alignmentCompanion.g(), false, 2, null);
            s2.e0_2 measurePolicy = v0_2.b(horizontalArrangement, verticalAlignment, composerStartRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composerStartRestartGroup, 0));
            i0_2 localMap = composerStartRestartGroup.s();
            v1.m_2 materialized = v1.k_2.e(composerStartRestartGroup, modifier);
            c_2.a_2 nodeCompanion = c_2.i;
            a_2 constructor = nodeCompanion.a();
            if (composerStartRestartGroup.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composerStartRestartGroup.J();
            if (composerStartRestartGroup.e()) {
                composerStartRestartGroup.q(constructor);
            } else {
                composerStartRestartGroup.t();
            }
            androidx.compose.runtime.m_2 updater = q5_2.b(composerStartRestartGroup);
            q5_2.e(updater, measurePolicy, nodeCompanion.c());
            q5_2.e(updater, localMap, nodeCompanion.e());
            p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !t_2.b(updater.E(), compositeKeyHash)) {
                updater.v(compositeKeyHash);
                updater.u(compositeKeyHash, setCompositeKeyHash);
            }
            q5_2.e(updater, materialized, nodeCompanion.d());
            y0_2 rowScope = z0_2.a;
            a1_2.a(e0_2.u(modifierCompanion, q3.h_2.k(spacing)), composerStartRestartGroup, 6);
            a1.b5_2.d(d_2.c(R.drawable.ic_group, composerStartRestartGroup, 6),
                    z2.h_2.b(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    e0_2.p(modifierCompanion, q3.h_2.k(20)), 0L, composerStartRestartGroup, 384, 8);
            a1_2.a(e0_2.u(modifierCompanion, q3.h_2.k(spacing)), composerStartRestartGroup, 6);
            // A null title is shown as an empty string.
            String text = title == null ? "" : title;
            // Weight 1 lets the title take the remaining width, so the arrow icon stays at the
            // end.
            v1.m_2 weighted = rowScope.a(modifierCompanion, 1.0F, false);
            float smallSpacing = 5;
            float endPadding = q3.h_2.k(smallSpacing);
            // The title is single-line and uses the overflow option passed here.
            a1.we_2.j(text, z_2.r(weighted, 0.0F, q3.h_2.k(smallSpacing), endPadding, q3.h_2.k(smallSpacing), 1, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, p3.v_2.a.b(), false, 1, 0, null,
                    rl.a_2.a.b(composerStartRestartGroup, 6).i(), composerStartRestartGroup, 0, 24960, 110588);
            a1_2.a(e0_2.u(modifierCompanion, q3.h_2.k(smallSpacing)), composerStartRestartGroup, 6);
            a1.b5_2.e(b_2.a(u0.a_2.a.a()),
                    z2.h_2.b(R.string.content_description_select_group, composerStartRestartGroup, 6),
                    e0_2.p(modifierCompanion, q3.h_2.k(24)), 0L, composerStartRestartGroup, 384, 8);
            // Closes the row node before the dropdown, so the dropdown is not a child of the row.
            composerStartRestartGroup.x();
            if (showGroupsMenu) {
                GroupSelectionDropdownKt.GroupSelectionDropdown(groupsMenuExpanded, groupItems,
                        onDismissGroupBreadcrumb, groupSelectedAction, composerStartRestartGroup, dirty >> 9 & 0x1ffe);
            }
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Captured after the defaults are resolved, so a restart sees the same click action.
        a_2 finalClickAction = clickAction;
        z3_2 scope = composerStartRestartGroup.k();
        if (scope != null) {
            boolean finalShowGroupsMenu = showGroupsMenu;
            ru.l_2 finalGroupSelectedAction = groupSelectedAction;
            scope.a((nextComposer, force) -> GroupBreadcrumbsTopBarContentUpdate(title, finalClickAction,
                    finalShowGroupsMenu, groupsMenuExpanded, groupItems, onDismissGroupBreadcrumb,
                    finalGroupSelectedAction, changed, defaults, (androidx.compose.runtime.m_2) nextComposer,
                    (Integer) force));
        }
    }

    private static final m0_2 noOpBreadcrumbAction() {
        return m0_2.a;
    }

    private static final m0_2 ignoreGroupSelection(Long groupId) {
        return m0_2.a;
    }

    private static final m0_2 invokeClick(a_2 onClick) {
        onClick.a();
        return m0_2.a;
    }

    private static final m0_2 GroupBreadcrumbsTopBarContentUpdate(String title, a_2 onClick, boolean showGroupsMenu,
            boolean groupsMenuExpanded, List groupItems, a_2 onDismissGroupBreadcrumb, ru.l_2 onGroupSelected,
            int changed, int defaults, androidx.compose.runtime.m_2 composer, int force) {
        GroupBreadcrumbsTopBarContent(title, onClick, showGroupsMenu, groupsMenuExpanded, groupItems,
                onDismissGroupBreadcrumb, onGroupSelected, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
