/*
 * Exposes one SharedPreferences entry as LiveData driven by a flow of changed key names. When it
 * becomes active, the stored value, or defaultValue if there is none, is set at once. A coroutine
 * on Dispatchers.Default then collects changedKeyFlow and posts a fresh read whenever the emitted
 * key matches. Going inactive cancels that collection, so updates arrive only while the LiveData
 * is observed, and becoming active again rereads the value.
 */
package app.helpers

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SharedPrefLiveData(
    private val changedKeyFlow: SharedFlow<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : MutableLiveData<Any?>() {

    private inner class ChangedKeyCollector : FlowCollector<String> {

        override suspend fun emit(value: String) {
            onKeyChanged(value)
        }

        private fun onKeyChanged(changedKey: String) {
            if (changedKey == key) {
                // A missing key and a stored null both fall back to defaultValue.
                val newValue = preferences.all[changedKey] ?: defaultValue
                // Collected off the main thread, so the value has to be posted
                postValue(newValue)
            }
        }
    }

    private var collectJob: Job? = null

    override fun onActive() {
        super.onActive()
        val currentValue = preferences.all[key] ?: defaultValue
        setValue(currentValue)
        collectJob = CoroutineScope(Dispatchers.Default).launch {
            changedKeyFlow.collect(ChangedKeyCollector())
        }
    }

    override fun onInactive() {
        super.onInactive()
        collectJob?.cancel()
    }
}
