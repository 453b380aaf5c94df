package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface SessionLogAnalyticsDao {
    Flow observeAll();

    Object deleteAll(Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    /**
     * Deletes a single analytics row by its id.
     */
    Object deleteById(long id, Continuation continuation);
}
