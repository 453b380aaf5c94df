package app.assist

import app.di.KeyValueRepository
import com.server.auditor.ssh.client.models.EnterprisePlanInfo

/** Keeps the account's enterprise (id and name) from the last bulk account; cleared when it has none. */
class EnterprisePlanInfoRepository(private val preferences: KeyValueRepository) {

    fun save(info: EnterprisePlanInfo) {
        preferences.edit().putInt(KEY_ID, info.id).putString(KEY_NAME, info.name).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_ID).remove(KEY_NAME).apply()
    }

    private companion object {
        const val KEY_ID = "enterprise_plan_id"
        const val KEY_NAME = "enterprise_plan_name"
    }
}
