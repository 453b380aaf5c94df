package db.models;

import hv.f_2;

import iu.e_2;

import java.util.List;

public interface SessionLogAnalyticsDao {
    f_2 observeAll();

    Object deleteAll(e_2 continuation);

    Object insertAll(List list, e_2 continuation);

    /**
     * Deletes a single analytics row by its id.
     */
    Object deleteById(long id, e_2 continuation);
}
