/*
 * Holds the password step's arguments as a data class and maps them to and from a Bundle under
 * four private keys. Only the account is required when a bundle is read. A missing feature type
 * reads as 0 and missing flags read as false, which matches the constructor's defaults.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.account.AuthenticationModel

/**
 * The sign-in flow's password step's arguments (res/navigation/login_flow.xml): the feature that
 * asked for the sign-in, the account signing in, and the two flags the flow carries on.
 */
data class SignInEnterPasswordScreenArgs(
    val featureType: Int,
    val authenticationModel: AuthenticationModel,
    val needSyncKeysAndPasswords: Boolean = false,
    val needCreateTrialAccount: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt(FEATURE_TYPE_KEY, featureType)
        putParcelable(AUTHENTICATION_MODEL_KEY, authenticationModel)
        putBoolean(NEED_SYNC_KEY, needSyncKeysAndPasswords)
        putBoolean(NEED_TRIAL_KEY, needCreateTrialAccount)
    }

    companion object {
        private const val FEATURE_TYPE_KEY = "featureType"
        private const val AUTHENTICATION_MODEL_KEY = "authenticationModel"
        private const val NEED_SYNC_KEY = "needSyncKeysAndPasswords"
        private const val NEED_TRIAL_KEY = "needCreateTrialAccount"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInEnterPasswordScreenArgs {
            // Set before getParcelable, so AuthenticationModel is unmarshalled with the app's
            // class loader.
            bundle.classLoader = SignInEnterPasswordScreenArgs::class.java.classLoader
            // A missing account fails here with an IllegalArgumentException, rather than later on
            // the screen.
            val model = requireNotNull(
                BundleCompat.getParcelable(bundle, AUTHENTICATION_MODEL_KEY, AuthenticationModel::class.java)
            ) { "authenticationModel is required" }
            return SignInEnterPasswordScreenArgs(
                bundle.getInt(FEATURE_TYPE_KEY),
                model,
                bundle.getBoolean(NEED_SYNC_KEY),
                bundle.getBoolean(NEED_TRIAL_KEY),
            )
        }
    }
}
