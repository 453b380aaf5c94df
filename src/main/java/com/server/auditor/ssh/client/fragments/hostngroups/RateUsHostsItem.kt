package com.server.auditor.ssh.client.fragments.hostngroups

import app.assist.RateUsRemoteConfigLoader
import app.assist.RateUsVariantChecker
import app.di.KeyValueRepository
import app.di.SplitSdkInitializer
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.serialization.json.Json
import logging.Logger

/** The hosts list's rate-us row: it asks for a store rating. */
object RateUsItem : HostGroupItem()

/**
 * Whether the hosts list asks for a rating, and the user's answer. The list asks until it is
 * answered: when the debug panel's switch (show_rate_us_hosts_item) is on, or when the remote
 * config puts this device in the hosts-item variant ([RateUsVariantChecker]) with a complete
 * config ([RateUsRemoteConfigLoader]). The answer is kept, and the list asks no more.
 */
class RateUsHostsPrompt(
    private val repository: KeyValueRepository = TermiusStorage.getInstance().insensitiveKeyValueRepository,
    splitSdkInitializer: SplitSdkInitializer = SplitSdkInitializer(),
) {
    private val variantChecker = RateUsVariantChecker(splitSdkInitializer)
    private val configLoader = RateUsRemoteConfigLoader(splitSdkInitializer, Json, Logger)

    val isShown: Boolean
        get() = repository.getString(ANSWER_KEY, null) == null && (
            repository.getBoolean(SHOW_ITEM_KEY, false) ||
                (variantChecker.isHostItemVariant && configLoader.loadConfig() != null)
            )

    fun keepAnswer(answer: String) {
        repository.edit().putString(ANSWER_KEY, answer).apply()
    }

    companion object {
        const val SHOW_ITEM_KEY = "show_rate_us_hosts_item"
        const val ANSWER_KEY = "rate_us_hosts_item_answer"
        const val RATED = "rated"
        const val NOT_NOW = "not_now"
    }
}
