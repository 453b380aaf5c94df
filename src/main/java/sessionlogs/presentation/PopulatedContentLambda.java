/*
 * Renders the session logs screen content filled with fixed sample rows under two headers, with
 * six columns and a promotion value, while every callback does nothing. invoke casts its arguments
 * and calls Content. Unless it skips, Content rebuilds the grouped map and the column list on each
 * pass, pulls the six callbacks from the composer's remembered slots in a fixed order, and passes
 * all of it to SessionLogsScreenContent. The instance holds no state of its own.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.ui.hosticon.HostIcon;

import java.util.List;
import java.util.Map;

import app.vault.settings.AccountDataState;
import app.vault.settings.LogsSettingAvailability;
import app.vault.settings.SessionLogHeader;
import app.vault.settings.SessionLogItem;
import app.vault.settings.SessionLogsTableData;
import app.vault.settings.Promotion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class PopulatedContentLambda implements Function2 {
    public static final PopulatedContentLambda INSTANCE = new PopulatedContentLambda();

    public final void Content(Composer composer, int changed) {
        // Declared up front and assigned once below; it holds the first header paired with its
        // rows.
        Pair pairA;
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(695217332, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$695217332.<anonymous> (SessionLogsScreenContent.kt:365)");
        }
        // The first header maps to a two-item list and the second header, built inline below, maps
        // to a one-item list, so the table gets three rows in two groups. The rows are not
        // remembered, so they are allocated again on every pass that does not skip.
        pairA = TuplesKt.to(new SessionLogHeader("Jul 11, 2024"), CollectionsKt.listOf(new SessionLogItem(new AccountDataState.AccountData(0L, null, R.drawable.ic_simple_avatar_3, "anna@company.example", "Anna Smith", "AS"), HostIcon.UbuntuIcon.INSTANCE, "Hostname", "SSH, username, tag", ConnectionStatus.success, "11:29", "2h 31m", HistoryDeviceType.GOOGLE, "MacBook Pro", "Auckland, NZ", "203.0.113.10"), new SessionLogItem(new AccountDataState.AccountData(0L, null, R.drawable.ic_simple_avatar_8, "ben@company.example", "Ben Jones", "BJ"), HostIcon.AndroidIcon.INSTANCE, "LocalHost", "SSH, username, tag", ConnectionStatus.success, "15:05", "24m", HistoryDeviceType.DESKTOP, "MacBook Pro", "San Francisco, CA", "203.0.113.10")));
        // mapOf keeps insertion order, so the first pair's header stays ahead of the second's. Two
        // headers that are equal would collapse into one entry holding the later list.
        Map map = MapsKt.mapOf(new Pair[]{pairA, TuplesKt.to(new SessionLogHeader("Nov 23, 2024"), CollectionsKt.listOf(new SessionLogItem(new AccountDataState.AccountData(0L, null, R.drawable.ic_simple_avatar_9, "chris@company.example", "Chris Brown", "CB"), HostIcon.SuseIcon.INSTANCE, "SuseHost", "SSH, username, tag", ConnectionStatus.success, "01:44", "45s", HistoryDeviceType.IPHONE, "Windows XP", "San Andreas, CA", "203.0.113.10")))});
        // Each no-op callback is remembered once and reused on recomposition
        composer.startReplaceGroup(1849434622);
        // These slots are looked up by position, so keep all six groups in this exact order.
        // Adding data groups between them would shift every later callback on recomposition.
        Object value = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Only an Empty slot gets a fresh lambda; later passes reuse the stored one.
        if (value == companion.getEmpty()) {
            value = (Function0) () -> onNavigateBack();
            composer.updateRememberedValue(value);
        }
        Function0 onNavigateBack = (Function0) value;
        composer.endReplaceGroup();
        // This value fills the fourth argument of the screen call, where the empty and selectable
        // variants pass null.
        Promotion.ContactUs tableSettings = Promotion.ContactUs.INSTANCE;
        // Only the User column is built with false, and the other five get true.
        List columns = CollectionsKt.listOf(new SessionLogsColumn.User(false), new SessionLogsColumn.Action(true), new SessionLogsColumn.Host(true), new SessionLogsColumn.Time(true), new SessionLogsColumn.Device(true), new SessionLogsColumn.Location(true));
        // Both arguments are given here, so no constructor default applies, unlike the empty
        // variant's call.
        SessionLogsTableData tableData = new SessionLogsTableData(columns, map);
        LogsSettingAvailability.Common availability = LogsSettingAvailability.Common.INSTANCE;
        composer.startReplaceGroup(1849434622);
        Object value1 = composer.rememberedValue();
        if (value1 == companion.getEmpty()) {
            // Unboxing into the int parameter throws if a null index is ever passed.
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
        // Apart from the table data, the promotion and the flag integers, these arguments match
        // the other two variants.
        SessionLogsScreenContentKt.SessionLogsScreenContent(false, false, onNavigateBack, tableSettings, tableData, availability, onSelectionChanged, onEntryClick, onDismiss, onRefresh, onSearch, null, composer, 920325558, 6, 2048);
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
     * Rejects a null item before returning Unit; the other callbacks take no object to check.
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
     * Bad argument types fail the casts, and a null flag value throws on intValue before Content
     * runs.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
