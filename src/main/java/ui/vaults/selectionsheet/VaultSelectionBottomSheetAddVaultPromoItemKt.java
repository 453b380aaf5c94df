/*
 * Renders a full-width tappable row for the promotional add-vault entry. The row holds a 16-unit
 * add_vault icon, a spacer, the add_vault label and a trailing 16-unit upgrade icon, and calls
 * onClick on tap. AddVaultPromoItem combines the caller's changed and defaults masks into a dirty
 * mask, skips the body when both arguments are unchanged, and otherwise emits one Row layout node
 * with those four children. Before returning it registers AddVaultPromoItemRecompose, so an
 * invalidated scope re-runs AddVaultPromoItem with the original arguments.
 */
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
    public static final void AddVaultPromoItem(Function0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        // Each parameter has its own slot in dirty: onClick uses bits 1-2 and modifier uses bits
        // 4-5. A slot the caller already filled is kept as given, and only empty slots are asked
        // about.
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-1561392825);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The onClick lambda is checked by reference. The same instance as last time yields 2,
            // and a different one yields 4.
            dirty = (startRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        }
        // A set bit 2 in defaults means modifier was omitted. Its slot is forced to 0x30, and the
        // argument is swapped for Modifier.Companion only in the composing branch.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier companion;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            companion = modifier;
        } else if ((changed & 0x30) == 0) {
            companion = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            companion = modifier;
        }
        // The body is skipped when bit 0 is clear and the low bits of both slots are set. Example:
        // an unchanged onClick with a caller-supplied unchanged modifier gives 2 | 16 = 0x12, and
        // 0x12 & 0x13 = 18, so it skips if the composer allows. A changed modifier gives 2 | 32 =
        // 0x22, and 0x22 & 0x13 = 0x02, so the row is recomposed.
        if ((dirty & 0x13) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                companion = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1561392825, dirty, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultPromoItem (VaultSelectionBottomSheetAddVaultPromoItem.kt:33)");
            }
            // The click handler wraps the full-width modifier before padding is added. The tap
            // area is therefore the entire row width, including the 20 and 10 padding values.
            androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
            float horizontalPadding = 20;
            // spacing is shared by the padding call and the Spacer between the first icon and the
            // label, so one edit changes both.
            float spacing = 10;
            androidx.compose.ui.Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(clickableModifier, horizontalPadding, spacing);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Row layout node holding icon, spacer, label and upgrade icon
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            // The key hash is taken now and compared later with the remembered value, so the node
            // receives it only on insertion or when it changed.
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // An absent applier is reported before any node is started or modified.
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A node is created from the ComposeUiNode constructor only while inserting. Otherwise
            // the node from the previous composition is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer createUpdater = startRestartGroup;
            // Node properties must be set after startReusableNode and before the children.
            // Otherwise they would be applied to the wrong node.
            bridges.RuntimeBridges.set(createUpdater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(createUpdater, currentCompositionLocalScope, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (createUpdater.getInserting() || !Intrinsics.areEqual(createUpdater.rememberedValue(), hashCode)) {
                createUpdater.updateRememberedValue(hashCode);
                createUpdater.apply(hashCode, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(createUpdater, materialize, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The same ImageVector companion is used to load both vector icons.
            androidx.compose.ui.graphics.vector.ImageVector.Companion iconCompanion = androidx.compose.ui.graphics.vector.ImageVector.Companion;
            androidx.compose.ui.graphics.vector.ImageVector painterResource = VectorResources_androidKt.vectorResource(iconCompanion, R.drawable.ic_add_vault, startRestartGroup, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            androidx.compose.ui.Modifier.Companion companion3 = androidx.compose.ui.Modifier.Companion;
            // iconSize sizes both icons, so the leading and trailing icons stay the same size.
            float iconSize = 16;
            bridges.Material3Bridges.Icon(painterResource, null, bridges.FoundationLayoutBridges.size(companion3, iconSize), iconTint, startRestartGroup, 432, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, spacing), startRestartGroup, 6);
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.add_vault, startRestartGroup, 6);
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            TextStyle textStyle = appTheme.getTypography(startRestartGroup, 6).getTextStyle();
            long textColor = appTheme.getColors(startRestartGroup, 6).getTextColor();
            // The label is weighted 1.0F, so it takes all the width the two icons and the spacer
            // leave. This pushes the upgrade icon to the row's end, and getEllipsis sets the
            // overflow handling.
            bridges.Material3Bridges.Text(stringResource, bridges.FoundationLayoutBridges.weight$default(rowScope, companion3, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, 0, 24960, 110584);
            // The upgrade icon is emitted after the label, which puts it last in the row. Its tint
            // comes from the same theme getter as the first icon.
            androidx.compose.ui.graphics.vector.ImageVector upgradeIcon = VectorResources_androidKt.vectorResource(iconCompanion, R.drawable.ic_upgrade_vault_new, startRestartGroup, 54);
            long upgradeIconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            bridges.Material3Bridges.Icon(upgradeIcon, null, bridges.FoundationLayoutBridges.size(companion3, iconSize), upgradeIconTint, startRestartGroup, 432, 0);
            // endNode must come after all four children, because anything emitted after this call
            // would fall outside the Row.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The recompose callback is attached only when endRestartGroup returns a scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved companion is captured, so when modifier was defaulted, re-entry
            // receives Modifier.Companion together with the same defaults mask.
            androidx.compose.ui.Modifier modifier2 = companion;
            endRestartGroup.updateScope((updatedComposer, updatedFlags) -> AddVaultPromoItemRecompose(onClick, modifier2, changed, defaults,
                    updatedComposer, updatedFlags));
        }
    }

    // Re-runs the composable when its scope is invalidated
    private static final Unit AddVaultPromoItemRecompose(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int updatedFlags) {
        // Bit 0 is set on the original changed mask, the one the skip test needs clear, and the
        // result is adjusted by updateChangedFlags before AddVaultPromoItem runs again.
        AddVaultPromoItem(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
