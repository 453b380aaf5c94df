package ui.vaults.selectionsheet;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class VaultSelectionBottomSheetAddVaultPromoItemKt {
    /**
     * Same row as the add-vault item, with an upgrade icon added after the label. The flag
     * handling matches that item: bit 1 of defaults is onClick and bit 2 is the modifier.
     */
    public static final void AddVaultPromoItem(Function0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.h(-1561392825);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.G(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier companion;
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
                companion = androidx.compose.ui.Modifier.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1561392825, dirty, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
            }
            androidx.compose.ui.Modifier clickableModifier = ClickableKt.j(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
            float horizontalPadding = 20;
            // The 10 value is used both as vertical padding and as the width of the spacer between
            // icon and label.
            float spacing = 10;
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.o(clickableModifier, horizontalPadding, spacing);
            androidx.compose.ui.Alignment.c_2 centerVertically = androidx.compose.ui.Alignment.a.i();
            // Row layout node holding icon, spacer, label and upgrade icon
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.g(), centerVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = startRestartGroup.s();
            androidx.compose.ui.Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.a();
            if (startRestartGroup.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startRestartGroup.J();
            if (startRestartGroup.e()) {
                startRestartGroup.q(constructor);
            } else {
                startRestartGroup.t();
            }
            Composer createUpdater = startRestartGroup;
            Updater.e(createUpdater, rowMeasurePolicy, companion2.c());
            Updater.e(createUpdater, currentCompositionLocalScope, companion2.e());
            Function2 setCompositeKeyHash = companion2.b();
            // This key hash is written to the node only when it is first inserted or when it
            // differs from the stored value.
            if (createUpdater.e() || !Intrinsics.areEqual(createUpdater.E(), hashCode)) {
                createUpdater.v(hashCode);
                createUpdater.u(hashCode, setCompositeKeyHash);
            }
            Updater.e(createUpdater, materialize, companion2.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector.b_2 iconCompanion = androidx.compose.ui.graphics.vector.ImageVector.Companion;
            androidx.compose.ui.graphics.vector.ImageVector painterResource = VectorResources_androidKt.vectorResource(iconCompanion, R.drawable.ic_add_vault, startRestartGroup, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            androidx.compose.ui.Modifier.a_2 companion3 = androidx.compose.ui.Modifier.a_5;
            // Both icons use this 16 size, so they stay the same size on either side of the label.
            float iconSize = 16;
            IconKt.e(painterResource, null, SizeKt.p(companion3, iconSize), iconTint, startRestartGroup, 432, 0);
            SpacerKt.Spacer(SizeKt.u(companion3, spacing), startRestartGroup, 6);
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.add_vault, startRestartGroup, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle textStyle = appTheme.getTypography(startRestartGroup, 6).getTextStyle();
            long textColor = appTheme.getColors(startRestartGroup, 6).getTextColor();
            // A weight of 1 lets the label take the remaining width. This pushes the upgrade icon
            // to the end of the row.
            TextKt.j(stringResource, RowScope.weight$default(rowScope, companion3, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, 0, 24960, 110584);
            // The upgrade icon is drawn after the label in every state, whether or not the item is
            // selected.
            androidx.compose.ui.graphics.vector.ImageVector upgradeIcon = VectorResources_androidKt.vectorResource(iconCompanion, R.drawable.ic_upgrade_vault_new, startRestartGroup, 54);
            long upgradeIconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            IconKt.e(upgradeIcon, null, SizeKt.p(companion3, iconSize), upgradeIconTint, startRestartGroup, 432, 0);
            startRestartGroup.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a restart lambda that captures the resolved modifier, so a restart reuses the
        // same default.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            androidx.compose.ui.Modifier modifier2 = companion;
            endRestartGroup.a((updatedComposer, updatedFlags) -> AddVaultPromoItemRecompose(onClick, modifier2, changed, defaults,
                    (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    // Re-runs the composable when its scope is invalidated
    private static final Unit AddVaultPromoItemRecompose(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int updatedFlags) {
        // Setting bit 1 on the changed flags forces this restart call to recompose instead of
        // skipping.
        AddVaultPromoItem(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.a;
    }
}
