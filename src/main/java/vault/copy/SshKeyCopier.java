package vault.copy;

import app.database.repository.DatabaseRepository;

/** Copies SSH keys into another vault (see ModelCopier); a key carries no credentials mode. */
public final class SshKeyCopier extends ModelCopier {

    public SshKeyCopier(DatabaseRepository entityGraphHelper) {
        super(entityGraphHelper, "no_credentials_sharing");
    }

    /** Default-arguments constructor: bit 1 leaves the repository out. */
    public SshKeyCopier(DatabaseRepository entityGraphHelper, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : entityGraphHelper);
    }
}
