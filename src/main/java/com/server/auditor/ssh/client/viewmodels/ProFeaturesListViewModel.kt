package com.server.auditor.ssh.client.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.UserType

/**
 * Data of the premium features list: the features to show and the user's type, which the screen
 * uses to title an expired trial. The type is read from the stored plan when the model is made.
 */
class ProFeaturesListViewModel @JvmOverloads constructor(
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance(),
) : ViewModel() {

    /** One row of the list. */
    data class ProFeature(@StringRes val title: Int, @StringRes val description: Int)

    private val userType = MutableLiveData<UserType>(readUserType())
    private val features = MutableLiveData<List<ProFeature>>(PRO_FEATURES)

    fun getUserTypeLiveData(): LiveData<UserType> = userType

    fun getFeatures(): LiveData<List<ProFeature>> = features

    /** Signed out: Undefined; a stored paid plan: Pro; signed in without one: Starter. */
    private fun readUserType(): UserType = when {
        !termiusStorage.isLoggedIn() -> UserType.Undefined
        termiusStorage.isPremium() -> UserType.Pro()
        else -> UserType.Starter
    }

    companion object {
        val PRO_FEATURES = listOf(
            ProFeature(R.string.termius_premium_features_sync_title, R.string.termius_premium_features_sync_subtitle),
            ProFeature(R.string.termius_premium_features_certificates_title, R.string.termius_premium_features_certificates_subtitle),
            ProFeature(R.string.termius_premium_features_agent_forwarding_title, R.string.termius_premium_features_agent_forwarding_subtitle),
            ProFeature(R.string.termius_premium_features_host_chaining_title, R.string.termius_premium_features_host_chaining_subtitle),
            ProFeature(R.string.termius_premium_features_port_forwarding_title, R.string.termius_premium_features_port_forwarding_subtitle),
            ProFeature(R.string.termius_premium_features_session_logs_title, R.string.termius_premium_features_session_logs_subtitle),
        )
    }
}
