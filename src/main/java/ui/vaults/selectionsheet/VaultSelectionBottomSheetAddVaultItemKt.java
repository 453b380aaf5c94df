/*
 * Renders one tappable full-width row: a 16-unit add_vault vector icon tinted with the theme icon
 * colour, a spacer, and the add_vault label, with onClick fired on tap. AddVaultItem opens a
 * restart group and folds the caller's changed and defaults masks into a dirty mask. It then
 * either skips its body or emits one Row layout node whose children are the icon, the spacer and
 * the text. After the group closes it registers AddVaultItemRecompose, which calls AddVaultItem
 * again with the same arguments when the runtime invalidates that scope.
 */
package ui.vaults.selectionsheet;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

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

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class VaultSelectionBottomSheetAddVaultItemKt {
    public static final void AddVaultItem(Function0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        // dirty starts as the caller's changed mask. onClick owns bits 1-2 (values 2, 4 and 6) and
        // modifier owns bits 4-5 (values 16, 32 and 0x30). A slot is filled below only when the
        // caller left it at zero.
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-14005219);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // changedInstance compares the lambda by reference with the one from the last
            // composition. A new lambda gives 4 and the same lambda gives 2.
            dirty = (startRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults means the caller omitted modifier. The slot is then marked 0x30
        // without asking the composer, and Modifier.Companion is substituted only once the body
        // actually runs.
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
        // The body is skipped only when bit 0 is clear and both slots have their low bit set. For
        // example, the same onClick (2) plus a defaulted modifier (0x30) gives dirty 0x32, and
        // 0x32 & 0x13 = 0x12 = 18, so the body is skipped if the composer allows it. A new onClick
        // gives 0x34 & 0x13 = 0x10, so the row is rebuilt.
        if ((dirty & 0x13) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                companion = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-14005219, dirty, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAddVaultItem (VaultSelectionBottomSheetAddVaultItem.kt:33)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // fillMaxWidth comes first, then clickable, with padding chained after it. The whole
            // full-width row, including its padded area, therefore responds to onClick.
            androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), false, null, null, null, onClick, 15,
                    null);
            float horizontalPadding = 20;
            // spacing is used both as the second padding value and as the Spacer width, so
            // changing it moves both.
            float spacing = 10;
            androidx.compose.ui.Modifier modifier2 = bridges.FoundationLayoutBridges.padding(clickableModifier, horizontalPadding, spacing);
            // Row layout node holding icon, spacer and label
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            // The composite key hash is read before the node is started. It is pushed into the
            // node later only when it differs from the value remembered on the previous pass.
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, modifier2);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new layout node is built from the ComposeUiNode constructor.
            // On later passes the existing node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer createUpdater = startRestartGroup;
            // The measure policy, composition locals, key hash and modifier are written into the
            // node after it is started and before any child is emitted.
            bridges.RuntimeBridges.set(createUpdater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(createUpdater, currentCompositionLocalScope, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The remembered slot holds the last hash. apply therefore runs on insertion or when
            // the key hash changed, not on every pass.
            if (createUpdater.getInserting() || !Intrinsics.areEqual(createUpdater.rememberedValue(), hashCode)) {
                createUpdater.updateRememberedValue(hashCode);
                createUpdater.apply(hashCode, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(createUpdater, materialize, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector painterResource = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_add_vault, startRestartGroup, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            androidx.compose.ui.Modifier.Companion companion3 = androidx.compose.ui.Modifier.Companion;
            bridges.Material3Bridges.Icon(painterResource, null, bridges.FoundationLayoutBridges.size(companion3, 16), iconTint, startRestartGroup, 432, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, spacing), startRestartGroup, 6);
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.add_vault, startRestartGroup, 6);
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            TextStyle textStyle = appTheme.getTypography(startRestartGroup, 6).getTextStyle();
            long textColor = appTheme.getColors(startRestartGroup, 6).getTextColor();
            // Weight 1.0F gives the label whatever width is left after the icon and spacer.
            // getEllipsis supplies the overflow mode for text that does not fit.
            bridges.Material3Bridges.Text(stringResource, bridges.FoundationLayoutBridges.weight$default(rowScope, companion3, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, 0, 24960, 110584);
            // This closes the Row node. The icon, spacer and text become its children because they
            // are emitted between the start of the node and this call.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // This captures companion after substitution, so a defaulted modifier re-enters as
            // Modifier.Companion. defaults is passed unchanged, so the substitution repeats on
            // re-entry.
            androidx.compose.ui.Modifier modifier3 = companion;
            endRestartGroup.updateScope((updatedComposer, updatedFlags) -> AddVaultItemRecompose(onClick, modifier3, changed, defaults,
                    updatedComposer, updatedFlags));
        }
    }

    // Re-runs the composable when its scope is invalidated
    private static final Unit AddVaultItemRecompose(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int updatedFlags) {
        // Sets bit 0 of the original changed mask, which the skip test needs to be clear. The
        // result goes through updateChangedFlags before AddVaultItem is re-entered.
        AddVaultItem(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
