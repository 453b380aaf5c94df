package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies SnippetPackage entities into another vault (see ModelCopier). */
public final class SnippetPackageCopier extends ModelCopier {

    public SnippetPackageCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        super(entityGraphHelper, sharingMode);
    }
}
