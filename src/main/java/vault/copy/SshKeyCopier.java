package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies SSH keys into another vault (see ModelCopier); a key carries no credentials mode. */
public final class SshKeyCopier extends ModelCopier {

    public SshKeyCopier(DatabaseRepository entityGraphHelper) {
        super(entityGraphHelper, "no_credentials_sharing");
    }
}
