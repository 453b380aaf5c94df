package com.server.auditor.ssh.client.navigation.ui.compose

import ev.i0_2

/**
 * Hands [value], narrowed to an Int, to [callback].
 */
internal class IntCallbackSuspendLambda(
    private val callback: (Int) -> Unit,
    private val value: Long,
) : suspend (i0_2) -> Unit {
    /**
     * Long.toInt keeps only the low 32 bits, so values beyond the Int range wrap; for example
     * 4294967297 arrives as 1.
     */
    override suspend operator fun invoke(scope: i0_2) {
        callback(value.toInt())
    }
}
