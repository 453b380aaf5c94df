/*
 * STAND-IN for Google Sign-In's client (play-services-auth, not served here): there is no Google
 * account on the device, so its sign-in intent is null (nothing is launched) and signing out does
 * nothing.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    /** The account picker's intent; null: no Google account to pick. */
    public Intent getSignInIntent() {
        return null;
    }

    public void signOut() {
    }
}
