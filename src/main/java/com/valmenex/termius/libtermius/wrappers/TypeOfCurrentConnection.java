/*
 * Models the current connection as a closed set of variants: an unknown state, plus terminal, SFTP
 * and port-forwarding connections. Each variant carries a last-connection flag and a host id,
 * which may be null.
 */
package com.valmenex.termius.libtermius.wrappers;

public abstract class TypeOfCurrentConnection {

    private final boolean isLastConnection;

    private final Long hostId;

    /**
     * the boolean value whether the [TypeOfCurrentConnection] corresponds to the last connection
     */
    public boolean isLastConnection() {
        return isLastConnection;
    }

    public Long getHostId() {
        return hostId;
    }

    /**
     * Both constructors are private, so only the nested classes can extend this type and the set
     * of variants stays fixed.
     */
    private TypeOfCurrentConnection(boolean isLastConnection) {
        this(isLastConnection, null);
    }

    private TypeOfCurrentConnection(boolean isLastConnection, Long hostId) {
        this.isLastConnection = isLastConnection;
        this.hostId = hostId;
    }

    public static final class Unknown extends TypeOfCurrentConnection {

        /**
         * A single shared instance that reports false for isLastConnection and a null host id.
         */
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(false);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Unknown equals any other Unknown, so a constant hash code keeps hashCode
            // consistent with equals.
            if (!(o instanceof Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 789863007;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    }

    /**
     * Unlike Unknown, this variant and the two below keep Object's identity equality, so two
     * instances with equal fields are not equal.
     */
    public static final class TerminalConnection extends TypeOfCurrentConnection {

        public TerminalConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }

    public static final class SftpConnection extends TypeOfCurrentConnection {

        public SftpConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }

    public static final class PortForwardingConnection extends TypeOfCurrentConnection {

        public PortForwardingConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }
}
