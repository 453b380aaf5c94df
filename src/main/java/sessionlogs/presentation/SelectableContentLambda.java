/*
 * Renders the session logs screen content with an empty table, an availability value of
 * LogsDisabledInVaults built with true, and callbacks that only return Unit. invoke casts the
 * composer and change flags and calls Content. Unless it skips, Content fetches the six callbacks
 * from remembered slots and calls SessionLogsScreenContent. In that call, only the availability
 * value and the flag integers differ from the empty variant.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.vault.settings.LogsSettingAvailability;
import app.vault.settings.SessionLogItem;
import app.vault.settings.SessionLogsTableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class SelectableContentLambda implements Function2 {
    public static final SelectableContentLambda INSTANCE = new SelectableContentLambda();

    public final void Content(Composer composer, int changed) {
        // Skips the whole body when the flags show no change and the composer permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only when enabled, and the start here is ended by the check at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-522356172, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$-522356172.<anonymous> (SessionLogsScreenContent.kt:488)");
        }
        // With no entries, the table has no headers and no rows.
        Map map = MapsKt.emptyMap();
        // Each no-op callback is remembered once and reused on recomposition
        composer.startReplaceGroup(1849434622);
        // Slot reuse depends on call order, so these six remember groups must not be reordered,
        // added to or removed.
        Object value = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (value == companion.getEmpty()) {
            value = (Function0) () -> onNavigateBack();
            composer.updateRememberedValue(value);
        }
        Function0 onNavigateBack = (Function0) value;
        composer.endReplaceGroup();
        // Mask 1 with a null first argument makes the constructor fall back to its default for
        // that parameter.
        SessionLogsTableData tableData = new SessionLogsTableData(null, map, 1, null);
        // A new availability object is built on every pass that does not skip, whereas the other
        // variants reuse the Common singleton.
        LogsSettingAvailability.LogsDisabledInVaults availability = new LogsSettingAvailability.LogsDisabledInVaults(true);
        composer.startReplaceGroup(1849434622);
        Object value1 = composer.rememberedValue();
        if (value1 == companion.getEmpty()) {
            // A null index would throw while being unboxed into the int parameter.
            value1 = (Function1) index -> onSelectionChanged((Integer) index);
            composer.updateRememberedValue(value1);
        }
        Function1 onSelectionChanged = (Function1) value1;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object value2 = composer.rememberedValue();
        if (value2 == companion.getEmpty()) {
            value2 = (Function1) entry -> onEntryClick((SessionLogItem) entry);
            composer.updateRememberedValue(value2);
        }
        Function1 onEntryClick = (Function1) value2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object value3 = composer.rememberedValue();
        if (value3 == companion.getEmpty()) {
            value3 = (Function0) () -> onDismiss();
            composer.updateRememberedValue(value3);
        }
        Function0 onDismiss = (Function0) value3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object value4 = composer.rememberedValue();
        if (value4 == companion.getEmpty()) {
            value4 = (Function0) () -> onRefresh();
            composer.updateRememberedValue(value4);
        }
        Function0 onRefresh = (Function0) value4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object value5 = composer.rememberedValue();
        if (value5 == companion.getEmpty()) {
            value5 = (Function0) () -> onSearch();
            composer.updateRememberedValue(value5);
        }
        Function0 onSearch = (Function0) value5;
        composer.endReplaceGroup();
        // The fourth argument is null, so no promotion value reaches the screen in this variant.
        SessionLogsScreenContentKt.SessionLogsScreenContent(false, false, onNavigateBack, null, tableData, availability, onSelectionChanged, onEntryClick, onDismiss, onRefresh, onSearch, null, composer, 920153526, 6, 2048);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit onNavigateBack() {
        return Unit.INSTANCE;
    }

    private static final Unit onSelectionChanged(int it) {
        return Unit.INSTANCE;
    }

    /**
     * The only callback with a null check; a null item is rejected before Unit is returned.
     */
    private static final Unit onEntryClick(SessionLogItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onDismiss() {
        return Unit.INSTANCE;
    }

    private static final Unit onRefresh() {
        return Unit.INSTANCE;
    }

    private static final Unit onSearch() {
        return Unit.INSTANCE;
    }

    /**
     * Casts the two generic arguments, so a wrong type throws ClassCastException and a null flag
     * value throws on intValue.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
