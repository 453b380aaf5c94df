/*
 * Declares suspend-style bulk insert, full delete and lookup by id for team device records.
 */
package db.models;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface TeamDeviceDao {
    Object insertAll(List list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object getById(long id, Continuation continuation);
}
