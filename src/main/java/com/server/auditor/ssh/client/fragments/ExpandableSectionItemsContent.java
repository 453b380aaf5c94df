/*
 * Renders one row of an expanded section's item list. For the given position it builds a
 * SelectableSectionContainer whose body is a SelectableSectionItemContent for the same section and
 * index. The selected state is whether selectedIndexes contains the index. The container's click
 * action is a remembered SectionItemClickAction that calls onItemToggle with that index. invoke
 * unpacks the untyped (scope, index, composer, flags) call into renderItem.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ExpandableSectionItemsContent implements Function4 {
    final boolean showCheckboxFlag;
    final SetupTeamVaultEntitiesToShareScreen targetScreen;
    /**
     * Holds the positions of selected items; it is queried with the boxed row index.
     */
    final Set selectedIndexes;
    /**
     * Row data read by position; a position outside the list fails in List.get.
     */
    final List items;
    final boolean selectableFlag;
    final Function1 onItemToggle;
    final SetupTeamVaultShareEntitiesSectionType sectionType;

    public ExpandableSectionItemsContent(List items,
                                                SetupTeamVaultEntitiesToShareScreen targetScreen,
                                                SetupTeamVaultShareEntitiesSectionType sectionType,
                                                boolean selectableFlag,
                                                Set selectedIndexes,
                                                boolean showCheckboxFlag,
                                                Function1 onItemToggle) {
        this.items = items;
        this.targetScreen = targetScreen;
        this.sectionType = sectionType;
        this.selectableFlag = selectableFlag;
        this.selectedIndexes = selectedIndexes;
        this.showCheckboxFlag = showCheckboxFlag;
        this.onItemToggle = onItemToggle;
    }

    public final void renderItem(LazyItemScope item, int index, Composer composer, int changed) {
        // If the caller gave no state for the item scope, the composer is asked: 4 means the scope
        // changed, 2 means it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(item) ? 4 : 2;
        }

        // Same check for the index, using bits 4 and 5: 32 means the index changed, 16 means it
        // did not.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }

        // The body is skipped only when the flags masked by 0x93 equal 146, that is bits 1, 4 and
        // 7 set and force bit 0 clear. For example, an unchanged scope (2) and an unchanged index
        // (16) skip the body only if bit 7 is also set.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, changed, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }

            SyncableModel syncableModel = (SyncableModel) items.get(index);
            composer.startReplaceGroup(-331151015);
            SetupTeamVaultEntitiesToShareScreen targetScreen = this.targetScreen;
            int size = sectionType.getItems().size();
            boolean selectableFlag = this.selectableFlag;
            boolean contains = selectedIndexes.contains(index);
            boolean showCheckboxFlag = this.showCheckboxFlag;
            composer.startReplaceGroup(-1633490746);

            boolean changedCheckboxFlag = composer.changed(onItemToggle);
            // For example, index bits 32 mean changed without asking the composer. Bits 16 give
            // (16 ^ 0x30) = 32, which is not above 32, so the index counts as unchanged. Bits that
            // include 0x40 give a value above 32, so composer.changed(index) decides.
            boolean changedIndex = ((changed & 0x70) ^ 0x30) > 32 && composer.changed(index) || (changed & 0x30) == 32;

            // The click action is remembered and rebuilt when the toggle or the index changes
            Object rememberedValue = composer.rememberedValue();

            // A new click action is built when the toggle callback or the index changed, or when
            // nothing has been remembered yet; otherwise the stored instance is reused.
            if (changedCheckboxFlag | changedIndex || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SectionItemClickAction(onItemToggle, index);
                composer.updateRememberedValue(rememberedValue);
            }

            Function0 controlClickAction = (Function0) rememberedValue;
            composer.endReplaceGroup();

            // The container receives the section's total item count, this row's position, the
            // selection flags and the remembered click action. Its flags pass on the index bits
            // (mask 0x70) plus the constant 0x180000.
            SetupTeamVaultEntitiesToShareScreen.access$SelectableSectionContainer(
                    targetScreen,
                    size,
                    index,
                    selectableFlag,
                    contains,
                    showCheckboxFlag,
                    controlClickAction,
                    ComposableLambdaKt.rememberComposableLambda(
                            1444088225,
                            true,
                            new SelectableSectionItemContent(
                                    sectionType,
                                    targetScreen,
                                    index
                            ),
                            composer,
                            54
                    ),
                    composer,
                    (changed & 0x70) | 0x180000
            );

            composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        // Unboxes the index and the flag values and returns Unit to meet the Function4 contract.
        renderItem(
                (LazyItemScope) o1,
                ((Number) o2).intValue(),
                (Composer) o3,
                ((Number) o4).intValue()
        );
        return Unit.INSTANCE;
    }
}
