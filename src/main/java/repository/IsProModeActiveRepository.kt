package repository

import androidx.lifecycle.asFlow
import app.helpers.PreferenceStore
import kotlinx.coroutines.flow.Flow

/** Whether the account's plan includes Pro, as the account's profile stores it ("pro_mode"). */
class IsProModeActiveRepository(private val profileStore: PreferenceStore) {

    fun observeProMode(): Flow<Boolean> = profileStore.booleanPreference(PRO_MODE_KEY, false).asFlow()

    companion object {
        const val PRO_MODE_KEY = "pro_mode"
    }
}
