/*
 * Draws one host or group cell of the lazy grid for a given index. The grid calls the generic
 * four-argument invoke with the item scope, the index, the composer and the changed flags. That
 * method unboxes them and runs the typed invoke, which fetches the entry at that index from the
 * list and passes it, with the click callback, to SelectableHostListItemCell.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GroupItemsContent implements Function4 {
    /**
     * The same list is given to ItemKeyFunction and ItemContentTypeFunction, so key, type and cell
     * all resolve a given index to one entry.
     */
    final List items;
    final Function2 onClickAction;

    public GroupItemsContent(List list, Function2 function2) {
        this.items = list;
        this.onClickAction = function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The index and flag arguments arrive boxed, so they are unboxed through Number before the
        // typed call.
        invoke((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope items, int index, Composer composer, int changedFlags) {
        int dirty;
        // When the caller passes no knowledge of the scope, it is compared here and marked 4 if
        // changed or 2 if not. The index below is marked the same way with 32 and 16.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Bit 0 of dirty is passed on as the force flag. When shouldExecute returns false, the
        // branch at the end keeps the previous output.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // The index comes from the grid and must lie within items, because List.get throws
            // otherwise.
            GroupHostItemData groupHostItemData = (GroupHostItemData) this.items.get(index);
            composer.startReplaceGroup(-375391224);
            // Changed flags 0 make the cell compare every argument itself. Default flags 4 leave
            // its modifier at the default Modifier.Companion.
            GroupsAndMultiSelectHostsListKt.SelectableHostListItemCell(groupHostItemData, this.onClickAction, null, composer, 0, 4);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
