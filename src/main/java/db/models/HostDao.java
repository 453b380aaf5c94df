/*
 * Declares suspend-style access (a Continuation parameter and an Object result) to stored records,
 * plus observeAll returning a Flow.
 */
package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.vault.settings.VaultLogsSettingDbModel;

public interface HostDao {
    Object deleteById(long id, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object deleteByIds(List list, Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Object getById(long id, Continuation continuation);

    Flow observeAll();

    /**
     * update is typed to VaultLogsSettingDbModel, so any record written through it must be of that
     * model type.
     */
    Object update(VaultLogsSettingDbModel vaultLogsSettingDbModel, Continuation continuation);

    Object getAll(Continuation continuation);
}
