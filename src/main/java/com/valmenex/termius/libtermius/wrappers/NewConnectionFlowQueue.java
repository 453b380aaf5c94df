/*
 * Serializes connection attempts with three FIFO queues, one each for terminal sessions,
 * port-forwarding rules and SFTP sessions, where the head of each queue is the attempt in
 * progress. A start call appends an item and launches it at once only if the queue was empty.
 * onFinish and onDisconnect calls remove the head and launch the next item. Terminal items start
 * through TerminalConnectionManager, while port-forwarding and SFTP items start by invoking their
 * stored callback. A start-over request set through setStartOverConnectionType is consumed by the
 * next onFinish call, which retries the head of the matching queue. All of this state is static
 * and reached through the single INSTANCE.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.di.RepositoryProvider;
import app.util.callbacks.IndexCallback;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

public final class NewConnectionFlowQueue {

    public static final NewConnectionFlowQueue INSTANCE = new NewConnectionFlowQueue();

    private static final ConcurrentLinkedQueue<TerminalSessionQueueItem> terminalSessionQueue = new ConcurrentLinkedQueue<>();
    private static final ConcurrentLinkedQueue<PortForwardingRuleQueueItem> portForwardingQueue = new ConcurrentLinkedQueue<>();
    private static final ConcurrentLinkedQueue<SftpQueueItem> sftpQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds at most one pending start-over request; a later set overwrites an unconsumed one, and
     * startOverConnection resets it to null.
     */
    private static TypeOfCurrentConnection startOverConnectionType = null;

    private NewConnectionFlowQueue() {
    }

    /**
     * Terminal items are the only ones started here; port-forwarding and SFTP items carry their
     * own start callback instead.
     */
    private void performStart(
            Connection connection,
            boolean isOnlySnippet,
            IndexCallback callback
    ) {
        TerminalConnectionManager.startTerminalSession(connection, callback, isOnlySnippet);
    }

    // Consumes the pending start-over request, if any, and restarts the matching connection.
    private void startOverConnection() {
        // The request is read into a local and cleared before dispatch, so it is acted on exactly
        // once no matter which onFinish call reaches it first.
        final TypeOfCurrentConnection connectionType = startOverConnectionType;
        if (connectionType != null) {
            startOverConnectionType = null;
            if (connectionType instanceof TypeOfCurrentConnection.TerminalConnection) {
                startOverTerminalConnection((TypeOfCurrentConnection.TerminalConnection) connectionType);
            } else if (connectionType instanceof TypeOfCurrentConnection.PortForwardingConnection) {
                startOverPortForwardingConnection((TypeOfCurrentConnection.PortForwardingConnection) connectionType);
            } else if (connectionType instanceof TypeOfCurrentConnection.SftpConnection) {
                startOverSftpConnection((TypeOfCurrentConnection.SftpConnection) connectionType);
            }
        }
    }

    /**
     * Re-appends the current head at the tail so it runs again later. For example, [A, B] becomes
     * [A, B, A], the onFinish poll that follows leaves [B, A], and B's callback fires. A lone [A]
     * becomes [A, A], then [A], so A is retried straight away.
     */
    private void startOverPortForwardingConnection(final TypeOfCurrentConnection.PortForwardingConnection connection) {
        final PortForwardingRuleQueueItem item = portForwardingQueue.peek();
        if (item != null) {
            portForwardingQueue.add(item);
        }
    }

    private void startOverSftpConnection(final TypeOfCurrentConnection.SftpConnection connection) {
        final SftpQueueItem item = sftpQueue.peek();
        if (item != null) {
            sftpQueue.add(item);
        }
    }

    /**
     * Unlike the other two start-over paths, this one does not re-append the head to the queue; it
     * passes the head's connection to TerminalConnectionManager's enqueue path, tagged as a
     * reconnect.
     */
    private void startOverTerminalConnection(final TypeOfCurrentConnection.TerminalConnection connection) {
        final TerminalSessionQueueItem item = terminalSessionQueue.peek();
        if (item != null) {
            item.getConnection().setConnectionOrigin(Avo.ConnectionOrigin.RECONNECT_HINT);
            TerminalConnectionManager.enqueueStartTerminalSession(item.getConnection(), item.getCallback());
        } else {
            // With the queue empty, the host is looked up by the start-over request's host id; if
            // no details are found, nothing is restarted.
            final BaseConnection previousConnection = RepositoryProvider.getInstance().getSessionManager().getHostDetails(connection.getHostId());
            if (previousConnection != null) {
                previousConnection.setConnectionOrigin(Avo.ConnectionOrigin.RECONNECT_HINT);
                TerminalConnectionManager.enqueueStartTerminalSession(previousConnection);
            }
        }
    }

    /**
     * Returns the given active ids minus every id currently in the port-forwarding queue, with
     * queued long ids narrowed to int. For example, active [1, 2, 3] with queued [2] gives [1, 3].
     */
    public List<Integer> getPortForwardingQueuedIds(List<Integer> activeSessionIds) {
        Collection<PortForwardingRuleQueueItem> pfItems = portForwardingQueue;
        Collection destination = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(pfItems, 10));
        for (PortForwardingRuleQueueItem item : pfItems)
            destination.add(Integer.valueOf((int)(item.getId())));
        return CollectionsKt.minus(activeSessionIds, destination);
    }

    public TypeOfCurrentConnection getStartOverConnectionType() {
        return startOverConnectionType;
    }

    public boolean isPortForwardingInQueue(long id) {
        // An empty queue answers false at once; otherwise every item is scanned, so duplicates
        // created by a start-over still match.
        if (portForwardingQueue != null && portForwardingQueue.isEmpty()) return false;
        for (PortForwardingRuleQueueItem portForwardingRuleQueueItem : portForwardingQueue) {
            if (portForwardingRuleQueueItem.getId() == id) return true;
        }
        return false;
    }

    public void onCancelAll() {
        // Clears only the terminal queue, dropping any in-progress head without starting anything.
        terminalSessionQueue.clear();
    }

    public void onCancelAllPortForwarding() {
        portForwardingQueue.clear();
    }

    /**
     * If the id is the head, meaning the attempt in progress, the head is removed and the next
     * item's callback is invoked. If the id is only waiting, every matching item is removed,
     * re-appended duplicates included, and nothing new is started.
     */
    public void onDisconnectPortForwardingConnecting(long id) {
        final ConcurrentLinkedQueue<PortForwardingRuleQueueItem> localQueue = portForwardingQueue;
        final PortForwardingRuleQueueItem peek = localQueue.peek();
        if (peek != null && peek.getId() == id) {
            localQueue.poll();
            final PortForwardingRuleQueueItem peek1 = localQueue.peek();
            if (peek1 != null) {
                Function0 callback = peek1.getCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else {
            localQueue.removeIf(portForwardingQueueItem -> portForwardingQueueItem.getId() == id);
        }
    }

    /**
     * Same head-or-waiting handling as the port-forwarding variant, applied to the SFTP queue.
     */
    public void onDisconnectSftpConnecting(long id) {
        final ConcurrentLinkedQueue<SftpQueueItem> localQueue = sftpQueue;
        final SftpQueueItem peek = localQueue.peek();
        if (peek != null && peek.getId() == id) {
            localQueue.poll();
            final SftpQueueItem peek1 = localQueue.peek();
            if (peek1 != null) {
                Function0 callback = peek1.getCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else {
            localQueue.removeIf(sftpQueueItem -> sftpQueueItem.getId() == id);
        }
    }

    /** For the Kotlin session helpers, which number terminal sessions with ints. */
    public static void onDisconnectTerminalSession(int id) {
        INSTANCE.onDisconnectTerminalSession((long) id);
    }

    /**
     * Same head-or-waiting rule; when the head is removed, the next terminal item is started
     * through performStart with its stored snippet flag and callback.
     */
    public void onDisconnectTerminalSession(long id) {
        final ConcurrentLinkedQueue<TerminalSessionQueueItem> localQueue = terminalSessionQueue;
        final TerminalSessionQueueItem localPeek = localQueue.peek();
        if (localPeek != null && localPeek.getId() == id) {
            localQueue.poll();
            final TerminalSessionQueueItem nextPeek = localQueue.peek();
            if (nextPeek != null) {
                performStart(nextPeek.getConnection(), nextPeek.isOnlySnippet(), nextPeek.getCallback());
            }
        } else {
            localQueue.removeIf(terminalSessionQueueItem -> terminalSessionQueueItem.getId() == id);
        }
    }

    public void onFinishPortForwardingConnecting() {
        // The start-over runs before the poll, so a head that was re-appended at the tail survives
        // the removal of the current head.
        startOverConnection();
        final ConcurrentLinkedQueue<PortForwardingRuleQueueItem> localQueue = portForwardingQueue;
        // On an empty queue, poll returns null and peek finds nothing, so the call is harmless.
        localQueue.poll();
        final PortForwardingRuleQueueItem peek = localQueue.peek();
        if (peek != null) {
            Function0 callback = peek.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public void onFinishSftpConnecting() {
        startOverConnection();
        final ConcurrentLinkedQueue<SftpQueueItem> localQueue = sftpQueue;
        localQueue.poll();
        final SftpQueueItem peek = localQueue.peek();
        if (peek != null) {
            Function0 callback = peek.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public void onFinishTerminalSessionConnecting() {
        startOverConnection();
        final ConcurrentLinkedQueue<TerminalSessionQueueItem> localQueue = terminalSessionQueue;
        localQueue.poll();
        final TerminalSessionQueueItem peek = localQueue.peek();
        if (peek != null) {
            performStart(peek.getConnection(), peek.isOnlySnippet(), peek.getCallback());
        }
    }

    public int portForwardingQueueSize() {
        return portForwardingQueue.size();
    }

    public void setStartOverConnectionType(TypeOfCurrentConnection connectionType) {
        startOverConnectionType = connectionType;
    }

    public int sftpQueueSize() {
        return sftpQueue.size();
    }

    /**
     * The head is peeked before adding, so a null peek means the new item became the head and must
     * be started here; otherwise it waits until the items ahead of it finish or disconnect.
     */
    public void startPortForwarding(long ruleId, Long baseConnectionId, Function0 callback) {
        final ConcurrentLinkedQueue<PortForwardingRuleQueueItem> localQueue = portForwardingQueue;
        final PortForwardingRuleQueueItem peek = localQueue.peek();
        localQueue.add(new PortForwardingRuleQueueItem(ruleId, baseConnectionId, callback));
        if (peek == null) {
            callback.invoke();
        }
    }

    public void startSftpSession(int connectionId, Long baseConnectionId, Function0 callback) {
        final ConcurrentLinkedQueue<SftpQueueItem> localQueue = sftpQueue;
        final SftpQueueItem peek = localQueue.peek();
        localQueue.add(new SftpQueueItem(connectionId, baseConnectionId, callback));
        if (peek == null) {
            callback.invoke();
        }
    }

    public void startTerminalSession(Connection connection, boolean onlySnippet, IndexCallback callback) {
        final ConcurrentLinkedQueue<TerminalSessionQueueItem> localQueue = terminalSessionQueue;
        final TerminalSessionQueueItem peek = localQueue.peek();
        // The item records the connection id, host id, snippet flag, connection and callback, so
        // performStart can start it later without any outside state.
        localQueue.add(new TerminalSessionQueueItem(connection.getId(), connection.getHostId(), onlySnippet, connection, callback));
        if (peek == null) {
            performStart(connection, onlySnippet, callback);
        }
    }

    public int terminalSessionQueueSize() {
        return terminalSessionQueue.size();
    }
}
