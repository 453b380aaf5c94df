/*
 * Builds the body of the vault selector popup: a column with 10 spacing between entries and one
 * entry for each item in the selector state's list. Each item kind maps to its own row composable
 * inside a group with a distinct key. The All Vaults, vault, Add Vault and Add Vault Promo entries
 * get a remembered click handler that reports the item through onItemClick and then calls
 * onDismissRequest, so choosing an entry also closes the popup. The divider and loading entries
 * take no handler. The column's layout node is created or reused directly, and the list loop runs
 * inside a further group nested in that node.
 */
package vaults;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import ui.compose.components.BottomSheetItemKt;

import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultPromoItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAllVaultsItemKt;
import ui.vaults.selectionsheet.VaultSelectionItemsKt;
import ui.vaults.selectionsheet.VaultSelectionLoadingItemKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import vault.VaultBadge;
import vault.VaultListItem;
import vault.VaultsSelectorState;

/**
 * This composable lambda carries the selector state and both callbacks. content copies them into
 * locals once per pass.
 */
final class PopupContent implements Function2 {
    final Function1<? super VaultListItem, Unit> onItemClick;
    final Function0<Unit> onDismissRequest;
    final VaultsSelectorState vaultsSelectorState;

    PopupContent(VaultsSelectorState vaultsSelectorState, Function1<? super VaultListItem, Unit> onItemClick, Function0<Unit> onDismissRequest) {
        this.vaultsSelectorState = vaultsSelectorState;
        this.onItemClick = onItemClick;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * This is the generic Function2 entry that the runtime calls; it unboxes the change flags and
     * delegates to content.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The column is skipped only when bit 1 of changed is set and bit 0 is clear, meaning no
        // change and no forced pass, and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(861314144, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup.<anonymous>.<anonymous> (VaultsSelectionPopup.kt:57)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 10;
        // The same value of 10 serves as the gap between entries and as the second and fourth
        // padding arguments of the height-wrapping column.
        Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
        Modifier wrappedModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
        float bottomPadding = spacing;
        Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(wrappedModifier, 0.0f, spacing, 0.0f, bottomPadding, 5, null);
        VaultsSelectorState state = this.vaultsSelectorState;
        Function1<? super VaultListItem, Unit> onItemClick = this.onItemClick;
        Function0<Unit> onDismissRequest = this.onDismissRequest;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        // If there is no applier, no layout node can be attached, so invalidApplier throws before
        // the node is created.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The first composition creates the column node and later passes reuse it. Its measure
        // policy, locals and modifier are then refreshed, and the key hash is refreshed only when
        // it differs.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // One group wraps the whole loop so the number of entries can vary between passes without
        // shifting the slots that follow.
        composer.startReplaceGroup(398211234);
        for (VaultListItem listItem : state.getVaultSelectorItems()) {
            // AllVaultsItem, AddVaultItem, AddVaultPromoItem, DividerItem and LoadingVaultItem are
            // single instances compared by equality. VaultItem carries data, so it is matched by
            // type.
            if (Intrinsics.areEqual(listItem, VaultListItem.AllVaultsItem.INSTANCE)) {
                // Each branch opens a group with its own key. If the entry at a position changes
                // kind, the remembered handler of the old kind is dropped rather than reused.
                composer.startReplaceGroup(-1822299445);
                // The all-vaults row's selected flag is read from the state's isPartiallySelected.
                boolean allVaultsSelected = state.isPartiallySelected();
                composer.startReplaceGroup(-1746271574);
                // A non-short-circuit | is used so every changed call runs, because each call also
                // stores the new value for the next comparison. The handler is rebuilt when either
                // callback changed or a different item instance sits at this position.
                boolean invalid = composer.changed(onItemClick) | composer.changedInstance(listItem) | composer.changed(onDismissRequest);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$3$lambda$1(onItemClick, listItem, onDismissRequest);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                VaultSelectionBottomSheetAllVaultsItemKt.AllVaultsItem(allVaultsSelected, onClick, null, composer, 0, 4);
                composer.endReplaceGroup();
            } else if (listItem instanceof VaultListItem.VaultItem) {
                composer.startReplaceGroup(-1822286971);
                VaultListItem.VaultItem vaultItem = (VaultListItem.VaultItem) listItem;
                String title = vaultItem.getVaultName();
                boolean selected = vaultItem.isChecked();
                // The vault's name, checked state and badge are read fresh on each pass and passed
                // straight through; only the click handler is cached.
                VaultBadge badge = vaultItem.getBadge();
                composer.startReplaceGroup(-1746271574);
                boolean invalid = composer.changed(onItemClick) | composer.changedInstance(listItem) | composer.changed(onDismissRequest);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$6$lambda$5(onItemClick, listItem, onDismissRequest);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                VaultSelectionItemsKt.VaultSelectionBottomSheetVaultItem(title, selected, badge, onClick, null, composer, 0, 16);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.AddVaultItem.INSTANCE)) {
                composer.startReplaceGroup(-1822272851);
                composer.startReplaceGroup(-1746271574);
                boolean invalid = composer.changed(onItemClick) | composer.changedInstance(listItem) | composer.changed(onDismissRequest);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$9$lambda$8(onItemClick, listItem, onDismissRequest);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                VaultSelectionBottomSheetAddVaultItemKt.AddVaultItem(onClick, null, composer, 0, 2);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.AddVaultPromoItem.INSTANCE)) {
                composer.startReplaceGroup(-1822263278);
                composer.startReplaceGroup(-1746271574);
                boolean invalid = composer.changed(onItemClick) | composer.changedInstance(listItem) | composer.changed(onDismissRequest);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$13$lambda$12(onItemClick, listItem, onDismissRequest);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                VaultSelectionBottomSheetAddVaultPromoItemKt.AddVaultPromoItem(onClick, null, composer, 0, 2);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.DividerItem.INSTANCE)) {
                composer.startReplaceGroup(-1822253951);
                // Dividers take no handler, so this branch remembers nothing.
                BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any other item kind first closes the group it opened and then throws
                // NoWhenBranchMatchedException, so an unknown item stops composition.
                if (!Intrinsics.areEqual(listItem, VaultListItem.LoadingVaultItem.INSTANCE)) {
                    composer.startReplaceGroup(-1822300385);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-1822250962);
                // The loading placeholder, like the divider, takes no callback.
                VaultSelectionLoadingItemKt.VaultSelectionBottomSheetLoadingVaultItem(null, composer, 0, 1);
                composer.endReplaceGroup();
            }
        }
        // The loop group is closed first and the column node second, in reverse order of how they
        // were opened.
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * This handler runs for the all-vaults entry. It reports the item before dismissing, so
     * onItemClick always sees the item while the popup is still open.
     */
    private static final Unit content$lambda$16$lambda$15$lambda$3$lambda$1(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * This is the handler for a vault entry. It reports the item first and then dismisses the
     * popup.
     */
    private static final Unit content$lambda$16$lambda$15$lambda$6$lambda$5(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * This is the handler for the add-vault entry. It reports the item first and then dismisses
     * the popup.
     */
    private static final Unit content$lambda$16$lambda$15$lambda$9$lambda$8(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * This is the handler for the promo entry. It reports the item first and then dismisses the
     * popup.
     */
    private static final Unit content$lambda$16$lambda$15$lambda$13$lambda$12(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }
}
