package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Hands [value], narrowed to an Int, to [callback].
 */
internal class IntCallbackSuspendLambda(
    private val callback: (Int) -> Unit,
    private val value: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Long.toInt keeps only the low 32 bits, so values beyond the Int range wrap; for example
     * 4294967297 arrives as 1.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        callback(value.toInt())
    }
}
