/*
 * Saves an API key once team encryption is set up. saveKey puts the user name on the key and asks
 * a new TeamKeyManager to initialise encryption. On that manager's success callback, finishKeySave
 * checks that an EncryptionKeyStorage over the same key-value storage holds all keys, then stores
 * the key and marks it available. The outcome reaches the caller only through the ApiKeyCallback
 * given at construction: onSuccess with the caller's isSavedLocaly flag, or onError with a
 * message.
 */
package apikey;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import app.sync.crypto.TeamKeyManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import apikey.ApiKeyStore;

import storage.KeyValueStorage;

import kotlin.jvm.internal.Intrinsics;

public final class ApiKeySaver {
    private final KeyValueStorage storage;
    private final ApiKeyCallback callback;

    public interface ApiKeyCallback {
        void onSuccess(boolean z);

        void onError(String message);
    }

    public ApiKeySaver(KeyValueStorage storage, ApiKeyCallback callback) {
        Intrinsics.checkNotNullParameter(storage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.storage = storage;
        this.callback = callback;
    }


    /**
     * Lets the anonymous error callback in saveKey reach the private callback field.
     */
    public static final ApiKeyCallback access$getCallback(ApiKeySaver $this) {
        return $this.callback;
    }

    /**
     * Runs only from initEncryption's success lambda. If any encryption key is missing, it reports
     * onError and stores nothing, so the API key is not saved without its keys.
     */
    private static final void finishKeySave(EncryptionKeyStorage encryptionKeyStorage, ApiKeySaver apiKeySaver, ApiKey apiKey, boolean isSavedLocaly) {
        if (encryptionKeyStorage.hasAllKeys()) {
            // The key is written before the availability flags below are raised.
            ApiKeyStore.INSTANCE.save(apiKeySaver.storage, apiKey);
            TermiusStorage.getInstance().onApiKeySaved();
            TermiusStorage.getInstance().setApiKeyAvailable(true);
            TermiusApplication.setApiKeyMissing(false);
            // The signed-in account's device is registered with it (with the push token PushTokenUpdater keeps).
            app.di.ServiceLocator.getSyncServiceHelper().activateDevice();
            apiKeySaver.callback.onSuccess(isSavedLocaly);
        } else {
            apiKeySaver.callback.onError("Some keys unexpectedly empty");
        }
    }

    /**
     * The continuation is not used here, and the returned Unit says nothing about the outcome. The
     * result is delivered later, and only through ApiKeyCallback.
     */
    public final Object saveKey(ApiKey apiKey, String userName, int teamId, byte[] userKey, boolean isSavedLocaly, Continuation<? super Unit> continuation) {
        TeamKeyManager teamKeyManager = new TeamKeyManager();
        // The user name is set on the key before encryption starts, so the key stored in
        // finishKeySave carries it.
        apiKey.setUsername(userName);
        EncryptionKeyStorage encryptionKeyStorage = new EncryptionKeyStorage(this.storage);
        // The success lambda captures encryptionKeyStorage, apiKey and isSavedLocaly for
        // finishKeySave. The error callback forwards TeamKeyManager's message unchanged.
        teamKeyManager.initEncryption(apiKey, userKey, teamId, () -> finishKeySave(encryptionKeyStorage, this, apiKey, isSavedLocaly), new TeamKeyManager.ErrorCallback() {
            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                ApiKeySaver.access$getCallback(ApiKeySaver.this).onError(message);
            }
        });
        return Unit.INSTANCE;
    }
}
