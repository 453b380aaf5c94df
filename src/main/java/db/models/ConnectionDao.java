package db.models;

import hv.f_2;

import iu.e_2;

import java.util.List;

/**
 * Rows can be addressed by local id, by remote id, or by id; these are separate lookups.
 */
public interface ConnectionDao {
    Object clear(e_2 continuation);

    Object insert(ConnectionDbModel connectionDbModel, e_2 continuation);

    /**
     * remoteId is boxed, so null may be passed.
     */
    Object findByRemoteId(Long remoteId, e_2 continuation);

    Object deleteById(long id, e_2 continuation);

    Object deleteByIds(List list, e_2 continuation);

    Object count(e_2 continuation);

    Object deleteByLocalId(long localId, e_2 continuation);

    Object getById(long id, e_2 continuation);

    Object insertAll(List list, e_2 continuation);

    /**
     * Stream of all connections rather than a single read.
     */
    f_2 observeAll();

    Object update(ConnectionDbModel connectionDbModel, e_2 continuation);

    Object updateAll(List list, e_2 continuation);

    Object deleteAll(e_2 continuation);

    Object getByLocalId(long localId, e_2 continuation);

    Object getAll(e_2 continuation);
}
