package vault.plan

import app.database.repository.EntityGraph
import com.server.auditor.ssh.client.database.models.SyncableModel

/** Orders a move: the graph's lists one after another, each entity (by type and local id) once. */
class MovePlanner {
    companion object {
        @JvmStatic
        fun plan(graph: EntityGraph): MovePlan {
            val entities = ArrayList<SyncableModel>()
            val seen = HashSet<Pair<Class<*>, Long>>()
            for (list in graph.entityLists) {
                for (entity in list) {
                    if (seen.add(entity.javaClass to entity.idInDatabase)) entities.add(entity)
                }
            }
            return MovePlan(entities)
        }
    }
}
