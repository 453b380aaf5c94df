package app.discover;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.ui.node.ComposeUiNode;

import du.m0_2;

import e3.i3_2;

import g0.g_2;

import h2.d_2;

import app.ui.hosticon.HostIcon;

import p3.v_2;

import q3.h_2;

import ru.l_2;
import ru.p_2;

import s2.e0_2;

import su.t_2;

import theme.AppTheme;

import v1.k_2;
import v1.m_2;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.z0_2;

public abstract class DiscoverHostItemKt {
    /**
     * Draws one selectable host row, with the icon badge, the single-line title and the subtitle.
     * A click reports id through onClickAction.
     */
    public static final void DiscoverHostItem(final boolean isSelected, final long id, final String title, final String subtitle, final l_2 onClickAction, m_2 modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        t_2.f(title, "title");
        t_2.f(subtitle, "subtitle");
        t_2.f(onClickAction, "onClickAction");
        Composer composer = $composer.h(1551092708);
        // Each parameter has a 3-bit slot in $dirty. A defaulted parameter is marked as static;
        // otherwise the parameter is compared with its stored value, giving 4 for changed and 2
        // for unchanged. For example, id uses 0x30, with 32 for changed and 16 for unchanged.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.a(isSelected) ? 4 : 2);
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.d(id) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.V(title) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.V(subtitle) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer.G(onClickAction) ? 16384 : 8192;
        }
        int modifierDefault = $default & 0x20;
        m_2 itemModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x30000;
            itemModifier = modifier;
        } else {
            itemModifier = modifier;
            if (($changed & 0x30000) == 0) {
                $dirty |= composer.V(modifier) ? 131072 : 65536;
            }
        }
        // 0x12493 selects the low bit of each slot. 74898 means every slot is "unchanged", so the
        // whole body can be skipped when the composer allows it.
        if (($dirty & 0x12493) == 74898 && composer.i()) {
            composer.M();
        } else {
            // Fills in the default modifier only after the skip test, so skipping keeps the value
            // given by the caller.
            if (modifierDefault != 0) {
                itemModifier = m_2.a_5;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(1551092708, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverHostItem (DiscoverHostItem.kt:38)");
            }
            g0.f_2 shape = g_2.c(h_2.k(16));
            HostIcon hostIcon = HostIcon.Generic.INSTANCE;
            m_2 clippedModifier = z1.g_2.a(z_2.n(itemModifier, h_2.k(5)), shape);
            composer.W(-1633490746);
            // Rebuilds the click lambda only when onClickAction (16384) or id (32) changed.
            // Otherwise the stored lambda is reused, so the clickable modifier stays stable.
            int invalid = ((0xe000 & $dirty) == 16384 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object clickValue = composer.E();
            if (invalid != 0 || clickValue == Composer.a.a()) {
                clickValue = (ru.a_2) () -> DiscoverHostItem$lambda$3$lambda$2(onClickAction, id);
                composer.v(clickValue);
            }
            ru.a_2 onClick = (ru.a_2) clickValue;
            composer.Q();
            m_2 clickableModifier = e_2.j(clippedModifier, false, null, null, null, onClick, 15, null);
            v1.e_2.a_2 alignment = v1.e_2.a;

            // Outer clickable box
            e0_2 boxMeasurePolicy = androidx.compose.foundation.layout.h_2.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            CompositionLocalMap boxLocalMap = composer.s();
            m_2 boxModifier = k_2.e(composer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.i;
            ru.a_2 boxFactory = node.a();
            // Building a layout node requires a node applier; the h_2.d() call runs when none is
            // present.
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            // Creates the node while inserting; otherwise it reuses the existing node at this
            // position.
            if (composer.e()) {
                composer.q(boxFactory);
            } else {
                composer.t();
            }
            Composer boxUpdater = q5_2.b(composer);
            q5_2.e(boxUpdater, boxMeasurePolicy, node.c());
            q5_2.e(boxUpdater, boxLocalMap, node.e());
            p_2 boxSetKeyHash = node.b();
            // Sets the key hash only when inserting or when the stored hash differs, which avoids
            // a write on every recomposition.
            if (boxUpdater.e() || !t_2.b(boxUpdater.E(), boxKeyHash)) {
                boxUpdater.v(boxKeyHash);
                boxUpdater.u(boxKeyHash, boxSetKeyHash);
            }
            q5_2.e(boxUpdater, boxModifier, node.d());
            z.g_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            v1.e_2.c_2 verticalAlignment = alignment.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            long background;
            // Each background branch sits in its own keyed group, so flipping isSelected swaps the
            // groups cleanly.
            if (isSelected) {
                composer.W(-977791772);
                background = AppTheme.INSTANCE.getColors(composer, 6).getSelectedBackground();
                composer.Q();
            } else {
                composer.W(-977690743);
                background = AppTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.Q();
            }
            m_2 rowBaseModifier = androidx.compose.foundation.layout.e0_2.h(b_2.c(modifierCompanion, background, shape), 0.0F, 1, null);
            // The 10 is shared by the row padding, the badge corner radius and the gap between
            // badge and text.
            float spacing = 10;
            m_2 paddedRowModifier = z_2.n(rowBaseModifier, h_2.k(spacing));

            // Row holding the icon badge and the texts
            z.e_2 arrangement = z.e_2.a;
            e0_2 rowMeasurePolicy = v0_2.b(arrangement.g(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            CompositionLocalMap rowLocalMap = composer.s();
            m_2 rowModifier = k_2.e(composer, paddedRowModifier);
            ru.a_2 rowFactory = node.a();
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            if (composer.e()) {
                composer.q(rowFactory);
            } else {
                composer.t();
            }
            Composer rowUpdater = q5_2.b(composer);
            q5_2.e(rowUpdater, rowMeasurePolicy, node.c());
            q5_2.e(rowUpdater, rowLocalMap, node.e());
            p_2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !t_2.b(rowUpdater.E(), rowKeyHash)) {
                rowUpdater.v(rowKeyHash);
                rowUpdater.u(rowKeyHash, rowSetKeyHash);
            }
            q5_2.e(rowUpdater, rowModifier, node.d());
            z0_2 rowScope = z0_2.a;

            // Icon badge
            m_2 badgeBaseModifier = b_2.d(z1.g_2.a(androidx.compose.foundation.layout.e0_2.p(modifierCompanion, h_2.k(36)), g_2.c(h_2.k(spacing))),
                    hostIcon.getBackgroundColor(), null, 2, null);
            e0_2 badgeMeasurePolicy = androidx.compose.foundation.layout.h_2.i(alignment.o(), false);
            int badgeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            CompositionLocalMap badgeLocalMap = composer.s();
            m_2 badgeModifier = k_2.e(composer, badgeBaseModifier);
            ru.a_2 badgeFactory = node.a();
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            if (composer.e()) {
                composer.q(badgeFactory);
            } else {
                composer.t();
            }
            Composer badgeUpdater = q5_2.b(composer);
            q5_2.e(badgeUpdater, badgeMeasurePolicy, node.c());
            q5_2.e(badgeUpdater, badgeLocalMap, node.e());
            p_2 badgeSetKeyHash = node.b();
            if (badgeUpdater.e() || !t_2.b(badgeUpdater.E(), badgeKeyHash)) {
                badgeUpdater.v(badgeKeyHash);
                badgeUpdater.u(badgeKeyHash, badgeSetKeyHash);
            }
            q5_2.e(badgeUpdater, badgeModifier, node.d());
            d_2 icon = hostIcon.getIcon(composer, 6);
            long tint = hostIcon.getIconTint();
            // Centers the 20-unit icon inside the 36-unit badge box.
            b5_2.e(icon, null, boxScope.b(androidx.compose.foundation.layout.e0_2.p(modifierCompanion, h_2.k(20)), alignment.e()), tint, composer, 48, 0);
            // Closes the badge node. Every J() needs its own x(), in reverse order.
            composer.x();
            a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, h_2.k(spacing)), composer, 6);

            // Title and subtitle column
            e0_2 columnMeasurePolicy = z.m_2.a(arrangement.h(), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            CompositionLocalMap columnLocalMap = composer.s();
            m_2 columnModifier = k_2.e(composer, modifierCompanion);
            ru.a_2 columnFactory = node.a();
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            if (composer.e()) {
                composer.q(columnFactory);
            } else {
                composer.t();
            }
            Composer columnUpdater = q5_2.b(composer);
            q5_2.e(columnUpdater, columnMeasurePolicy, node.c());
            q5_2.e(columnUpdater, columnLocalMap, node.e());
            p_2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !t_2.b(columnUpdater.E(), columnKeyHash)) {
                columnUpdater.v(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            q5_2.e(columnUpdater, columnModifier, node.d());
            q_2 columnScope = q_2.a;
            AppTheme theme = AppTheme.INSTANCE;
            i3_2 titleStyle = theme.getTypography(composer, 6).getBodyPrimary();
            long titleColor = theme.getColors(composer, 6).getTextPrimary();
            v_2.a_2 overflow = v_2.a;
            // $dirty >> 6 & 0xe moves the title's changed bits into the first slot of this call;
            // subtitle uses >> 9 for the same reason. Each text is limited to one line and uses
            // the same overflow handling.
            we_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, titleStyle, composer,
                    $dirty >> 6 & 0xe, 24960, 110586);
            i3_2 subtitleStyle = theme.getTypography(composer, 6).getBodySecondary();
            we_2.j(subtitle, null, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, subtitleStyle, composer, $dirty >> 9 & 0xe, 24960, 110586);
            // These three calls close the column, the row and the outer box, innermost first.
            composer.x();
            composer.x();
            composer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
        // Registers a restart that calls this function again with the same arguments. The | 1
        // forces the restarted call to recompose.
        ScopeUpdateScope scope = composer.k();
        if (scope != null) {
            m_2 finalModifier = itemModifier;
            scope.a((given0, given1) -> DiscoverHostItem$lambda$4(isSelected, id, title, subtitle, onClickAction, finalModifier, $changed, $default,
                    (Composer) given0, (Integer) given1));
        }
    }

    private static final m0_2 DiscoverHostItem$lambda$3$lambda$2(l_2 onClickAction, long id) {
        onClickAction.invoke(Long.valueOf(id));
        return m0_2.a;
    }

    private static final m0_2 DiscoverHostItem$lambda$4(boolean isSelected, long id, String title, String subtitle, l_2 onClickAction, m_2 modifier, int $changed, int $default, Composer composer, int force) {
        DiscoverHostItem(isSelected, id, title, subtitle, onClickAction, modifier, composer, e3_2.a($changed | 1), $default);
        return m0_2.a;
    }
}
