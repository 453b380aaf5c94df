/*
 * Loads the saved list of account access objects. A JSON array string read from shared preferences
 * under one key is decoded with the app-wide Json instance into AccountAccessObject items. A
 * missing key, a value of the wrong type, or text that fails to decode each yields an empty list
 * rather than an exception.
 */
package com.server.auditor.ssh.client.interactors;

import app.di.ServiceLocator;
import app.helpers.PreferenceStore;
import app.helpers.ViewExtensionsKt;
import logging.Logger;

import com.server.auditor.ssh.client.models.account.AccountAccessObject;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

import java.util.List;

public final class AccountAccessInteractor {

    private final PreferenceStore liveSharedPreferences;

    public AccountAccessInteractor(PreferenceStore preferenceStore) {
        liveSharedPreferences = preferenceStore;
    }

    /**
     * Empty input returns an empty list before any decoding. Decode failures, which
     * kotlinx.serialization reports as IllegalArgumentException subclasses, are logged and also
     * give an empty list, while other exceptions still propagate.
     */
    private final List parseAccessObjects(String objectsExtra) {
        if (objectsExtra.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            Json jsonConverter = ServiceLocator.instance.getJsonSerializer();
            jsonConverter.getSerializersModule();
            return (List) jsonConverter.decodeFromString(new ArrayListSerializer(AccountAccessObject.Companion.serializer()), objectsExtra);
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.logException(e);
            return CollectionsKt.emptyList();
        }
    }


    public final List loadAccessObjects() {
        String accessObjectsExtra;
        try {
            accessObjectsExtra = liveSharedPreferences.getSharedPreferences().getString("key_bulk_account_access_objects", null);
            if (accessObjectsExtra == null) {
                accessObjectsExtra = ViewExtensionsKt.emptyString();
            }
        } catch (ClassCastException e) {
            accessObjectsExtra = ViewExtensionsKt.emptyString();
        }
        return parseAccessObjects(accessObjectsExtra);
    }
}
