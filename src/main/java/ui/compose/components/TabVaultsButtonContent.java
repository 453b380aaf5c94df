/*
 * Lays out the inside of the vault tab button as one horizontal row: a vault icon, a spacer, a
 * weighted inner row with the title and an optional no-sync icon, and, when vaults are listed, a
 * trailing row with a divider and a down arrow. Width, tint and title come from State objects
 * built by the caller and are read here through the TabVaultsButtonKt readers, so new values show
 * up when this content recomposes. The two booleans stay fixed for each instance. Every nested row
 * follows the same open, set, close node sequence, and each endNode must mirror its
 * startReusableNode in order.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import palette.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.material.icons.filled.KeyboardArrowDownKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Holds the inputs for the button body; a new instance is built each time the surrounding surface
 * content runs.
 */
final class TabVaultsButtonContent implements Function2 {
    /**
     * State of the accent color, which tints the vault icon, the title and the arrow.
     */
    final State accentColor$delegate;
    /**
     * State of the row width as a Dp; the caller sets 140 when text is shown and 80 otherwise.
     */
    final State size$delegate;
    /**
     * True only when the caller shows text and sync is unavailable.
     */
    final boolean showNoSyncIcon;
    final State text$delegate;
    /**
     * True only when the caller shows text and the selector has vault items; it gates the arrow
     * section.
     */
    final boolean vaultsNonEmpty;

    TabVaultsButtonContent(State size, boolean vaultsNonEmpty, State accentColor, boolean showNoSyncIcon, State text) {
        this.size$delegate = size;
        this.vaultsNonEmpty = vaultsNonEmpty;
        this.accentColor$delegate = accentColor;
        this.showNoSyncIcon = showNoSyncIcon;
        this.text$delegate = text;
    }

    public final void composeContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1688953730, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous>.<anonymous> (TabVaultsButton.kt:112)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        // Zero spacing, so children sit flush and gaps come only from explicit Spacers.
        float noSpacing = 0;
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        Arrangement.Horizontal rowArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, noSpacing, alignment.getStart());
        androidx.compose.ui.Alignment.Vertical rowAlignment = alignment.getCenterVertically();
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // Width is read from the size State, then the height wraps the content; reading the State
        // here ties this content to size changes.
        androidx.compose.ui.Modifier sizedModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.width(modifier, TabVaultsButtonKt.readSize(this.size$delegate)), null, false, 3, null);
        float padding = 5;
        // Applies padding values 5, 0, 5, 0 to the sized row.
        androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(sizedModifier, padding, 0.0F, padding, 0.0F, 10, null);
        boolean vaultsNonEmpty = this.vaultsNonEmpty;
        State accentColor = this.accentColor$delegate;
        boolean showNoSyncIcon = this.showNoSyncIcon;
        State text = this.text$delegate;
        // Row layout policy with the flush arrangement and vertical centering.
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
        // Key hash and composition locals are read before the node opens, so they describe this
        // row's position.
        int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 rowFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the outer row node: it is created on first composition and reused afterwards.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = composer;
        bridges.RuntimeBridges.set(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 rowSetHash = nodeCompanion.getSetCompositeKeyHash();
        // Reapplies the key hash only for a new node or when the hash changed.
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetHash);
        }
        bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
        RowScope rowScope = RowScopeInstance.INSTANCE;
        ImageVector.Companion vectorCompanion = ImageVector.Companion;
        // Vault icon, padded by 2 and sized 16, tinted with the current accent color and given no
        // content description.
        bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_one_vault_new, composer, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(modifier, 2), 16), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
        // Gap of 5 between the icon and the title section.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.size(modifier, padding), composer, 6);
        androidx.compose.ui.Alignment.Vertical titleAlignment = alignment.getCenterVertically();
        // The title section takes the remaining width through weight 1 and fills the row height,
        // while the arrow section only wraps its own width.
        androidx.compose.ui.Modifier titleModifier = bridges.FoundationLayoutBridges.fillMaxHeight$default(bridges.FoundationLayoutBridges.weight$default(rowScope, modifier, 1.0F, false, 2, null), 0.0F, 1, null);
        androidx.compose.ui.layout.MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), titleAlignment, composer, 48);
        int titleKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        androidx.compose.runtime.CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier titleMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, titleModifier);
        kotlin.jvm.functions.Function0 titleFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the inner title row as a child of the outer row, after the icon and the spacer.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(titleFactory);
        } else {
            composer.useNode();
        }
        Composer titleUpdater = composer;
        bridges.RuntimeBridges.set(titleUpdater, titlePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(titleUpdater, titleLocals, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 titleSetHash = nodeCompanion.getSetCompositeKeyHash();
        if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), titleKeyHash)) {
            titleUpdater.updateRememberedValue(titleKeyHash);
            titleUpdater.apply(titleKeyHash, titleSetHash);
        }
        bridges.RuntimeBridges.set(titleUpdater, titleMaterialized, nodeCompanion.getSetModifier());
        // Ellipsis overflow, so a title too long for the weighted space ends with an ellipsis.
        int overflow = bridges.UiTextStyleBridges.getEllipsis();
        String title = TabVaultsButtonKt.readText(text);
        AppTheme appTheme = AppTheme.INSTANCE;
        // Title typography comes from the app theme's tab title style, and its color from the
        // accent State.
        TextStyle titleStyle = appTheme.getTypography(composer, 6).getTabTitleStyle();
        long titleColor = TabVaultsButtonKt.readAccentColor(accentColor);
        bridges.Material3Bridges.Text(title, rowScope.weight(modifier, 1.0F, false), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 0, 24960, 110584);
        // The optional icon sits in its own replace group, so its slots can appear or disappear
        // without shifting the slots after it.
        composer.startReplaceGroup(87275256);
        if (showNoSyncIcon) {
            // When sync is unavailable, a gap of 5 and a 15-sized no-sync icon in the theme's
            // no-sync tint follow the title.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.size(modifier, padding), composer, 6);
            ImageVector noSyncIcon = VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_no_cloud_sync, composer, 54);
            long noSyncTint = appTheme.getColors(composer, 6).getNoSyncTint();
            bridges.Material3Bridges.Icon(noSyncIcon, null, bridges.FoundationLayoutBridges.size(modifier, 15), noSyncTint, composer, 432, 0);
        }
        composer.endReplaceGroup();
        // Closes the title row; the outer row is still open.
        composer.endNode();
        // The arrow section has its own replace group for the same reason as the no-sync icon.
        composer.startReplaceGroup(-1995369003);
        if (vaultsNonEmpty) {
            androidx.compose.ui.Alignment.Vertical arrowAlignment = alignment.getCenterVertically();
            // Wraps its width and fills the height, so the divider can stretch from top to bottom.
            androidx.compose.ui.Modifier arrowModifier = bridges.FoundationLayoutBridges.fillMaxHeight$default(bridges.FoundationLayoutBridges.wrapContentWidth$default(modifier, null, false, 3, null), 0.0F, 1, null);
            androidx.compose.ui.layout.MeasurePolicy arrowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), arrowAlignment, composer, 48);
            int arrowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap arrowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier arrowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, arrowModifier);
            kotlin.jvm.functions.Function0 arrowFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(arrowFactory);
            } else {
                composer.useNode();
            }
            Composer arrowUpdater = composer;
            bridges.RuntimeBridges.set(arrowUpdater, arrowPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(arrowUpdater, arrowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 arrowSetHash = nodeCompanion.getSetCompositeKeyHash();
            if (arrowUpdater.getInserting() || !Intrinsics.areEqual(arrowUpdater.rememberedValue(), arrowKeyHash)) {
                arrowUpdater.updateRememberedValue(arrowKeyHash);
                arrowUpdater.apply(arrowKeyHash, arrowSetHash);
            }
            bridges.RuntimeBridges.set(arrowUpdater, arrowMaterialized, nodeCompanion.getSetModifier());
            // A weighted spacer from the shared RowScope instance pushes the divider and the arrow
            // toward the end of this section.
            SpacerKt.Spacer(rowScope.weight(modifier, 1.0F, false), composer, 0);
            // A box 1 wide and full height, padded by 5 and filled with the divider color, so it
            // draws as a thin vertical line.
            androidx.compose.foundation.layout.BoxKt.Box(bridges.FoundationBridges.background$default(bridges.FoundationLayoutBridges.width(bridges.FoundationLayoutBridges.fillMaxHeight$default(bridges.FoundationLayoutBridges.padding$default(modifier, padding, 0.0F, 2, null), 0.0F, 1, null), 1), AppColors.getDividerColor(), null, 2, null), composer, 6);
            // Down arrow, sized 15 and tinted with the accent color.
            bridges.Material3Bridges.Icon(KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, bridges.FoundationLayoutBridges.size(modifier, 15), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
            // Closes the arrow row; it opens only inside this branch, so the close has to stay
            // inside it too.
            composer.endNode();
        }
        composer.endReplaceGroup();
        // Closes the outer row opened at the top.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: unboxes the change flags into composeContent and returns Unit.
        composeContent((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
