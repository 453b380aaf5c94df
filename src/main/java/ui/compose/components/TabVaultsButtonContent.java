package ui.compose.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import e3.i3_2;

import h2.d_2;

import p3.v_2;

import palette.AppColors;

import ru.p_2;

import su.t_2;

import theme.AppTheme;

import w0.j_2;

import z.a1_2;
import z.e_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

/**
 * The row inside the vault tab button: vault icon, title, optional no-sync icon, then an optional
 * divider and dropdown arrow.
 */
final class TabVaultsButtonContent implements p_2 {
    final l5_2 $accentColor$delegate;
    final l5_2 $size$delegate;
    final boolean $showNoSyncIcon;
    final l5_2 $text$delegate;
    final boolean $vaultsNonEmpty;

    TabVaultsButtonContent(l5_2 size, boolean vaultsNonEmpty, l5_2 accentColor, boolean showNoSyncIcon, l5_2 text) {
        this.$size$delegate = size;
        this.$vaultsNonEmpty = vaultsNonEmpty;
        this.$accentColor$delegate = accentColor;
        this.$showNoSyncIcon = showNoSyncIcon;
        this.$text$delegate = text;
    }

    public final void composeContent(Composer composer, int changed) {
        // The lambda is skipped when bit 2 says nothing changed and the composer permits skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(1688953730, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous>.<anonymous> (TabVaultsButton.kt:112)");
        }
        e_2 arrangement = e_2.a;
        float noSpacing = q3.h_2.k(0);
        v1.e_2.a_2 alignment = v1.e_2.a;
        e_2.e_3 rowArrangement = arrangement.p(noSpacing, alignment.k());
        v1.e_2.c_2 rowAlignment = alignment.i();
        v1.m_2.a_2 modifier = v1.m_2.a_5;
        // The width comes from the animated size state. The width then wraps its content within
        // that value.
        v1.m_2 sizedModifier = e0_2.y(e0_2.u(modifier, TabVaultsButtonKt.readSize(this.$size$delegate)), null, false, 3, null);
        float padding = 5;
        // Only horizontal padding of 5 dp is applied. The flag 10 leaves top and bottom at their
        // defaults.
        v1.m_2 rowModifier = z_2.r(sizedModifier, q3.h_2.k(padding), 0.0F, q3.h_2.k(padding), 0.0F, 10, null);
        boolean vaultsNonEmpty = this.$vaultsNonEmpty;
        l5_2 accentColor = this.$accentColor$delegate;
        boolean showNoSyncIcon = this.$showNoSyncIcon;
        l5_2 text = this.$text$delegate;
        s2.e0_2 rowPolicy = v0_2.b(rowArrangement, rowAlignment, composer, 54);
        int rowKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        androidx.compose.runtime.i0_2 rowLocals = composer.s();
        v1.m_2 rowMaterialized = v1.k_2.e(composer, rowModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        ru.a_2 rowFactory = nodeCompanion.a();
        // A layout node can only be emitted when the composer has an applier. Otherwise this call
        // throws.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        // A new node is created while inserting. Otherwise the existing node is reused.
        if (composer.e()) {
            composer.q(rowFactory);
        } else {
            composer.t();
        }
        Composer rowUpdater = androidx.compose.runtime.q5_2.b(composer);
        androidx.compose.runtime.q5_2.e(rowUpdater, rowPolicy, nodeCompanion.c());
        androidx.compose.runtime.q5_2.e(rowUpdater, rowLocals, nodeCompanion.e());
        p_2 rowSetHash = nodeCompanion.b();
        // The composite key hash is written only when the node is new or the hash differs. This
        // avoids a redundant update on every recomposition.
        if (rowUpdater.e() || !t_2.b(rowUpdater.E(), rowKeyHash)) {
            rowUpdater.v(rowKeyHash);
            rowUpdater.u(rowKeyHash, rowSetHash);
        }
        androidx.compose.runtime.q5_2.e(rowUpdater, rowMaterialized, nodeCompanion.d());
        y0_2 rowScope = z0_2.a;
        d_2.b_2 vectorCompanion = d_2.k;
        b5_2.e(i_2.b(vectorCompanion, R.drawable.ic_one_vault_new, composer, 54), null, e0_2.p(z_2.n(modifier, q3.h_2.k(2)), q3.h_2.k(16)), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
        a1_2.a(e0_2.p(modifier, q3.h_2.k(padding)), composer, 6);
        v1.e_2.c_2 titleAlignment = alignment.i();
        // The title column takes the remaining weight and fills the height, which keeps the arrow
        // pushed to the trailing edge.
        v1.m_2 titleModifier = e0_2.d(y0_2.c(rowScope, modifier, 1.0F, false, 2, null), 0.0F, 1, null);
        s2.e0_2 titlePolicy = v0_2.b(arrangement.g(), titleAlignment, composer, 48);
        int titleKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        androidx.compose.runtime.i0_2 titleLocals = composer.s();
        v1.m_2 titleMaterialized = v1.k_2.e(composer, titleModifier);
        ru.a_2 titleFactory = nodeCompanion.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(titleFactory);
        } else {
            composer.t();
        }
        Composer titleUpdater = androidx.compose.runtime.q5_2.b(composer);
        androidx.compose.runtime.q5_2.e(titleUpdater, titlePolicy, nodeCompanion.c());
        androidx.compose.runtime.q5_2.e(titleUpdater, titleLocals, nodeCompanion.e());
        p_2 titleSetHash = nodeCompanion.b();
        if (titleUpdater.e() || !t_2.b(titleUpdater.E(), titleKeyHash)) {
            titleUpdater.v(titleKeyHash);
            titleUpdater.u(titleKeyHash, titleSetHash);
        }
        androidx.compose.runtime.q5_2.e(titleUpdater, titleMaterialized, nodeCompanion.d());
        int overflow = v_2.a.b();
        String title = TabVaultsButtonKt.readText(text);
        AppTheme appTheme = AppTheme.INSTANCE;
        i3_2 titleStyle = appTheme.getTypography(composer, 6).getTabTitleStyle();
        long titleColor = TabVaultsButtonKt.readAccentColor(accentColor);
        // The title is limited to one line, with the overflow mode taken from the library default.
        we_2.j(title, rowScope.a(modifier, 1.0F, false), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 0, 24960, 110584);
        // The group around the conditional icon keeps slot positions stable whether or not the
        // icon is shown.
        composer.W(87275256);
        if (showNoSyncIcon) {
            a1_2.a(e0_2.p(modifier, q3.h_2.k(padding)), composer, 6);
            d_2 noSyncIcon = i_2.b(vectorCompanion, R.drawable.ic_no_cloud_sync, composer, 54);
            long noSyncTint = appTheme.getColors(composer, 6).getNoSyncTint();
            b5_2.e(noSyncIcon, null, e0_2.p(modifier, q3.h_2.k(15)), noSyncTint, composer, 432, 0);
        }
        composer.Q();
        // Closes the title column node. The arrow column that follows is a sibling inside the row.
        composer.x();
        composer.W(-1995369003);
        // The divider and arrow are drawn only when the selector has vault items and the button is
        // expanded.
        if (vaultsNonEmpty) {
            v1.e_2.c_2 arrowAlignment = alignment.i();
            v1.m_2 arrowModifier = e0_2.d(e0_2.C(modifier, null, false, 3, null), 0.0F, 1, null);
            s2.e0_2 arrowPolicy = v0_2.b(arrangement.g(), arrowAlignment, composer, 48);
            int arrowKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            androidx.compose.runtime.i0_2 arrowLocals = composer.s();
            v1.m_2 arrowMaterialized = v1.k_2.e(composer, arrowModifier);
            ru.a_2 arrowFactory = nodeCompanion.a();
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            if (composer.e()) {
                composer.q(arrowFactory);
            } else {
                composer.t();
            }
            Composer arrowUpdater = androidx.compose.runtime.q5_2.b(composer);
            androidx.compose.runtime.q5_2.e(arrowUpdater, arrowPolicy, nodeCompanion.c());
            androidx.compose.runtime.q5_2.e(arrowUpdater, arrowLocals, nodeCompanion.e());
            p_2 arrowSetHash = nodeCompanion.b();
            if (arrowUpdater.e() || !t_2.b(arrowUpdater.E(), arrowKeyHash)) {
                arrowUpdater.v(arrowKeyHash);
                arrowUpdater.u(arrowKeyHash, arrowSetHash);
            }
            androidx.compose.runtime.q5_2.e(arrowUpdater, arrowMaterialized, nodeCompanion.d());
            a1_2.a(rowScope.a(modifier, 1.0F, false), composer, 0);
            // A 1 dp vertical divider with 5 dp of horizontal padding, filling the height.
            androidx.compose.foundation.layout.h_2.b(androidx.compose.foundation.b_2.d(e0_2.u(e0_2.d(z_2.p(modifier, q3.h_2.k(padding), 0.0F, 2, null), 0.0F, 1, null), q3.h_2.k(1)), AppColors.getDividerColor(), null, 2, null), composer, 6);
            b5_2.e(j_2.a(u0.a_2.a.a()), null, e0_2.p(modifier, q3.h_2.k(15)), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
            composer.x();
        }
        composer.Q();
        // Closes the row node opened at the start.
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        composeContent((Composer) composer, ((Number) changed).intValue());
        return du.m0_2.a;
    }
}
