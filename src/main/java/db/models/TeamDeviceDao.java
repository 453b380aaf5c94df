package db.models;

import iu.e_2;

import java.util.List;

public interface TeamDeviceDao {
    /**
     * Each DAO call takes a continuation as its last argument and returns an Object result.
     */
    Object insertAll(List list, e_2 continuation);

    Object deleteAll(e_2 continuation);

    Object getById(long id, e_2 continuation);
}
