/*
 * Reports whether the app is in offline mode by asking the storage passed to the constructor.
 */
package app.lock2;

import com.server.auditor.ssh.client.app.TermiusStorage;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineModeChecker {
    private final TermiusStorage termiusStorage;

    public OfflineModeChecker(TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    public final boolean isOfflineMode() {
        return this.termiusStorage.isOfflineMode();
    }
}
