package io.split.android.client

/** Stands in for the Split.io SDK's result: the treatment and its JSON config (null when none). */
class SplitResult(private val treatment: String, private val config: String?) {
    fun treatment(): String = treatment

    fun config(): String? = config
}
