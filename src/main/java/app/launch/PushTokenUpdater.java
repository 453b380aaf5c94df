/*
 * Keeps the locally stored push-messaging token in step with the one the messaging library
 * reports. fetchPushToken asks for the token asynchronously. onTokenFetched compares it with the
 * saved copy and stores it when it changed. For a logged-in user it then re-activates the device
 * through the sync helper.
 */
package app.launch;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import storage.KeyValueStorage;

public final class PushTokenUpdater {

    private final FirebaseMessaging messaging;
    private final KeyValueStorage keyValueStorage;
    private final TermiusStorage termiusStorage;
    private final SyncServiceHelper syncHelper;

    public PushTokenUpdater(
            final FirebaseMessaging firebaseMessagingInstance,
            final KeyValueStorage keyValueStorage,
            final TermiusStorage termiusStorage,
            final SyncServiceHelper syncServiceHelper
    ) {
        Intrinsics.checkNotNullParameter(firebaseMessagingInstance, "firebaseMessagingInstance");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.messaging = firebaseMessagingInstance;
        this.keyValueStorage = keyValueStorage;
        this.termiusStorage = termiusStorage;
        this.syncHelper = syncServiceHelper;
    }

    private static final void onTokenFetched(
            final PushTokenUpdater updater,
            final Task<String> task
    ) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed fetch leaves the stored token and device state untouched; nothing here retries.
        if (!task.isSuccessful()) {
            return;
        }
        String fetchedToken = task.getResult();
        Intrinsics.checkNotNullExpressionValue(fetchedToken, "getResult(...)");
        // The saved token is kept as UTF-8 bytes under a fixed key; an absent entry reads as an
        // empty byte array.
        byte[] storedTokenBytes = updater.keyValueStorage.getByteArray("66636D5F707573685F746F6B656E", new byte[0]);
        String storedToken = new String(storedTokenBytes, Charsets.UTF_8);
        // Equal tokens end here, so repeated fetches of the same token cause no write and no
        // device activation.
        if (Intrinsics.areEqual(fetchedToken, storedToken)) {
            return;
        }
        KeyValueStorage keyValueStorage = updater.keyValueStorage;
        byte[] tokenBytes = fetchedToken.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(tokenBytes, "getBytes(...)");
        keyValueStorage.putByteArray("66636D5F707573685F746F6B656E", tokenBytes);
        // The token is stored before this check, so it is saved even when the user is logged out
        // and activation is skipped.
        if (updater.termiusStorage.isLoggedIn()) {
            updater.syncHelper.activateDevice();
        }
    }

    public final void fetchPushToken() {
        PushTokenUpdater updater = this;

        messaging.getToken().addOnCompleteListener(task -> PushTokenUpdater.onTokenFetched(updater, task));
    }
}
