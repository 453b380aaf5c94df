package ui.vaults.selectionsheet;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import p3.v_2;

import ru.a_2;
import ru.p_2;

import su.t_2;

import theme.AppTheme;

import v1.k_2;

import z.a1_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

public abstract class VaultSelectionBottomSheetAddVaultPromoItemKt {
    /**
     * Same row as the add-vault item, with an upgrade icon added after the label. The flag
     * handling matches that item: bit 1 of defaults is onClick and bit 2 is the modifier.
     */
    public static final void AddVaultPromoItem(a_2 onClick, v1.m_2 modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.h(-1561392825);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.G(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        v1.m_2 companion;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            companion = modifier;
        } else if ((changed & 0x30) == 0) {
            companion = modifier;
            dirty |= startRestartGroup.V(modifier) ? 32 : 16;
        } else {
            companion = modifier;
        }
        // Value 18 means both parameters are known to be unchanged. In that case the body is
        // skipped, but only when the composer allows skipping.
        if ((dirty & 0x13) == 18 && startRestartGroup.i()) {
            startRestartGroup.M();
        } else {
            if (modifierDefault != 0) {
                companion = v1.m_2.a_5;
            }
            if (w_2.R()) {
                w_2.b0(-1561392825, dirty, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
            }
            v1.m_2 clickableModifier = e_2.j(e0_2.h(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
            float horizontalPadding = q3.h_2.k(20);
            // The 10 value is used both as vertical padding and as the width of the spacer between
            // icon and label.
            float spacing = 10;
            v1.m_2 paddedModifier = z_2.o(clickableModifier, horizontalPadding, q3.h_2.k(spacing));
            v1.e_2.c_2 centerVertically = v1.e_2.a.i();
            // Row layout node holding icon, spacer, label and upgrade icon
            s2.e0_2 rowMeasurePolicy = v0_2.b(z.e_2.a.g(), centerVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = startRestartGroup.s();
            v1.m_2 materialize = k_2.e(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            a_2 constructor = companion2.a();
            if (startRestartGroup.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            startRestartGroup.J();
            if (startRestartGroup.e()) {
                startRestartGroup.q(constructor);
            } else {
                startRestartGroup.t();
            }
            Composer createUpdater = Updater.b(startRestartGroup);
            Updater.e(createUpdater, rowMeasurePolicy, companion2.c());
            Updater.e(createUpdater, currentCompositionLocalScope, companion2.e());
            p_2 setCompositeKeyHash = companion2.b();
            // This key hash is written to the node only when it is first inserted or when it
            // differs from the stored value.
            if (createUpdater.e() || !t_2.b(createUpdater.E(), hashCode)) {
                createUpdater.v(hashCode);
                createUpdater.u(hashCode, setCompositeKeyHash);
            }
            Updater.e(createUpdater, materialize, companion2.d());
            z0_2 rowScope = z0_2.a;
            h2.d_2.b_2 iconCompanion = h2.d_2.k;
            h2.d_2 painterResource = i_2.b(iconCompanion, R.drawable.ic_add_vault, startRestartGroup, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.colors(startRestartGroup, 6).getIconTint();
            v1.m_2.a_2 companion3 = v1.m_2.a_5;
            // Both icons use this 16 size, so they stay the same size on either side of the label.
            float iconSize = 16;
            b5_2.e(painterResource, null, e0_2.p(companion3, q3.h_2.k(iconSize)), iconTint, startRestartGroup, 432, 0);
            a1_2.a(e0_2.u(companion3, q3.h_2.k(spacing)), startRestartGroup, 6);
            String stringResource = z2.h_2.b(R.string.add_vault, startRestartGroup, 6);
            int overflow = v_2.a.b();
            i3_2 textStyle = appTheme.typography(startRestartGroup, 6).getTextStyle();
            long textColor = appTheme.colors(startRestartGroup, 6).getTextColor();
            // A weight of 1 lets the label take the remaining width. This pushes the upgrade icon
            // to the end of the row.
            we_2.j(stringResource, y0_2.c(rowScope, companion3, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, 0, 24960, 110584);
            // The upgrade icon is drawn after the label in every state, whether or not the item is
            // selected.
            h2.d_2 upgradeIcon = i_2.b(iconCompanion, R.drawable.ic_upgrade_vault_new, startRestartGroup, 54);
            long upgradeIconTint = appTheme.colors(startRestartGroup, 6).getIconTint();
            b5_2.e(upgradeIcon, null, e0_2.p(companion3, q3.h_2.k(iconSize)), upgradeIconTint, startRestartGroup, 432, 0);
            startRestartGroup.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Registers a restart lambda that captures the resolved modifier, so a restart reuses the
        // same default.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            v1.m_2 modifier2 = companion;
            endRestartGroup.a((updatedComposer, updatedFlags) -> AddVaultPromoItemRecompose(onClick, modifier2, changed, defaults,
                    (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    // Re-runs the composable when its scope is invalidated
    private static final m0_2 AddVaultPromoItemRecompose(a_2 onClick, v1.m_2 modifier, int changed, int defaults, Composer composer, int updatedFlags) {
        // Setting bit 1 on the changed flags forces this restart call to recompose instead of
        // skipping.
        AddVaultPromoItem(onClick, modifier, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
