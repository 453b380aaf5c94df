package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies Group entities into another vault (see ModelCopier). */
public final class GroupCopier extends ModelCopier {

    public GroupCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        super(entityGraphHelper, sharingMode);
    }
}
