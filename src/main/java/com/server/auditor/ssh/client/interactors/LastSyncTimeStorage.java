/*
 * Stores and reads the time of the last sync as formatted text in the insensitive key-value store.
 */
package com.server.auditor.ssh.client.interactors;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import com.server.auditor.ssh.client.synchronization.SyncConstants;

import java.util.Date;

public final class LastSyncTimeStorage {

    private final KeyValueRepository insensitiveKeyValueRepository;

    /**
     * Used as the getString default, so getLastSyncTime returns null until a sync time has been
     * saved.
     */
    private static final String defaultLastSyncTime = null;

    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    public LastSyncTimeStorage(KeyValueRepository keyValueRepository) {
        this.insensitiveKeyValueRepository = keyValueRepository;
    }

    private final void saveLastSyncTime(Date date) {
        SharedPreferences.Editor editor = this.insensitiveKeyValueRepository.edit();
        // Formatted with the shared SyncConstants format, so any reader must parse the text with
        // that same format.
        editor.putString("last_sync_datetime", SyncConstants.LastSyncTime.sLastSyncFormat.format(date));
        editor.apply();
    }

    public final String getLastSyncTime() {
        return this.insensitiveKeyValueRepository.getString("last_sync_datetime", defaultLastSyncTime);
    }


    /**
     * Records the current device time.
     */
    public final void updateLastSyncTime() {
        saveLastSyncTime(new Date());
    }
}
