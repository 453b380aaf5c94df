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

    /**
     * Same empty table as the empty state, but availability says logs are disabled in vaults,
     * which drives the selectable variant of the screen.
     */
    public final void Content(Composer composer, int changed) {
        // Skips the body only when no input changed and the composer permits skipping; otherwise
        // everything below runs.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        // Tracing start and end are both guarded by the same check so they stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-522356172, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$-522356172.<anonymous> (SessionLogsScreenContent.kt:488)");
        }
        Map map = MapsKt.h();
        // Each no-op callback is remembered once and reused on recomposition
        composer.W(1849434622);
        Object value = composer.E();
        Composer.Companion companion = Composer.Companion;
        if (value == companion.a()) {
            value = (Function0) () -> onNavigateBack();
            composer.v(value);
        }
        Function0 onNavigateBack = (Function0) value;
        composer.Q();
        // Null columns and an empty map give a table with no rows.
        SessionLogsTableData tableData = new SessionLogsTableData(null, map, 1, null);
        // The true flag is the only input that differs from the empty state; changing it changes
        // which variant is shown.
        LogsSettingAvailability.LogsDisabledInVaults availability = new LogsSettingAvailability.LogsDisabledInVaults(true);
        composer.W(1849434622);
        Object value1 = composer.E();
        if (value1 == companion.a()) {
            value1 = (Function1) index -> onSelectionChanged((Integer) index);
            composer.v(value1);
        }
        Function1 onSelectionChanged = (Function1) value1;
        composer.Q();
        composer.W(1849434622);
        Object value2 = composer.E();
        if (value2 == companion.a()) {
            value2 = (Function1) entry -> onEntryClick((SessionLogItem) entry);
            composer.v(value2);
        }
        Function1 onEntryClick = (Function1) value2;
        composer.Q();
        composer.W(1849434622);
        Object value3 = composer.E();
        if (value3 == companion.a()) {
            value3 = (Function0) () -> onDismiss();
            composer.v(value3);
        }
        Function0 onDismiss = (Function0) value3;
        composer.Q();
        composer.W(1849434622);
        Object value4 = composer.E();
        if (value4 == companion.a()) {
            value4 = (Function0) () -> onRefresh();
            composer.v(value4);
        }
        Function0 onRefresh = (Function0) value4;
        composer.Q();
        composer.W(1849434622);
        Object value5 = composer.E();
        if (value5 == companion.a()) {
            value5 = (Function0) () -> onSearch();
            composer.v(value5);
        }
        Function0 onSearch = (Function0) value5;
        composer.Q();
        // The flag integers differ from the empty state's because the availability argument
        // differs; keep them in step with the arguments.
        SessionLogsScreenContentKt.SessionLogsScreenContent(false, false, onNavigateBack, null, tableData, availability, onSelectionChanged, onEntryClick, onDismiss, onRefresh, onSearch, null, composer, 920153526, 6, 2048);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit onNavigateBack() {
        return Unit.a;
    }

    private static final Unit onSelectionChanged(int it) {
        return Unit.a;
    }

    /**
     * Null-checks the entry before ignoring it.
     */
    private static final Unit onEntryClick(SessionLogItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.a;
    }

    private static final Unit onDismiss() {
        return Unit.a;
    }

    private static final Unit onRefresh() {
        return Unit.a;
    }

    private static final Unit onSearch() {
        return Unit.a;
    }

    /**
     * The third value passed in must be a Number; it becomes the change flags.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
