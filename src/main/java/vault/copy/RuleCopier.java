package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies Rule entities into another vault (see ModelCopier). */
public final class RuleCopier extends ModelCopier {

    public RuleCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        super(entityGraphHelper, sharingMode);
    }
}
