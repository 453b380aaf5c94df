/*
 * Renders a full-width tappable "all vaults" row: a 16-unit all-vaults icon, a spacer, the
 * all_vaults label and, only when isSelected is true, a trailing check-mark icon, all tinted from
 * AppTheme. AllVaultsItem turns the caller's changed and defaults masks into a dirty mask covering
 * three parameters. It skips the body when none of them changed, and otherwise emits one Row
 * layout node. The check mark sits in its own replace group, so toggling selection only adds or
 * removes that icon. AllVaultsItemRecompose is registered at the end so the runtime can re-run the
 * row with its original arguments.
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

public abstract class VaultSelectionBottomSheetAllVaultsItemKt {
    public static final void AllVaultsItem(boolean isSelected, Function0 onClick, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        // dirty has three slots: isSelected in bits 1-2, onClick in bits 4-5 and modifier in bits
        // 7-8, with per-slot values 2/4/6, 16/32/0x30 and 128/256/0x180.
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(1225483235);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // changed(isSelected) compares the boolean with the value from the last composition.
            // Equal gives 2 and different gives 4.
            dirty = (startRestartGroup.changed(isSelected) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // onClick is compared by reference. The same lambda gives 16 and a new one gives 32.
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // Bit 3 of defaults marks modifier as omitted. Its slot becomes 0x180, and
        // Modifier.Companion replaces it only inside the composing branch.
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier companion;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            companion = modifier;
        } else if ((changed & 0x180) == 0) {
            companion = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            companion = modifier;
        }
        // The mask 0x93 tests bit 0 and the low bit of each of the three slots. Example: the same
        // isSelected (2), the same onClick (16) and a defaulted modifier (0x180) give 0x192, and
        // 0x192 & 0x93 = 0x92 = 146, so the body is skipped if allowed. A flipped isSelected gives
        // 0x194 & 0x93 = 0x90, and the row recomposes.
        if ((dirty & 0x93) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                companion = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1225483235, dirty, -1,
                        "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetAllVaultsItem (VaultSelectionBottomSheetAllVaultsItem.kt:36)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // fillMaxWidth comes first, clickable after it, and padding last. The whole padded
            // full-width row reacts to onClick.
            androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), false, null, null, null, onClick, 15,
                    null);
            float horizontalPadding = 20;
            // spacing is both the second padding value and the Spacer width, so changing it
            // affects both.
            float spacing = 10;
            androidx.compose.ui.Modifier modifier2 = bridges.FoundationLayoutBridges.padding(clickableModifier, horizontalPadding, spacing);
            // Row layout node holding icon, spacer, label and the optional check mark
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, startRestartGroup, 48);
            // The composite key hash is captured here and applied to the node further down only on
            // insertion or when it differs from the remembered one.
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = startRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, modifier2);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A new node is built while inserting. On recomposition the same node is reused
            // instead.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer createUpdater = startRestartGroup;
            // The node's measure policy, locals, key hash and modifier are set after the node is
            // started and before its children are emitted.
            bridges.RuntimeBridges.set(createUpdater, rowMeasurePolicy, companion2.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(createUpdater, currentCompositionLocalScope, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (createUpdater.getInserting() || !Intrinsics.areEqual(createUpdater.rememberedValue(), hashCode)) {
                createUpdater.updateRememberedValue(hashCode);
                createUpdater.apply(hashCode, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(createUpdater, materialize, companion2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector painterResource = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_all_vaults_new, startRestartGroup, 54);
            AppTheme appTheme = AppTheme.INSTANCE;
            long iconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
            androidx.compose.ui.Modifier.Companion companion3 = androidx.compose.ui.Modifier.Companion;
            // iconSize is shared by the leading icon and the check mark, so both render at 16.
            float iconSize = 16;
            bridges.Material3Bridges.Icon(painterResource, null, bridges.FoundationLayoutBridges.size(companion3, iconSize), iconTint, startRestartGroup, 432, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, spacing), startRestartGroup, 6);
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.all_vaults, startRestartGroup, 6);
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            TextStyle textStyle = appTheme.getTypography(startRestartGroup, 6).getTextStyle();
            long textColor = appTheme.getColors(startRestartGroup, 6).getTextColor();
            // Weight 1.0F makes the label take the remaining width. The check mark is therefore
            // pushed to the row's end when it is shown, and getEllipsis sets how overflowing text
            // is handled.
            bridges.Material3Bridges.Text(stringResource, bridges.FoundationLayoutBridges.weight$default(rowScope, companion3, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                    false, 1, 0, null, textStyle, startRestartGroup, 0, 24960, 110584);
            // The replace group wraps only the conditional check icon. Switching isSelected
            // inserts or removes that group without disturbing the slots of the label before it.
            startRestartGroup.startReplaceGroup(387565961);
            if (isSelected) {
                // The check mark uses the built-in filled Check vector rather than a drawable
                // resource, sized and tinted like the leading icon.
                androidx.compose.ui.graphics.vector.ImageVector checkIcon = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                long checkIconTint = appTheme.getColors(startRestartGroup, 6).getIconTint();
                bridges.Material3Bridges.Icon(checkIcon, null, bridges.FoundationLayoutBridges.size(companion3, iconSize), checkIconTint, startRestartGroup, 432, 0);
            }
            // endReplaceGroup must match the startReplaceGroup above whether or not the icon was
            // emitted. That is why it sits outside the if.
            startRestartGroup.endReplaceGroup();
            // Closes the Row node after its last child. The icon, spacer, label and optional check
            // mark are its children because they are emitted before this call.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup can return null, and the recompose callback is registered only when it
        // returns a scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // companion holds the resolved modifier, so re-entry receives Modifier.Companion when
            // modifier was defaulted, along with the same defaults mask.
            androidx.compose.ui.Modifier modifier3 = companion;
            endRestartGroup.updateScope((updatedComposer, updatedFlags) -> AllVaultsItemRecompose(isSelected, onClick, modifier3, changed, defaults,
                    updatedComposer, updatedFlags));
        }
    }

    // Re-runs the composable when its scope is invalidated
    private static final Unit AllVaultsItemRecompose(boolean isSelected, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, Composer composer, int updatedFlags) {
        // Bit 0 is set on the original changed mask, which the skip test requires clear, and
        // updateChangedFlags adjusts the result before AllVaultsItem is re-entered with the same
        // isSelected and onClick.
        AllVaultsItem(isSelected, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
