package io.split.android.client

/**
 * Stands in for the Split.io SDK's client (remote feature flags and A/B configs, an outside
 * service). Only what the app calls: a treatment for a split, with or without its JSON config.
 */
interface SplitClient {
    fun getTreatment(split: String, attributes: Map<String, Any>?): String

    fun getTreatmentWithConfig(split: String, attributes: Map<String, Any>?): SplitResult
}
