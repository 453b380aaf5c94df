/*
 * Collapses a nullable Boolean to a plain one: only true stays true, while false and null both
 * emit false.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class TrueMatchCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        collector.emit(value == true)
    }
}
