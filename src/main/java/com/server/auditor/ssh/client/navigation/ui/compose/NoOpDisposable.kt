/*
 * A DisposableEffectResult whose dispose does nothing, for effects without cleanup.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
