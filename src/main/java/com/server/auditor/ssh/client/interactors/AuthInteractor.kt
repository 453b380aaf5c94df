package com.server.auditor.ssh.client.interactors

import android.app.Activity
import app.di.KeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The sign-in's part on the main screen: a signed-in free account is due the introductory offer,
 * which the main screen's observer of the flag then opens (its screens clear the flag again).
 */
class AuthInteractor(
    private val termiusStorage: TermiusStorage,
    private val keyValueRepository: KeyValueRepository,
) {

    fun onLoginSuccess(activity: Activity) {
        if (!termiusStorage.isFreePlan()) return
        keyValueRepository.edit().putBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", true).apply()
    }
}
