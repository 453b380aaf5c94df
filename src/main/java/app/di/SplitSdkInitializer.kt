package app.di

import io.split.android.client.SplitClient

/**
 * Holds the Split.io client the A/B checks read. Null until a client is set up; with none (as in
 * this build, which has no Split service), every check takes its default.
 */
class SplitSdkInitializer(val splitClient: SplitClient? = null)
