package ssh;

import android.util.SparseArray;

import com.valmenex.termius.libtermius.SshAgentStorage;

/**
 * Process-wide holder for the agent storage and the per-kind session maps. All of its state is
 * static, so every caller shares the same maps.
 */
public final class SshAgentRegistry {
    public static final int MAX_SLOTS = 8;

    public static final SshAgentRegistry INSTANCE = new SshAgentRegistry();

    private static SshAgentStorage storage;

    /**
     * SparseArray is not thread-safe. Callers share these maps through the getters and must
     * coordinate their access.
     */
    private static final SparseArray sessionsById = new SparseArray<>();

    private static final SparseArray forwardSessions = new SparseArray<>();
    private static final SparseArray fileSessions = new SparseArray<>();
    private static final SparseArray keySessions = new SparseArray<>();
    private static final SparseArray portSessions = new SparseArray<>();
    private static final SparseArray agentSessions = new SparseArray<>();

    private SshAgentRegistry() {
    }


    /**
     * Each getter returns the live map, not a copy. Changes made by a caller are visible to
     * everyone.
     */
    public final SparseArray
    getFileSessions() {
        return fileSessions;
    }

    public final SparseArray
    getPortSessions() {
        return portSessions;
    }

    public final SparseArray
    getKeySessions() {
        return keySessions;
    }

    public final SparseArray
    getForwardSessions() {
        return forwardSessions;
    }

    public final SparseArray
    getAgentSessions() {
        return agentSessions;
    }

    public final SparseArray
    getSessionsById() {
        return sessionsById;
    }

    public final SshAgentStorage getStorage() {
        return storage;
    }

    /**
     * The storage may be replaced or set to null at any time. Callers of getStorage should expect
     * null.
     */
    public final void setStorage(SshAgentStorage sshAgentStorage) {
        storage = sshAgentStorage;
    }

}
