/*
 * Declares suspend-style data access for stored connection records. Each method except observeAll
 * takes a Kotlin Continuation and returns Object. That is the usual Java shape of a Kotlin suspend
 * function, which may hand back the coroutine suspension marker instead of the result. observeAll
 * returns a Flow for continuous observation instead.
 */
package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ConnectionDao {
    Object clear(Continuation continuation);

    Object insert(ConnectionDbModel connectionDbModel, Continuation continuation);

    /**
     * The remote id is a boxed Long, so null can be passed, unlike the primitive long ids taken by
     * the get and delete methods.
     */
    Object findByRemoteId(Long remoteId, Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    Object deleteByIds(List list, Continuation continuation);

    Object count(Continuation continuation);

    Object deleteByLocalId(long localId, Continuation continuation);

    Object getById(long id, Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Flow observeAll();

    Object update(ConnectionDbModel connectionDbModel, Continuation continuation);

    Object updateAll(List list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object getByLocalId(long localId, Continuation continuation);

    Object getAll(Continuation continuation);
}
