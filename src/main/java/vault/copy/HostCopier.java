package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies Host entities into another vault (see ModelCopier). */
public final class HostCopier extends ModelCopier {

    public HostCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        super(entityGraphHelper, sharingMode);
    }
}
