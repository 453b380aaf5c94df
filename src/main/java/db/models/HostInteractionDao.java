package db.models;

import iu.e_2;

import java.util.List;

public interface HostInteractionDao {
    Object insertAll(List list, e_2 continuation);

    Object deleteAll(e_2 continuation);

    /**
     * Takes a remote host id, not a local row id.
     */
    Object deleteByRemoteHostId(long remoteHostId, e_2 continuation);

    Object getByRemoteHostId(long remoteHostId, e_2 continuation);
}
