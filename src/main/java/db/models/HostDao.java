package db.models;

import hv.f_2;

import iu.e_2;

import java.util.List;

import app.vault.settings.VaultLogsSettingDbModel;

/**
 * The update method takes a VaultLogsSettingDbModel, not a host model.
 */
public interface HostDao {
    Object deleteById(long id, e_2 continuation);

    Object deleteAll(e_2 continuation);

    Object deleteByIds(List list, e_2 continuation);

    Object insertAll(List list, e_2 continuation);

    Object getById(long id, e_2 continuation);

    f_2 observeAll();

    /**
     * Updates using a VaultLogsSettingDbModel.
     */
    Object update(VaultLogsSettingDbModel vaultLogsSettingDbModel, e_2 continuation);

    Object getAll(e_2 continuation);
}
