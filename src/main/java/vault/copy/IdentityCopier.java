package vault.copy;

import app.database.repository.DatabaseRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Copies identities into another vault (see ModelCopier). The sharing mode defaults to
 * "no_credentials_sharing" and the visibility flag to false.
 */
public final class IdentityCopier extends ModelCopier {

    private final boolean visible;

    public IdentityCopier(DatabaseRepository entityGraphHelper, String sharingMode, boolean visible) {
        super(entityGraphHelper, sharingMode);
        this.visible = visible;
    }

    /** Default-arguments constructor: bit 2 defaults the sharing mode, bit 4 the flag. */
    public IdentityCopier(DatabaseRepository entityGraphHelper, String sharingMode, boolean visible, int mask, DefaultConstructorMarker marker) {
        this(entityGraphHelper, (mask & 2) != 0 ? "no_credentials_sharing" : sharingMode, (mask & 4) != 0 ? false : visible);
    }
}
