/*
 * Renders the session logs screen content with an empty table, the common availability state and
 * callbacks that do nothing but return Unit. A caller reaches Content through invoke, which
 * unpacks the Composer and the change flags. Content then either skips, or builds the table data,
 * fetches each callback from the composer's remembered slots and hands everything to
 * SessionLogsScreenContent. INSTANCE holds no state, so the only state kept between passes lives
 * in the composer.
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

final class EmptyContentLambda implements Function2 {
    /**
     * One stateless instance serves every call, and it is the class's only field.
     */
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    public final void Content(Composer composer, int changed) {
        // When the change flags report nothing new and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // A trace event starts only while tracing is on, and it is closed by the matching check
        // after the screen call, so the two checks must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-294810728, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$-294810728.<anonymous> (SessionLogsScreenContent.kt:464)");
        }
        // An empty map gives the table no header groups and no rows.
        Map map = MapsKt.emptyMap();
        // Each no-op callback is remembered once and reused on recomposition
        composer.startReplaceGroup(1849434622);
        // Remembered slots are matched by their position, so the six groups must keep their order
        // and count. Inserting or reordering one would hand a stored lambda to the wrong cast on
        // the next pass.
        Object value = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Empty sentinel marks a slot filled for the first time, and only then is a lambda
        // created and stored.
        if (value == companion.getEmpty()) {
            value = (Function0) () -> onNavigateBack();
            composer.updateRememberedValue(value);
        }
        Function0 onNavigateBack = (Function0) value;
        composer.endReplaceGroup();
        // The null first argument together with the mask 1 makes the constructor use its default
        // for that parameter, so only the empty map is supplied.
        SessionLogsTableData tableData = new SessionLogsTableData(null, map, 1, null);
        LogsSettingAvailability.Common availability = LogsSettingAvailability.Common.INSTANCE;
        composer.startReplaceGroup(1849434622);
        Object value1 = composer.rememberedValue();
        if (value1 == companion.getEmpty()) {
            // The boxed Integer is unboxed into the int parameter, so a null index would throw
            // there.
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
        // Both leading flags are false and the fourth and twelfth arguments are null. The
        // populated variant differs from this call in its table data, its promotion argument and
        // its flag integers.
        SessionLogsScreenContentKt.SessionLogsScreenContent(false, false, onNavigateBack, null, tableData, availability, onSelectionChanged, onEntryClick, onDismiss, onRefresh, onSearch, null, composer, 920350134, 6, 2048);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Returns Unit with no effect, so back navigation does nothing here.
     */
    private static final Unit onNavigateBack() {
        return Unit.INSTANCE;
    }

    private static final Unit onSelectionChanged(int it) {
        return Unit.INSTANCE;
    }

    /**
     * This is the only callback here that checks its argument: it rejects a null item before
     * returning Unit.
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
     * A first argument that is not a Composer, or a second that is not a Number, fails its cast
     * with ClassCastException, and a null second argument throws on intValue.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
