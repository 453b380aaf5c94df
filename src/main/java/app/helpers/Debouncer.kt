/*
 * Skips a suspend block when the same action object repeats within intervalMillis of the last run,
 * while a different action always runs and becomes the new reference.
 */
package app.helpers

import timber.log.Timber

class Debouncer(
    private val intervalMillis: Long = 500 // 500ms by default
) {

    companion object

    // Store last action context and timestamp
    private var lastState: Pair<Any, Long>? = null

    suspend fun debounce(actionFrom: Any, block: suspend () -> Unit) {
        val now = System.currentTimeMillis()

        // This means same action and at most intervalMillis since it last passed; with 500, a pass
        // at 1000, then 1400 is dropped, 1600 runs.
        if (actionFrom == lastState?.first &&
            !(actionFrom == lastState?.first &&
                    now - (lastState?.second ?: Long.MAX_VALUE) > intervalMillis)
        ) {
            Timber.Forest.d("${actionFrom.hashCode()}-[${actionFrom::class.java.simpleName}]" + "-|$actionFrom debounced")
            return
        }

        Timber.Forest.d("${actionFrom.hashCode()}-[${actionFrom::class.java.simpleName}]" + "->$actionFrom passed")

        // This is set only on a pass, so dropped calls never extend the window.
        lastState = actionFrom to now
        block()
    }
}
