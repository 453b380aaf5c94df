package app.models

/** The rows of the synced tables (keys, hosts, groups, …): the models the local database adapters give. */
typealias BaseModel = com.server.auditor.ssh.client.database.models.SyncableModel
