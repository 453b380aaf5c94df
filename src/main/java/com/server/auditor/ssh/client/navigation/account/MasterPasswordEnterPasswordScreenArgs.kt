/*
 * Wraps the account model for the password step. It writes the model as a Parcelable under one key
 * and reads it back, and the read fails when the model is absent.
 */
package com.server.auditor.ssh.client.navigation.account

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/** The master password flow's password step's argument: the account being signed in again. */
data class MasterPasswordEnterPasswordScreenArgs(
    val authenticationModel: AuthenticationModel,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(AUTHENTICATION_MODEL_KEY, authenticationModel) }

    companion object {
        private const val AUTHENTICATION_MODEL_KEY = "authenticationModel"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MasterPasswordEnterPasswordScreenArgs {
            // The loader is set before the read so the bundle can rebuild the AuthenticationModel
            // parcel from this app's classes.
            bundle.classLoader = MasterPasswordEnterPasswordScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val model = requireNotNull(bundle.getParcelable<AuthenticationModel>(AUTHENTICATION_MODEL_KEY)) { "authenticationModel is required" }
            return MasterPasswordEnterPasswordScreenArgs(model)
        }
    }
}
