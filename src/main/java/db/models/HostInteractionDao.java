/*
 * Declares suspend-style bulk insert, full delete, and lookup and delete by remote host id for
 * host interaction records.
 */
package db.models;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface HostInteractionDao {
    Object insertAll(List list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object deleteByRemoteHostId(long remoteHostId, Continuation continuation);

    Object getByRemoteHostId(long remoteHostId, Continuation continuation);
}
