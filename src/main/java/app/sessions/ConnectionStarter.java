package app.sessions;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.List;

import app.util.callbacks.IndexCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * Starts terminal sessions for a given list of connections.
 * Optionally invokes a callback with the reported index — called only once,
 * for the first callback from any of the started sessions.
 */
public final class ConnectionStarter {

    /**
     * Enqueues a terminal session start for each connection.
     * The callback, if given, is invoked at most once.
     */
    public final void startSessions(@NotNull List<? extends Connection> connections, final Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(connections, "connections");
        // An empty list starts nothing and never calls the callback.
        if (!connections.isEmpty()) {
            // One flag is shared by every session's callback so only the first reported index
            // reaches the caller, e.g. with three sessions reporting 4, 5, 6, only 4 is delivered.
            final Ref.BooleanRef called = new Ref.BooleanRef();

            IndexCallback sessionCallback = null;
            // Without a caller callback, sessions are started with a null IndexCallback.
            if (callback != null) {
                sessionCallback = new IndexCallback() {
                    @Override
                    public void onIndexChanged(int index) {
                        // The check and set are not synchronized, so this holds only if the
                        // callbacks arrive on a single thread.
                        if (!called.element) {
                            called.element = true;
                            callback.invoke(index);
                        }
                    }
                };
            }
            for (Connection connection : connections) {
                TerminalConnectionManager.enqueueStartTerminalSession(connection, sessionCallback);
            }
        }
    }
}
