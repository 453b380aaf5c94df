package db.models;

import hv.f_2;

import iu.e_2;

import java.util.List;

public interface VaultDao {
    Object insert(VaultDbModel vaultDbModel, e_2 continuation);

    Object clear(e_2 continuation);

    /**
     * Returns a stream of all vaults rather than a one-time snapshot.
     */
    f_2 observeAll();

    Object update(VaultDbModel vaultDbModel, e_2 continuation);

    Object count(e_2 continuation);

    Object deleteById(long id, e_2 continuation);

    /**
     * originalKey is boxed, so callers may pass null.
     */
    Object getByOriginalKey(Long originalKey, e_2 continuation);

    Object upsert(VaultDbModel vaultDbModel, e_2 continuation);

    Object deleteAll(e_2 continuation);

    Object deleteByIds(List list, e_2 continuation);

    Object insertAll(List list, e_2 continuation);

    Object getAll(e_2 continuation);

    Object updateAll(List list, e_2 continuation);
}
