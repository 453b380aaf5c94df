package vault.copy

/** Identifies an entity across tables: its local id and its model class. */
data class EntityKey(val id: Long, val type: Class<*>)
