package vaults;

import a1.c7_2;
import a1.hc_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import du.NoWhenBranchMatchedException;
import du.Unit;

import java.util.Iterator;
import java.util.List;

import q3.h_2;

import ru.Function0;
import ru.Function1;
import ru.Function2;
import ru.Function3;

import su.Intrinsics;

import ui.compose.components.BottomSheetItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultPromoItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAllVaultsItemKt;
import ui.vaults.selectionsheet.VaultSelectionItemsKt;
import ui.vaults.selectionsheet.VaultSelectionLoadingItemKt;

import v1.Alignment;
import v1.ComposedModifierKt;
import v1.m_2;

import vault.VaultBadge;
import vault.VaultListItem;
import vault.VaultsSelectorState;

import z.p_2;

public abstract class VaultsSelectionBottomSheetKt {
    public static final void VaultsSelectionBottomSheet(hc_2 modalBottomSheetState, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, m_2 modifier, Composer composer, int changed, int defaultBits) {
        // dirty gathers 2-bit change states, one per parameter at shift 0, 3, 6, 9 and 12 (masks
        // 6, 48, 384, 3072, 24576). A parameter with its default bit set in defaultBits is marked
        // static instead of being compared.
        int dirty = changed;
        Intrinsics.f(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.f(onItemClick, "onItemClick");
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        composer = composer.h(488333083);
        if ((changed & 6) == 0) {
            int sheetStateDirty;
            // The sheet state is only treated as changed when it was supplied by the caller. A
            // defaulted state is created below and is treated as unchanged here.
            if ((defaultBits & 1) == 0 && composer.V(modalBottomSheetState)) {
                sheetStateDirty = 4;
            } else {
                sheetStateDirty = 2;
            }

            dirty |= sheetStateDirty;
        }

        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.G(vaultsSelectorState) ? 32 : 16;
        }

        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.G(onItemClick) ? 256 : 128;
        }

        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.G(onDismissRequest) ? 2048 : 1024;
        }

        if ((defaultBits & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.V(modifier) ? 16384 : 8192;
        }

        // 9363 selects the low bit of every parameter slot, and 9362 means all of them report
        // "unchanged". Only then, and only if the composer allows it, is the whole sheet skipped.
        if ((dirty & 9363) == 9362 && composer.i()) {
            composer.M();
        } else {
            composer.H();
            // Defaults are computed only on first composition or when forced. The bits -15 then
            // clear the sheet-state slot, so a remembered default state is not seen as a caller
            // change.
            if ((changed & 1) == 0 || composer.O()) {
                if ((defaultBits & 1) != 0) {
                    modalBottomSheetState = c7_2.T(true, (Function1) null, composer, 6, 2);
                    dirty &= -15;
                }

                if ((defaultBits & 16) != 0) {
                    modifier = m_2.a_5;
                }
            } else {
                composer.M();
                if ((defaultBits & 1) != 0) {
                    dirty &= -15;
                }
            }

            composer.y();
            if (w_2.R()) {
                w_2.b0(488333083, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet (VaultsSelectionBottomSheet.kt:39)");
            }

            // The integers in the trailing argument list reroute the bits for onDismissRequest and
            // modifier (dirty >> 9) and for the sheet state (dirty << 6) into the callee's own
            // parameter slots.
            c7_2.s(onDismissRequest, modifier, modalBottomSheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null, q1.h_2.d(139350905, true, new Function3() {
                private void content(p_2 $this$ModalBottomSheet, Composer composer, int changed) {
                    Intrinsics.f($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    if ((changed & 17) != 16 || !composer.i()) {
                        if (w_2.R()) {
                            w_2.b0(139350905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet.<anonymous> (VaultsSelectionBottomSheet.kt:45)");
                        }

                        z.e_2 arrangement = z.e_2.a;
                        float spacing = (float) 10;
                        z.e_2.f_2 verticalArrangement = arrangement.o(h_2.k(spacing));
                        m_2 columnModifier = z_2.r(e0_2.y(m_2.a_5, null, false, 3, (Object) null), 0.0F, 0.0F, 0.0F, h_2.k(spacing), 7, (Object) null);
                        s2.e0_2 measurePolicy = z.m_2.a(verticalArrangement, Alignment.a.k(), composer, 6);
                        // The key hash and the locals map must be captured before the layout node
                        // is emitted. They are written onto the node below through the updater.
                        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
                        i0_2 localMap = composer.s();
                        columnModifier = ComposedModifierKt.e(composer, columnModifier);
                        c_2.a_2 nodeCompanion = c_2.i;
                        Function0 nodeConstructor = nodeCompanion.a();
                        // Emitting a node requires an applier. Without one, composition fails here
                        // rather than building a detached node.
                        if (composer.j() == null) {
                            androidx.compose.runtime.h_2.d();
                        }

                        composer.J();
                        if (composer.e()) {
                            composer.q(nodeConstructor);
                        } else {
                            composer.t();
                        }

                        Composer updater = q5_2.b(composer);
                        q5_2.e(updater, measurePolicy, nodeCompanion.c());
                        q5_2.e(updater, localMap, nodeCompanion.e());
                        Function2 setCompositeKeyHash = nodeCompanion.b();
                        // The key hash is rewritten only for a new node or when it differs, which
                        // avoids redundant writes on recomposition.
                        if (updater.e() || !Intrinsics.b(updater.E(), compositeKeyHash)) {
                            updater.v(compositeKeyHash);
                            updater.u(compositeKeyHash, setCompositeKeyHash);
                        }

                        q5_2.e(updater, columnModifier, nodeCompanion.d());
                        z.q_2 columnScope = z.q_2.a;
                        composer.W(-120596149);
                        List items = vaultsSelectorState.getVaultSelectorItems();
                        Iterator iterator = items.iterator();

                        // The outer loop runs once: after the inner loop drains the items, the
                        // groups are closed and the method returns.
                        while (true) {
                            while (iterator.hasNext()) {
                                VaultListItem selectorItem = (VaultListItem) iterator.next();
                                if (Intrinsics.b(selectorItem, VaultListItem.AllVaultsItem.INSTANCE)) {
                                    composer.W(-2047802010);
                                    boolean partiallySelected = vaultsSelectorState.isPartiallySelected();
                                    composer.W(-1746271574);
                                    // The click lambda is remembered per item and rebuilt only
                                    // when the click callback, the item or the dismiss callback
                                    // changes, so children get a stable instance across
                                    // recompositions.
                                    boolean invalid = composer.V(onItemClick) | composer.G(selectorItem) | composer.V(onDismissRequest);
                                    Object cached = composer.E();
                                    if (invalid || cached == Composer.a.a()) {
                                        cached = (Function0) () -> onAllVaultsItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.v(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.Q();
                                    VaultSelectionBottomSheetAllVaultsItemKt.AllVaultsItem(partiallySelected, onClick, (m_2) null, composer, 0, 4);
                                    composer.Q();
                                } else if (selectorItem instanceof VaultListItem.VaultItem) {
                                    composer.W(-2047790440);
                                    VaultListItem.VaultItem vaultItem = (VaultListItem.VaultItem) selectorItem;
                                    String vaultName = vaultItem.getVaultName();
                                    boolean checked = vaultItem.isChecked();
                                    VaultBadge badge = vaultItem.getBadge();
                                    composer.W(-1746271574);
                                    boolean invalid = composer.V(onItemClick) | composer.G(selectorItem) | composer.V(onDismissRequest);
                                    Object cached = composer.E();
                                    if (invalid || cached == Composer.a.a()) {
                                        cached = (Function0) () -> onVaultItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.v(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.Q();
                                    VaultSelectionItemsKt.VaultSelectionBottomSheetVaultItem(vaultName, checked, badge, onClick, (m_2) null, composer, 0, 16);
                                    composer.Q();
                                } else if (Intrinsics.b(selectorItem, VaultListItem.AddVaultItem.INSTANCE)) {
                                    composer.W(-2047777460);
                                    composer.W(-1746271574);
                                    boolean invalid = composer.V(onItemClick) | composer.G(selectorItem) | composer.V(onDismissRequest);
                                    Object cached = composer.E();
                                    if (invalid || cached == Composer.a.a()) {
                                        cached = (Function0) () -> onAddVaultItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.v(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.Q();
                                    VaultSelectionBottomSheetAddVaultItemKt.AddVaultItem(onClick, (m_2) null, composer, 0, 2);
                                    composer.Q();
                                } else if (Intrinsics.b(selectorItem, VaultListItem.AddVaultPromoItem.INSTANCE)) {
                                    composer.W(-2047768655);
                                    composer.W(-1746271574);
                                    boolean invalid = composer.V(onItemClick) | composer.G(selectorItem) | composer.V(onDismissRequest);
                                    Object cached = composer.E();
                                    if (invalid || cached == Composer.a.a()) {
                                        cached = (Function0) () -> onAddVaultPromoItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.v(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.Q();
                                    VaultSelectionBottomSheetAddVaultPromoItemKt.AddVaultPromoItem(onClick, (m_2) null, composer, 0, 2);
                                    composer.Q();
                                } else if (Intrinsics.b(selectorItem, VaultListItem.DividerItem.INSTANCE)) {
                                    composer.W(-2047760076);
                                    BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
                                    composer.Q();
                                } else if (Intrinsics.b(selectorItem, VaultListItem.LoadingVaultItem.INSTANCE)) {
                                    composer.W(-2047757215);
                                    VaultSelectionLoadingItemKt.VaultSelectionBottomSheetLoadingVaultItem((m_2) null, composer, 0, 1);
                                    composer.Q();
                                } else {
                                    composer.W(-2047802922);
                                    composer.Q();
                                    throw new NoWhenBranchMatchedException();
                                }
                            }

                            composer.Q();
                            composer.x();
                            if (w_2.R()) {
                                w_2.a0();
                            }

                            return;
                        }
                    } else {
                        composer.M();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    this.content((p_2) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.a;
                }
            }, composer, 54), composer, dirty >> 9 & 126 | dirty << 6 & 896, 3072, 8184);
            if (w_2.R()) {
                w_2.a0();
            }
        }

        // A scope exists only when this call read state that can change. The function then
        // re-registers itself, with its original arguments, to run again on recomposition.
        z3_2 scope = composer.k();
        if (scope != null) {
            final hc_2 sheetState = modalBottomSheetState;
            final m_2 sheetModifier = modifier;

            // Re-invoked by the runtime when this scope has to recompose.
            Function2 recompose = new Function2() {

                public final void drawContent(Composer composer, int force) {
                    VaultsSelectionBottomSheetRecompose(sheetState, vaultsSelectorState, onItemClick, onDismissRequest, sheetModifier, changed, defaultBits, composer, force);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.drawContent((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }
            };
            scope.a(recompose);
        }
    }

    /**
     * Each click handler first reports the item and then dismisses the sheet. The selection is
     * delivered before the dismiss request is made.
     */
    private static Unit onAllVaultsItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.a;
    }

    private static Unit onVaultItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.a;
    }

    private static Unit onAddVaultItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.a;
    }

    private static Unit onAddVaultPromoItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.a();
        return Unit.a;
    }

    private static Unit VaultsSelectionBottomSheetRecompose(hc_2 modalBottomSheetState, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, m_2 modifier, int changed, int defaultBits, Composer composer, int force) {
        // Sets the lowest bit of changed, which forces the recomposed call to re-evaluate its
        // defaults instead of reusing the remembered ones.
        VaultsSelectionBottomSheet(modalBottomSheetState, vaultsSelectorState, onItemClick, onDismissRequest, modifier, composer, e3_2.a(changed | 1), defaultBits);
        return Unit.a;
    }
}
