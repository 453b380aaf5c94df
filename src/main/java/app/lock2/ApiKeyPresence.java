/*
 * Reports whether the shared storage currently holds an API key.
 */
package app.lock2;

import com.server.auditor.ssh.client.app.TermiusStorage;
import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyPresence {
    private final TermiusStorage termiusStorage;

    public ApiKeyPresence(TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    public final boolean hasApiKey() {
        return this.termiusStorage.getApiKey() != null;
    }
}
