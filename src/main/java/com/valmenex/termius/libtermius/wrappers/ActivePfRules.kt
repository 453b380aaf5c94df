/*
 * Loads the PF rule view items for the given session ids through the repository's pfRulesDBAdapter
 * and returns only those marked active.
 */
package com.valmenex.termius.libtermius.wrappers

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem

fun activePfRules(pfSessionIds: List<Int>): List<PFRuleViewItem> {
    val sessionRuleData = RepositoryProvider.getInstance()
        .pfRulesDBAdapter.getItemsForBaseAdapter(pfSessionIds)
    return sessionRuleData.filter { it.isActive }
}
