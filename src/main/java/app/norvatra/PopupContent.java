/*
 * Holds the sort type and the two callbacks that the sorting popup captures, and lays out
 * SortingContent with them when Compose invokes it as a content lambda. It is the innermost
 * content of the Surface built in SortTypeSelectorKt.SortingPopup, so item clicks reach the same
 * onSortingChanged and onDismissRequest that the popup was given.
 */
package app.norvatra;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import androidx.compose.ui.unit.DpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

final class PopupContent implements Function2 {
    final TermiusSortType sortType;
    final Function1 onSortingChanged;
    final Function0 onDismissRequest;

    PopupContent(TermiusSortType termiusSortType, Function1 function1, Function0 callback) {
        this.sortType = termiusSortType;
        this.onSortingChanged = function1;
        this.onDismissRequest = callback;
    }

    public final void invoke(Composer composer, int i) {
        // A value of 2 in the low two flag bits means no forced recomposition and nothing new from
        // the caller; if the composer is also skipping, the earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2091868124, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous>.<anonymous> (SortTypeSelector.kt:73)");
        }
        // The width wraps the items, and padding$default with mask 5 leaves start and end at their
        // defaults, giving 10dp above and below the list.
        Modifier modifier = bridges.FoundationLayoutBridges.wrapContentWidth$default(Modifier.Companion, null, false, 3, null);
        SortTypeSelectorKt.SortingContent(bridges.FoundationLayoutBridges.padding$default(modifier, 0.0f, DpKt.getDp(10), 0.0f, DpKt.getDp(10), 5, null), this.sortType, this.onSortingChanged, this.onDismissRequest, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the generic Function2 call into the typed one; p2 must be a Number that holds
        // the changed flags.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
