// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The engine thread waits here until the app answers a request (null = cancelled). */
class PendingAnswer<T> {
    static final long TIMEOUT_SECONDS = 300;
    private final CompletableFuture<T> future = new CompletableFuture<>();

    void complete(T value) {
        future.complete(value);
    }

    T await() {
        try {
            return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }
}
