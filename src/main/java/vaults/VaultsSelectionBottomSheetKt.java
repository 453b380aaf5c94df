/*
 * Renders a modal bottom sheet that lists vault selector entries and turns taps into callbacks.
 * VaultsSelectionBottomSheet works out which parameters changed and resolves defaults for the
 * sheet state and modifier. It then gives ModalBottomSheet a column with one row composable for
 * each VaultListItem from the selector state, chosen by item kind. Each tappable row receives a
 * remembered click lambda that reports the item and then dismisses the sheet. At the end of the
 * call it registers a lambda that re-runs the method with the same arguments and the resolved
 * defaults.
 */
package vaults;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.compose.components.BottomSheetItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAddVaultPromoItemKt;
import ui.vaults.selectionsheet.VaultSelectionBottomSheetAllVaultsItemKt;
import ui.vaults.selectionsheet.VaultSelectionItemsKt;
import ui.vaults.selectionsheet.VaultSelectionLoadingItemKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import vault.VaultBadge;
import vault.VaultListItem;
import vault.VaultsSelectorState;

import androidx.compose.foundation.layout.ColumnScope;

public abstract class VaultsSelectionBottomSheetKt {
    /**
     * changed holds three change bits per parameter, starting at value 2 for the sheet state.
     * defaultBits has one bit per parameter in order, from 1 for the sheet state to 16 for the
     * modifier. A set default bit skips the composer's change check for that parameter.
     */
    public static final void VaultsSelectionBottomSheet(SheetState modalBottomSheetState, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, Modifier modifier, Composer composer, int changed, int defaultBits) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens a restart group so the runtime can re-run this call on its own. Both the skip path
        // and the draw path reach endRestartGroup below, so the pair stays matched.
        composer = composer.startRestartGroup(488333083);
        // Runs only when the caller left the sheet state's slot open. A defaulted or unchanged
        // sheet state records 2, and a changed one records 4.
        if ((changed & 6) == 0) {
            int sheetStateDirty;
            if ((defaultBits & 1) == 0 && composer.changed(modalBottomSheetState)) {
                sheetStateDirty = 4;
            } else {
                sheetStateDirty = 2;
            }

            dirty |= sheetStateDirty;
        }

        // The other parameters follow the same pattern, each in its own slot: the selector state
        // uses 16/32, onItemClick 128/256, onDismissRequest 1024/2048 and the modifier 8192/16384.
        // A defaulted parameter sets both bits, for example 48 for the selector state.
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(vaultsSelectorState) ? 32 : 16;
        }

        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onItemClick) ? 256 : 128;
        }

        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }

        if ((defaultBits & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }

        // 9362 is the sum of the low bits 2, 16, 128, 1024 and 8192, and mask 9363 also includes
        // bit 1. The whole sheet is therefore skipped only when every slot holds its low bit,
        // which the checks above set only for unchanged or defaulted parameters, bit 1 is clear,
        // and the composer allows skipping.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Defaults are computed when bit 1 of changed is clear, as on a first call, or when
            // the composer reports them invalid. A re-run that passes bit 1 takes the other branch
            // and keeps the values it was given.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaultBits & 1) != 0) {
                    // The remembered sheet state survives recomposition; true skips the partially
                    // expanded state.
                    modalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) null, composer, 6, 2);
                    // -15 clears the bits worth 2, 4 and 8, so the shifted flags handed to
                    // ModalBottomSheet carry no change record for a sheet state that was created
                    // here.
                    dirty &= -15;
                }

                if ((defaultBits & 16) != 0) {
                    modifier = Modifier.Companion;
                }
            } else {
                // Defaults were resolved on an earlier pass, so their group is skipped. The sheet
                // state's bits are still cleared when it is defaulted, which keeps the flags the
                // same as on the first pass.
                composer.skipToGroupEnd();
                if ((defaultBits & 1) != 0) {
                    dirty &= -15;
                }
            }

            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(488333083, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet (VaultsSelectionBottomSheet.kt:39)");
            }

            // The trailing flags map dirty onto ModalBottomSheet's slots. dirty >> 9 & 126 moves
            // onDismissRequest's 1024/2048 to 2/4 and the modifier's 8192/16384 to 16/32, and
            // dirty << 6 & 896 moves the sheet state's 2/4 to 128/256. For example, when all three
            // are unchanged the result is 2 | 16 | 128 = 146.
            bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, modifier, modalBottomSheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(139350905, true, new Function3() {
                private void content(ColumnScope $this$ModalBottomSheet, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                    if ((changed & 17) != 16 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(139350905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionBottomSheet.<anonymous> (VaultsSelectionBottomSheet.kt:45)");
                        }

                        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                        // The same 10 dp value spaces the rows apart and is applied only as bottom
                        // padding of the column.
                        float spacing = (float) 10;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                        Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F, spacing, 7, null);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
                        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        columnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 nodeConstructor = nodeCompanion.getConstructor();
                        // Emitting a layout node needs an applier, so invalidApplier is called
                        // when the composer has none.
                        if (composer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }

                        composer.startReusableNode();
                        // A node is created on first insertion, and on later passes the existing
                        // node is reused, with only the properties below updated.
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        Composer updater = composer;
                        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The composite key hash is written to the node only on insertion or when
                        // it differs from the remembered copy, which avoids a redundant update on
                        // every pass.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }

                        bridges.RuntimeBridges.set(updater, columnModifier, nodeCompanion.getSetModifier());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // All rows sit inside this group, and each row kind opens its own keyed
                        // group, so rows of different kinds keep separate slots from one pass to
                        // the next.
                        composer.startReplaceGroup(-120596149);
                        List items = vaultsSelectorState.getVaultSelectorItems();
                        Iterator iterator = items.iterator();

                        // The outer loop body runs once: the inner loop walks every item in list
                        // order, then the group and node are closed and the method returns. An
                        // empty list gives an empty column.
                        while (true) {
                            while (iterator.hasNext()) {
                                VaultListItem selectorItem = (VaultListItem) iterator.next();
                                // Fixed entries are matched by equality with their single
                                // instances, while VaultItem is matched by type because each vault
                                // row carries its own name, checked flag and badge.
                                if (Intrinsics.areEqual(selectorItem, VaultListItem.AllVaultsItem.INSTANCE)) {
                                    composer.startReplaceGroup(-2047802010);
                                    boolean partiallySelected = vaultsSelectorState.isPartiallySelected();
                                    composer.startReplaceGroup(-1746271574);
                                    // The lambda is rebuilt only when onItemClick, this item or
                                    // onDismissRequest changed, or when nothing is cached yet.
                                    // Otherwise the remembered Function0 is reused. The checks are
                                    // joined with | rather than ||, so each composer.changed call
                                    // runs and records its value.
                                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(selectorItem) | composer.changed(onDismissRequest);
                                    Object cached = composer.rememberedValue();
                                    if (invalid || cached == Composer.Companion.getEmpty()) {
                                        cached = (Function0) () -> onAllVaultsItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.updateRememberedValue(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.endReplaceGroup();
                                    VaultSelectionBottomSheetAllVaultsItemKt.AllVaultsItem(partiallySelected, onClick, (Modifier) null, composer, 0, 4);
                                    composer.endReplaceGroup();
                                } else if (selectorItem instanceof VaultListItem.VaultItem) {
                                    composer.startReplaceGroup(-2047790440);
                                    VaultListItem.VaultItem vaultItem = (VaultListItem.VaultItem) selectorItem;
                                    String vaultName = vaultItem.getVaultName();
                                    boolean checked = vaultItem.isChecked();
                                    VaultBadge badge = vaultItem.getBadge();
                                    composer.startReplaceGroup(-1746271574);
                                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(selectorItem) | composer.changed(onDismissRequest);
                                    Object cached = composer.rememberedValue();
                                    if (invalid || cached == Composer.Companion.getEmpty()) {
                                        cached = (Function0) () -> onVaultItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.updateRememberedValue(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.endReplaceGroup();
                                    VaultSelectionItemsKt.VaultSelectionBottomSheetVaultItem(vaultName, checked, badge, onClick, (Modifier) null, composer, 0, 16);
                                    composer.endReplaceGroup();
                                } else if (Intrinsics.areEqual(selectorItem, VaultListItem.AddVaultItem.INSTANCE)) {
                                    composer.startReplaceGroup(-2047777460);
                                    composer.startReplaceGroup(-1746271574);
                                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(selectorItem) | composer.changed(onDismissRequest);
                                    Object cached = composer.rememberedValue();
                                    if (invalid || cached == Composer.Companion.getEmpty()) {
                                        cached = (Function0) () -> onAddVaultItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.updateRememberedValue(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.endReplaceGroup();
                                    VaultSelectionBottomSheetAddVaultItemKt.AddVaultItem(onClick, (Modifier) null, composer, 0, 2);
                                    composer.endReplaceGroup();
                                } else if (Intrinsics.areEqual(selectorItem, VaultListItem.AddVaultPromoItem.INSTANCE)) {
                                    composer.startReplaceGroup(-2047768655);
                                    composer.startReplaceGroup(-1746271574);
                                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(selectorItem) | composer.changed(onDismissRequest);
                                    Object cached = composer.rememberedValue();
                                    if (invalid || cached == Composer.Companion.getEmpty()) {
                                        cached = (Function0) () -> onAddVaultPromoItemClick(onItemClick, selectorItem, onDismissRequest);
                                        composer.updateRememberedValue(cached);
                                    }

                                    Function0 onClick = (Function0) cached;
                                    composer.endReplaceGroup();
                                    VaultSelectionBottomSheetAddVaultPromoItemKt.AddVaultPromoItem(onClick, (Modifier) null, composer, 0, 2);
                                    composer.endReplaceGroup();
                                } else if (Intrinsics.areEqual(selectorItem, VaultListItem.DividerItem.INSTANCE)) {
                                    composer.startReplaceGroup(-2047760076);
                                    BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
                                    composer.endReplaceGroup();
                                } else if (Intrinsics.areEqual(selectorItem, VaultListItem.LoadingVaultItem.INSTANCE)) {
                                    composer.startReplaceGroup(-2047757215);
                                    VaultSelectionLoadingItemKt.VaultSelectionBottomSheetLoadingVaultItem((Modifier) null, composer, 0, 1);
                                    composer.endReplaceGroup();
                                } else {
                                    // An item of none of the known kinds throws
                                    // NoWhenBranchMatchedException after opening and closing an
                                    // empty group.
                                    composer.startReplaceGroup(-2047802922);
                                    composer.endReplaceGroup();
                                    throw new NoWhenBranchMatchedException();
                                }
                            }

                            // Closes the loop's group and then the column node, in the reverse
                            // order of opening.
                            composer.endReplaceGroup();
                            composer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }

                            return;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    this.content((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, dirty >> 9 & 126 | dirty << 6 & 896, 3072, 8184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A null scope leaves nothing to register.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the sheet state and modifier after defaults are resolved, so a re-run
            // reuses the remembered sheet state instead of taking defaults again.
            final SheetState sheetState = modalBottomSheetState;
            final Modifier sheetModifier = modifier;

            // Re-invoked by the runtime when this scope has to recompose.
            Function2 recompose = new Function2() {

                public final void drawContent(Composer composer, int force) {
                    VaultsSelectionBottomSheetRecompose(sheetState, vaultsSelectorState, onItemClick, onDismissRequest, sheetModifier, changed, defaultBits, composer, force);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.drawContent((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            };
            scope.updateScope(recompose);
        }
    }

    /**
     * Each row click reports the item first and dismisses the sheet second. The four handlers
     * differ only in which row kind builds them.
     */
    private static Unit onAllVaultsItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static Unit onVaultItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static Unit onAddVaultItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    private static Unit onAddVaultPromoItemClick(Function1 onItemClick, VaultListItem item, Function0 onDismissRequest) {
        onItemClick.invoke(item);
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the composable with bit 1 added to the original flags, which makes the defaults
     * check keep the captured values.
     */
    private static Unit VaultsSelectionBottomSheetRecompose(SheetState modalBottomSheetState, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, Modifier modifier, int changed, int defaultBits, Composer composer, int force) {
        VaultsSelectionBottomSheet(modalBottomSheetState, vaultsSelectorState, onItemClick, onDismissRequest, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
