/*
 * Process-wide registry of int-keyed SparseArrays holding session objects of several kinds, plus
 * one SshAgentStorage reference. Every map is static and created once. The getters hand out the
 * live arrays, so callers add, remove and look up entries on them directly. SparseArray is not
 * synchronized, so use from more than one thread needs outside coordination. The storage field is
 * static, but its setter is an instance method reached through INSTANCE.
 */
package ssh;

import android.util.SparseArray;

import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.wrappers.ExecSession;
import com.valmenex.termius.libtermius.wrappers.HostChainSession;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSession;

public final class SshAgentRegistry {
    public static final int MAX_SLOTS = 8;

    public static final SshAgentRegistry INSTANCE = new SshAgentRegistry();

    /**
     * Stays null until setStorage is called, so getStorage returns null before that point.
     */
    private static SshAgentStorage storage;

    private static final SparseArray<ActiveSessionHolder> sessionsById = new SparseArray<>();

    private static final SparseArray<SftpConnectionHolder> forwardSessions = new SparseArray<>();
    private static final SparseArray<ExecSession> fileSessions = new SparseArray<>();
    private static final SparseArray<PortForwardingSession> keySessions = new SparseArray<>();
    /**
     * This map is public and also returned by getPortSessions, so code can reach the same array
     * either way.
     */
    public static final SparseArray<HostChainSession> portSessions = new SparseArray<>();
    private static final SparseArray<SelectionIndices> agentSessions = new SparseArray<>();

    private SshAgentRegistry() {
    }


    public static SparseArray<ExecSession>
    getFileSessions() {
        return fileSessions;
    }

    public static SparseArray<HostChainSession>
    getPortSessions() {
        return portSessions;
    }

    public static SparseArray<PortForwardingSession>
    getKeySessions() {
        return keySessions;
    }

    public static SparseArray<SftpConnectionHolder>
    getForwardSessions() {
        return forwardSessions;
    }

    public static SparseArray<SelectionIndices>
    getAgentSessions() {
        return agentSessions;
    }

    public static SparseArray<ActiveSessionHolder>
    getSessionsById() {
        return sessionsById;
    }

    public static SshAgentStorage getStorage() {
        return storage;
    }

    public final void setStorage(SshAgentStorage sshAgentStorage) {
        storage = sshAgentStorage;
    }

}
