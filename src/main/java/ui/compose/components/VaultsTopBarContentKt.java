package ui.compose.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import e3.i3_2;

import eu.v_2;

import g0.g_2;

import h2.d_2;

import ru.p_2;

import s2.e0_2;

import su.t_2;

import theme.AppTheme;

import vault.VaultListItem;
import vault.VaultsSelectorState;

import w0.b_2;

import z.a1_2;
import z.e_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

/**
 * Clickable row that shows the current vault label with a vault icon. On the trailing side it can
 * show a no-sync icon and an expand icon.
 */
public abstract class VaultsTopBarContentKt {

    public static du.m0_2 onRecompose(VaultsSelectorState vaultsSelectorState, ru.a_2 onVaultClick, int changed, Composer composer, int force) {
        return recompose(vaultsSelectorState, onVaultClick, changed, composer, force);
    }

    public static final void VaultsTopBarContent(final VaultsSelectorState vaultsSelectorState, final ru.a_2 onVaultClick, Composer composer, final int changed) {
        int dirty = changed;
        t_2.f(vaultsSelectorState, "vaultsSelectorState");
        t_2.f(onVaultClick, "onVaultClick");
        Composer restartComposer = composer.startRestartGroup(-140707196);
        // Slot 1 (mask 6) holds vaultsSelectorState and slot 2 (mask 48) holds onVaultClick. Both
        // are compared by identity.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(vaultsSelectorState) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onVaultClick) ? 32 : 16;
        }
        // 19 masks the force bit plus the low bit of each of the two slots, and 18 means both are
        // unchanged with no force, so the body is skipped.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-140707196, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarContent (VaultsTopBarContent.kt:41)");
            }
            boolean syncAvailable = vaultsSelectorState.isSyncAvailable();
            boolean isEmpty = vaultsSelectorState.getVaultSelectorItems().isEmpty();
            boolean isPartiallySelected = vaultsSelectorState.isPartiallySelected();
            String vaultName;
            // Label rules: no sync and no selector items gives the no-account title. Otherwise,
            // isPartiallySelected gives the all-vaults label. Otherwise the name from
            // getVaultItems is used, falling back to the generic filter title when there is no
            // item or the name is null.
            if (!vaultsSelectorState.isSyncAvailable() && vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                restartComposer.startReplaceGroup(80475256);
                vaultName = z2.h_2.b(R.string.filter_vault_no_account_title, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(80556414);
                // Each branch is wrapped in its own replace group so that changing the branch does
                // not shift remembered slots.
                if (isPartiallySelected) {
                    restartComposer.startReplaceGroup(80585027);
                    vaultName = z2.h_2.b(R.string.all_vaults, restartComposer, 6);
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(80652328);
                    VaultListItem.VaultItem firstVault = (VaultListItem.VaultItem) v_2.p0(vaultsSelectorState.getVaultItems());
                    if (firstVault != null) {
                        vaultName = firstVault.getVaultName();
                    } else {
                        vaultName = null;
                    }
                    if (vaultName == null) {
                        vaultName = z2.h_2.b(R.string.filter_vault_title, restartComposer, 6);
                    }
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
            e_2 arrangement = e_2.a;
            e_2.f_2 horizontalArrangement = arrangement.d();
            v1.e_2.a_2 alignment = v1.e_2.a;
            v1.e_2.c_2 verticalAlignment = alignment.i();
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            float outerSpacing = 10;
            // The whole row is the click target for onVaultClick and is clipped to a rounded shape
            // of 10 dp.
            v1.m_2 clickableModifier = androidx.compose.foundation.e_2.j(z1.g_2.a(modifierCompanion, g_2.c(q3.h_2.k(outerSpacing))), false, null, null, null, onVaultClick, 15, null);
            e0_2 measurePolicy = v0_2.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            v1.m_2 materializedModifier = v1.k_2.e(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            ru.a_2 constructor = nodeCompanion.getConstructor();
            // A missing applier is reported before any node is created, because the row has to be
            // attached to a UI node tree.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition the layout node is created. On later passes the existing node
            // is reused and only its properties are updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = androidx.compose.runtime.q5_2.b(restartComposer);
            androidx.compose.runtime.q5_2.e(rowUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            androidx.compose.runtime.q5_2.e(rowUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when it is new or differs from the
            // remembered one, which avoids redundant updates.
            if (rowUpdater.getInserting() || !t_2.b(rowUpdater.rememberedValue(), compositeKeyHash)) {
                rowUpdater.updateRememberedValue(compositeKeyHash);
                rowUpdater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            androidx.compose.runtime.q5_2.e(rowUpdater, materializedModifier, nodeCompanion.getSetModifier());
            y0_2 rowScope = z0_2.a;
            // 10 dp spacers sit on both sides of the 20 dp vault icon.
            a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, q3.h_2.k(outerSpacing)), restartComposer, 6);
            d_2.b_2 painterCompanion = d_2.k;
            // The icon follows isPartiallySelected, matching the all-vaults label above.
            d_2 vaultIcon = i_2.b(painterCompanion, isPartiallySelected ? R.drawable.ic_all_vaults_new : R.drawable.ic_one_vault_new, restartComposer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            long vaultIconTint = appTheme.getColors(restartComposer, 6).getIconPrimary();
            float iconSize = 20;
            b5_2.e(vaultIcon, null, androidx.compose.foundation.layout.e0_2.p(modifierCompanion, q3.h_2.k(iconSize)), vaultIconTint, restartComposer, 432, 0);
            a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, q3.h_2.k(outerSpacing)), restartComposer, 6);
            int overflow = p3.v_2.a.b();
            i3_2 textStyle = appTheme.getTypography(restartComposer, 6).getTopBarTitle();
            // Weight 1 with fill false lets the title take the remaining width, which pushes the
            // trailing row to the end of the bar.
            v1.m_2 weightedModifier = rowScope.a(modifierCompanion, 1.0F, false);
            float innerSpacing = 5;
            float endPadding = q3.h_2.k(innerSpacing);
            // The title is limited to one line, and the overflow mode handles long vault names.
            we_2.j(vaultName, z_2.r(weightedModifier, 0.0F, q3.h_2.k(innerSpacing), endPadding, q3.h_2.k(innerSpacing), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 0, 24960, 110588);
            v1.e_2.c_2 trailingAlignment = alignment.i();
            // The trailing row wraps its content in both directions, so it is only as wide as the
            // icons shown.
            v1.m_2 trailingModifier = androidx.compose.foundation.layout.e0_2.y(androidx.compose.foundation.layout.e0_2.C(modifierCompanion, null, false, 3, null), null, false, 3, null);
            e0_2 trailingMeasurePolicy = v0_2.b(arrangement.g(), trailingAlignment, restartComposer, 48);
            int trailingKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap trailingLocalMap = restartComposer.getCurrentCompositionLocalMap();
            v1.m_2 trailingMaterializedModifier = v1.k_2.e(restartComposer, trailingModifier);
            ru.a_2 trailingConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(trailingConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer trailingUpdater = androidx.compose.runtime.q5_2.b(restartComposer);
            androidx.compose.runtime.q5_2.e(trailingUpdater, trailingMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            androidx.compose.runtime.q5_2.e(trailingUpdater, trailingLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            p_2 setTrailingKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (trailingUpdater.getInserting() || !t_2.b(trailingUpdater.rememberedValue(), trailingKeyHash)) {
                trailingUpdater.updateRememberedValue(trailingKeyHash);
                trailingUpdater.apply(trailingKeyHash, setTrailingKeyHash);
            }
            androidx.compose.runtime.q5_2.e(trailingUpdater, trailingMaterializedModifier, nodeCompanion.getSetModifier());
            // The no-sync icon, with 5 dp spacing on both sides, appears only when sync is
            // unavailable. The replace group keeps slots aligned when this toggles.
            restartComposer.startReplaceGroup(1607064812);
            if (!syncAvailable) {
                a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, q3.h_2.k(innerSpacing)), restartComposer, 6);
                d_2 noSyncIcon = i_2.b(painterCompanion, R.drawable.ic_no_cloud_sync, restartComposer, 54);
                long noSyncTint = appTheme.getColors(restartComposer, 6).getIconSecondary();
                b5_2.e(noSyncIcon, null, androidx.compose.foundation.layout.e0_2.p(modifierCompanion, q3.h_2.k(iconSize)), noSyncTint, restartComposer, 432, 0);
                a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, q3.h_2.k(innerSpacing)), restartComposer, 6);
            }
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(1607080482);
            // The 24 dp expand icon appears only when there are selector items to choose from.
            if (!isEmpty) {
                d_2 expandIcon = b_2.a(u0.a_2.a.a());
                long expandTint = appTheme.getColors(restartComposer, 6).getIconPrimary();
                b5_2.e(expandIcon, null, androidx.compose.foundation.layout.e0_2.p(modifierCompanion, q3.h_2.k(24)), expandTint, restartComposer, 432, 0);
            }
            restartComposer.endReplaceGroup();
            // The first endNode closes the trailing row and the second closes the outer row. The
            // order must match the two node starts above.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nestedComposer, force) -> onRecompose(vaultsSelectorState, onVaultClick, changed, (Composer) nestedComposer, (Integer) force));
        }
    }

    private static final du.m0_2 recompose(VaultsSelectorState vaultsSelectorState, ru.a_2 onVaultClick, int changed, Composer composer, int force) {
        // changed | 1 sets the force bit so the restarted call always recomposes.
        VaultsTopBarContent(vaultsSelectorState, onVaultClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return du.m0_2.a;
    }
}
