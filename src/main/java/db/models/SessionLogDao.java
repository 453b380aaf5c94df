package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface SessionLogDao {
    Object insertAll(List list, Continuation continuation);

    Object updateAll(List list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object getAll(Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    Object update(SessionLogDbModel sessionLogDbModel, Continuation continuation);

    Object insert(SessionLogDbModel sessionLogDbModel, Continuation continuation);

    /**
     * Deletes the logs of the given last connection ids and returns how many rows went.
     */
    Object deleteByIds(List list, Continuation continuation);

    /**
     * Emits the full list of session logs as it changes.
     */
    Flow observeAll();
}
