package db.models;

import hv.f_2;

import iu.e_2;

import java.util.List;

public interface SessionLogDao {
    Object insertAll(List list, e_2 continuation);

    Object updateAll(List list, e_2 continuation);

    Object deleteAll(e_2 continuation);

    Object getAll(e_2 continuation);

    Object deleteById(long id, e_2 continuation);

    Object update(SessionLogDbModel sessionLogDbModel, e_2 continuation);

    /**
     * Emits the full list of session logs as it changes.
     */
    f_2 observeAll();
}
