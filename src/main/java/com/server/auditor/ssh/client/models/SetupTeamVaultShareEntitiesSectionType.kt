/*
 * Sorts the entities to share into a team vault by kind, with one sealed subclass per stored model
 * type. A `when` over a section can therefore cover every kind, while any section's entities stay
 * readable through the common `items` list.
 */
package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import java.io.Serializable

/** One section of the team vault setup's entities to share (and of its success summary): its kind and entities. */
sealed class SetupTeamVaultShareEntitiesSectionType : Serializable {
    /**
     * Each subclass narrows this to its own model's list, which Kotlin's read-only List allows.
     * Code holding the base type sees SyncableModel elements, and a matched subclass gives the
     * concrete rows.
     */
    abstract val items: List<SyncableModel>

    /**
     * Every kind is a data class, so two sections are equal only when they are the same kind and
     * their lists hold equal entities in the same order.
     */
    data class Groups(override val items: List<GroupDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Hosts(override val items: List<HostDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Snippets(override val items: List<SnippetDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class SnippetPackages(override val items: List<SnippetPackageDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    /**
     * This kind holds the port-forwarding rules, stored as RuleDBModel rows.
     */
    data class PortForwardings(override val items: List<RuleDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class Identities(override val items: List<IdentityDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class SshKeys(override val items: List<SshKeyDBModel>) : SetupTeamVaultShareEntitiesSectionType()
    data class KnownHosts(override val items: List<KnownHostsDBModel>) : SetupTeamVaultShareEntitiesSectionType()
}
