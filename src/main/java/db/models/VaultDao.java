/*
 * Declares suspend-style access to stored vaults. It covers single and bulk insert, update and
 * delete, an upsert, a count, a clear, and lookups by id or by original key. All of these take a
 * Continuation and return Object, while observeAll returns a Flow.
 */
package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface VaultDao {
    Object insert(VaultDbModel vaultDbModel, Continuation continuation);

    Object clear(Continuation continuation);

    Flow observeAll();

    Object update(VaultDbModel vaultDbModel, Continuation continuation);

    Object count(Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    /**
     * The key is a boxed Long, matching VaultDbModel's nullable originalKey field, so null can be
     * passed.
     */
    Object getByOriginalKey(Long originalKey, Continuation continuation);

    Object upsert(VaultDbModel vaultDbModel, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object deleteByIds(List list, Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Object getAll(Continuation continuation);

    Object updateAll(List list, Continuation continuation);

    Object getById(long id, Continuation continuation);

    /**
     * The default vault, which takes the entities of the personal vault key.
     */
    Object getCurrent(Continuation continuation);
}
