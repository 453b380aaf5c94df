/*
 * Turns a four-argument column-content callback into the two-argument composer form that a
 * composable lambda needs. The column index and column are fixed at construction, so each instance
 * draws exactly one column. The generic invoke unboxes the composer and flags and hands them to
 * the typed invoke, which either skips the group or calls the callback.
 */
package sessionlogs.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

final class ColumnContentSlot implements Function2 {
    final Function4 columnContent;
    final SessionLogsColumn column;
    final int index;

    ColumnContentSlot(Function4 columnContent, int index, SessionLogsColumn column) {
        this.columnContent = columnContent;
        this.index = index;
        this.column = column;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and the composer is skipping, the whole group is skipped
        // and columnContent is not called again, so its earlier output stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(825462783, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsTableResizableRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionLogsTableResizableRow.kt:27)");
        }
        // The callback always gets 0 as its own changed flags, whatever flags this slot received.
        this.columnContent.invoke(this.index, this.column, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
