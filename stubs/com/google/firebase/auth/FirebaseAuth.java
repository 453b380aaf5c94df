/*
 * STAND-IN for Firebase Authentication (com.google.firebase:firebase-auth, which no registry here
 * serves): the app signs out of Firebase when the account logs out. Nobody is ever signed in to
 * this stand-in, so signing out only forgets the (absent) user.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
