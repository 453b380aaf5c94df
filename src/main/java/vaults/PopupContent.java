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

import java.util.List;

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
 * Lays out the vault list in the popup. Every clickable row reports its item and then closes the
 * popup.
 */
final class PopupContent implements Function2 {
    final Function1<? super VaultListItem, Unit> $onItemClick;
    final Function0<Unit> $onDismissRequest;
    final VaultsSelectorState $vaultsSelectorState;

    PopupContent(VaultsSelectorState vaultsSelectorState, Function1<? super VaultListItem, Unit> onItemClick, Function0<Unit> onDismissRequest) {
        this.$vaultsSelectorState = vaultsSelectorState;
        this.$onItemClick = onItemClick;
        this.$onDismissRequest = onDismissRequest;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(861314144, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup.<anonymous>.<anonymous> (VaultsSelectionPopup.kt:57)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 10;
        Arrangement.HorizontalOrVertical verticalArrangement = arrangement.o(spacing);
        // The column wraps its content height, with no fixed minimum.
        Modifier wrappedModifier = SizeKt.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
        float bottomPadding = spacing;
        // Only the top and bottom get 10 dp of padding. The value 5 marks start and end as left at
        // their defaults.
        Modifier columnModifier = PaddingKt.r(wrappedModifier, 0.0f, spacing, 0.0f, bottomPadding, 5, null);
        VaultsSelectorState state = this.$vaultsSelectorState;
        Function1<? super VaultListItem, Unit> onItemClick = this.$onItemClick;
        Function0<Unit> onDismissRequest = this.$onDismissRequest;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.k(), composer, 6);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.s();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.a();
        if (composer.j() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.J();
        if (composer.e()) {
            composer.q(nodeConstructor);
        } else {
            composer.t();
        }
        Composer updater = composer;
        Updater.e(updater, measurePolicy, nodeCompanion.c());
        Updater.e(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.e() || !Intrinsics.areEqual(updater.E(), compositeKeyHash)) {
            updater.v(compositeKeyHash);
            updater.u(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.e(updater, materializedModifier, nodeCompanion.d());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // One group surrounds the whole loop. Each branch opens its own keyed group, so switching
        // an item's type does not reuse the state of another row type.
        composer.W(398211234);
        // The order of items comes from the state. A duplicate entry produces a duplicate row,
        // with its own remembered callback at its position.
        for (VaultListItem listItem : (List<VaultListItem>) state.getItems()) {
            if (Intrinsics.areEqual(listItem, VaultListItem.AllVaultsItem.INSTANCE)) {
                composer.W(-1822299445);
                boolean allVaultsSelected = state.isAllVaultsSelected();
                composer.W(-1746271574);
                // The click wrapper is rebuilt when the callback, the item or the dismiss handler
                // changes. Non-short-circuit OR makes all three checks run, so the slot table
                // stays aligned.
                boolean invalid = composer.V(onItemClick) | composer.G(listItem) | composer.V(onDismissRequest);
                Object remembered = composer.E();
                if (invalid || remembered == Composer.Companion.a()) {
                    // The item is passed to onItemClick before the popup is dismissed.
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$3$lambda$1(onItemClick, listItem, onDismissRequest);
                    composer.v(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.Q();
                VaultSelectionBottomSheetAllVaultsItemKt.AllVaultsItem(allVaultsSelected, onClick, null, composer, 0, 4);
                composer.Q();
            } else if (listItem instanceof VaultListItem.VaultItem) {
                composer.W(-1822286971);
                VaultListItem.VaultItem vaultItem = (VaultListItem.VaultItem) listItem;
                String title = vaultItem.getTitle();
                boolean selected = vaultItem.isSelected();
                VaultBadge badge = vaultItem.getBadge();
                composer.W(-1746271574);
                boolean invalid = composer.V(onItemClick) | composer.G(listItem) | composer.V(onDismissRequest);
                Object remembered = composer.E();
                if (invalid || remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$6$lambda$5(onItemClick, listItem, onDismissRequest);
                    composer.v(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.Q();
                VaultSelectionItemsKt.VaultItem(title, selected, badge, onClick, null, composer, 0, 16);
                composer.Q();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.AddVaultItem.INSTANCE)) {
                composer.W(-1822272851);
                composer.W(-1746271574);
                boolean invalid = composer.V(onItemClick) | composer.G(listItem) | composer.V(onDismissRequest);
                Object remembered = composer.E();
                if (invalid || remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$9$lambda$8(onItemClick, listItem, onDismissRequest);
                    composer.v(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.Q();
                VaultSelectionBottomSheetAddVaultItemKt.AddVaultItem(onClick, null, composer, 0, 2);
                composer.Q();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.AddVaultPromoItem.INSTANCE)) {
                composer.W(-1822263278);
                composer.W(-1746271574);
                boolean invalid = composer.V(onItemClick) | composer.G(listItem) | composer.V(onDismissRequest);
                Object remembered = composer.E();
                if (invalid || remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> content$lambda$16$lambda$15$lambda$13$lambda$12(onItemClick, listItem, onDismissRequest);
                    composer.v(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.Q();
                VaultSelectionBottomSheetAddVaultPromoItemKt.AddVaultPromoItem(onClick, null, composer, 0, 2);
                composer.Q();
            } else if (Intrinsics.areEqual(listItem, VaultListItem.DividerItem.INSTANCE)) {
                composer.W(-1822253951);
                BottomSheetItemKt.BottomSheetDivider(composer, 0);
                composer.Q();
            } else {
                // Any item type not listed above throws NoWhenBranchMatchedException. The group is
                // closed first so the composer stays balanced.
                if (!Intrinsics.areEqual(listItem, VaultListItem.LoadingVaultItem.INSTANCE)) {
                    composer.W(-1822300385);
                    composer.Q();
                    throw new NoWhenBranchMatchedException();
                }
                composer.W(-1822250962);
                VaultSelectionLoadingItemKt.LoadingItem(null, composer, 0, 1);
                composer.Q();
            }
        }
        composer.Q();
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Invokes onItemClick with the item first, then dismisses the popup. All four click handlers
     * below share this order.
     */
    private static final Unit content$lambda$16$lambda$15$lambda$3$lambda$1(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.INSTANCE;
    }

    private static final Unit content$lambda$16$lambda$15$lambda$6$lambda$5(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.INSTANCE;
    }

    private static final Unit content$lambda$16$lambda$15$lambda$9$lambda$8(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.INSTANCE;
    }

    private static final Unit content$lambda$16$lambda$15$lambda$13$lambda$12(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.INSTANCE;
    }
}
