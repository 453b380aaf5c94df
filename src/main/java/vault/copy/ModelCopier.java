package vault.copy;

import com.google.gson.Gson;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.database.repository.DatabaseRepository;
import storage.EntitySaver;

/**
 * Copies one entity into another vault: a field-by-field duplicate that is new to this device
 * and to the cloud (no local or server id), put in the target vault, saved, and recorded in the
 * current copy registry so that a second request for the same entity gives the same copy.
 */
public class ModelCopier extends EntityCopier {

    private static final Gson GSON = new Gson();

    protected final DatabaseRepository entityGraphHelper;
    protected final String sharingMode;

    public ModelCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        this.entityGraphHelper = entityGraphHelper;
        this.sharingMode = sharingMode;
    }

    /**
     * A field-by-field duplicate of the entity, not saved: new to this device and to the cloud
     * (no local or server id) unless keepIds, in the same vault until the caller moves it.
     */
    public SyncableModel copy(SyncableModel originalEntity, boolean keepIds) {
        SyncableModel copy = GSON.fromJson(GSON.toJson(originalEntity), originalEntity.getClass());
        if (!keepIds) {
            copy.setIdInDatabase(0L);
            copy.setIdOnServer(0L);
        }
        return copy;
    }

    @Override
    public SyncableModel copyEntity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        super.copyEntity(originalEntity, targetVaultKeyId);
        CopyRegistry registry = CopyStrategyFactory.companion.getRegistry();
        Long existingCopyId = registry.findCopyId(originalEntity.getIdInDatabase(), originalEntity.getClass());
        SyncableModel copy = GSON.fromJson(GSON.toJson(originalEntity), originalEntity.getClass());
        if (existingCopyId != null) {
            // The stored copy itself, with its own server id and vault.
            copy = (SyncableModel) registry.adapterFor(originalEntity.getClass()).getItemByLocalId(existingCopyId);
            return copy;
        }
        copy.setIdInDatabase(0L);
        copy.setIdOnServer(0L);
        copy.setVaultKeyId(targetVaultKeyId);
        copy.setIdInDatabase(EntitySaver.INSTANCE.save(copy));
        registry.registerCopy(originalEntity, copy);
        return copy;
    }
}
