/*
 * STAND-IN for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the push service
 * the app registers its device token with. There is no push server here: the token is a random
 * registration id made once per run, and no message ever arrives.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This device's registration token, at once. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
