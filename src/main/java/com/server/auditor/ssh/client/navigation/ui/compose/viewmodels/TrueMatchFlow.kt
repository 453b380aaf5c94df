/*
 * Turns an upstream of nullable Booleans into non-null ones through TrueMatchCollector, emitting
 * one value per upstream value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueMatchFlow(
    private val upstream: Flow<Boolean?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueMatchCollector(collector))
    }
}
