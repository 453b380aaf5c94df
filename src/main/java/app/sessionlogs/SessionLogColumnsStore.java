/*
 * Persists the session log table column list as JSON under one preference key. saveColumns encodes
 * the list with kotlinx.serialization and loadColumns decodes it back. When nothing usable is
 * stored, loadColumns falls back to a default list of six columns. Serialization errors are
 * captured by the logger instead of being thrown.
 */
package app.sessionlogs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;
import kotlin.collections.CollectionsKt;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;
import kotlinx.serialization.json.Json;
import kotlin.text.StringsKt;
import logging.Logger;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

public final class SessionLogColumnsStore {
    public static final SessionLogColumnsStoreCompanion Companion = new SessionLogColumnsStoreCompanion();
    public static final int CACHE_SIZE = 8;
    /**
     * The default order is user, action, host, time, device, location, each created with true.
     * Every fallback returns this same list instance.
     */
    private static final List DEFAULT_COLUMNS = CollectionsKt.listOf(new SessionLogsColumn[]{
            new SessionLogsColumn.User(true),
            new SessionLogsColumn.Action(true),
            new SessionLogsColumn.Host(true),
            new SessionLogsColumn.Time(true),
            new SessionLogsColumn.Device(true),
            new SessionLogsColumn.Location(true)
    });

    private final Json jsonConverter;
    private final KeyValueRepository keyValueRepository;

    public SessionLogColumnsStore(Json jsonConverter, KeyValueRepository insensitiveKeyValueRepository) {
        this.jsonConverter = jsonConverter;
        this.keyValueRepository = insensitiveKeyValueRepository;
    }

    public final void saveColumns(List columns) {
        String json;
        try {
            Json jsonConverter = this.jsonConverter;
            jsonConverter.getSerializersModule();
            json = jsonConverter.encodeToString(new ArrayListSerializer(SessionLogsColumn.Companion.serializer()), columns);
        } catch (IllegalArgumentException exception) {
            Logger.INSTANCE.captureException(exception);
            // On an encoding failure an empty string is stored, which loadColumns treats as blank
            // and answers with the defaults.
            json = "";
        }
        SharedPreferences.Editor editor = this.keyValueRepository.edit();
        editor.putString("session_logs_screen_column_states", json);
        editor.apply();
    }

    public final List<SessionLogsColumn> loadColumns() {
        String columnsJsonString = this.keyValueRepository.getString("session_logs_screen_column_states", null);
        if (columnsJsonString == null) {
            columnsJsonString = "";
        }
        // A missing key is mapped to an empty string, so missing and blank values take the same
        // path to the defaults.
        if (StringsKt.isBlank(columnsJsonString)) {
            return DEFAULT_COLUMNS;
        }
        try {
            Json jsonConverter = this.jsonConverter;
            jsonConverter.getSerializersModule();
            return (List) jsonConverter.decodeFromString(new ArrayListSerializer(SessionLogsColumn.Companion.serializer()), columnsJsonString);
        } catch (IllegalArgumentException exception) {
            Logger.INSTANCE.captureException(exception);
            return DEFAULT_COLUMNS;
        }
    }

    public static final class SessionLogColumnsStoreCompanion {

        private SessionLogColumnsStoreCompanion() {
        }
    }
}
