package vault.plan

import com.server.auditor.ssh.client.database.models.SyncableModel

/** The entities a move to another vault changes, in the order they are moved, each once. */
class MovePlan(val entities: ArrayList<SyncableModel>)
