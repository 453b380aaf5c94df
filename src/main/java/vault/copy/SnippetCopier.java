package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies Snippet entities into another vault (see ModelCopier). */
public final class SnippetCopier extends ModelCopier {

    public SnippetCopier(DatabaseRepository entityGraphHelper, String sharingMode) {
        super(entityGraphHelper, sharingMode);
    }
}
