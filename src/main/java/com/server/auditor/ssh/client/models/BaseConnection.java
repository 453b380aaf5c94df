/*
 * Holds a connection target's address, alias, ids and display metadata, plus up to four protocol
 * settings (SSH, Telnet, local, serial), and works out the connection type from which of those
 * settings are non-null. getType drives getTypeProperties, which feeds getCharset and
 * getColorScheme; getUri picks a scheme and default port from the same type before buildUri
 * assembles the URI. The copy constructor makes shallow copies that share the properties objects,
 * while cloneConnection makes deep copies by round-tripping through Java serialization. Parcelling
 * writes the whole object as a Serializable, so any field added here has to be serializable or
 * transient.
 */
package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

import app.helpers.LocalUriHolder;

/**
 * A connection target: address, alias and the settings of the protocol(s) it is reached by. The
 * type follows from which settings are present. Parcelled as its Serializable form.
 */
public abstract class BaseConnection implements Connection, Serializable, Parcelable {
    /**
     * -1 marks a connection with no local row; Host copies it into hostId only when it is 0 or
     * more.
     */
    private long id = -1L;
    private Long hostId;
    private String host;
    private String alias;
    private String uuid;
    /**
     * Starts as none rather than null, so a fresh instance has an icon type before anything is
     * set.
     */
    private HostIconUtil.OsModelType osModelType = HostIconUtil.OsModelType.none;
    /**
     * Each of these four slots holds at most one object, and which of them are non-null decides
     * getType, so setting or clearing one can change the connection's type.
     */
    private SshProperties sshProperties;
    private TelnetProperties telnetProperties;
    private LocalProperties localProperties;
    private SerialProperties serialProperties;
    /**
     * These fields are not part of the Connection interface, so the copy constructor can carry
     * them only from another BaseConnection.
     */
    private Avo.ConnectionOrigin connectionOrigin;
    private String metaHostAddress;
    private String metaPort;
    private boolean isShared;
    private String credentialsMode;
    private String sortingByDateField;

    /**
     * Leaves every properties slot null, so getType reports none until settings are added.
     */
    protected BaseConnection() {
    }

    protected BaseConnection(String host, String alias) {
        this.host = host;
        this.alias = alias;
    }

    /** Copies every setting of another connection (the properties themselves are shared). */
    protected BaseConnection(Connection other) {
        // The id is copied as well, so the copy points at the same stored row. The properties are
        // the same instances, so editing one connection's SshProperties also changes the other's;
        // cloneConnection gives an independent copy.
        this.id = other.getId();
        this.hostId = other.getHostId();
        this.host = other.getHost();
        this.alias = other.getAlias();
        this.uuid = other.getUUID();
        this.osModelType = other.getOsModelType();
        this.sshProperties = other.getSshProperties();
        this.telnetProperties = other.getTelnetProperties();
        this.localProperties = other.getLocalProperties();
        this.serialProperties = other.getSerialProperties();
        // For any other Connection implementation these fields keep their defaults (null and
        // false).
        if (other instanceof BaseConnection) {
            this.connectionOrigin = ((BaseConnection) other).connectionOrigin;
            this.metaHostAddress = ((BaseConnection) other).metaHostAddress;
            this.metaPort = ((BaseConnection) other).metaPort;
            this.isShared = ((BaseConnection) other).isShared;
            this.credentialsMode = ((BaseConnection) other).credentialsMode;
            this.sortingByDateField = ((BaseConnection) other).sortingByDateField;
        }
    }

    /** Stores the properties in the slot of their kind. */
    protected final void setProperties(ConnectionProperties properties) {
        // Null and properties of any other class match no branch and leave all four slots
        // unchanged.
        if (properties instanceof SshProperties) {
            sshProperties = (SshProperties) properties;
        } else if (properties instanceof TelnetProperties) {
            telnetProperties = (TelnetProperties) properties;
        } else if (properties instanceof LocalProperties) {
            localProperties = (LocalProperties) properties;
        } else if (properties instanceof SerialProperties) {
            serialProperties = (SerialProperties) properties;
        }
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    @Override
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public HostIconUtil.OsModelType getOsModelType() {
        return osModelType;
    }

    public void setOsModelType(HostIconUtil.OsModelType osModelType) {
        this.osModelType = osModelType;
    }

    public Avo.ConnectionOrigin getConnectionOrigin() {
        return connectionOrigin;
    }

    public void setConnectionOrigin(Avo.ConnectionOrigin connectionOrigin) {
        this.connectionOrigin = connectionOrigin;
    }

    /** The real target's address when host points at a local forward of a host chain. */
    public String getMetaHostAddress() {
        return metaHostAddress;
    }

    public void setMetaHostAddress(String metaHostAddress) {
        this.metaHostAddress = metaHostAddress;
    }

    /** The real target's port when host points at a local forward of a host chain. */
    public String getMetaPort() {
        return metaPort;
    }

    public void setMetaPort(String metaPort) {
        this.metaPort = metaPort;
    }

    /** Whether the saved host is shared with a team vault. */
    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    /** How the saved host's credentials are shared ("credentials_sharing", ...). */
    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    /** The date the host list sorts the saved host by (last interaction), ISO formatted. */
    public String getSortingByDateField() {
        return sortingByDateField;
    }

    public void setSortingByDateField(String sortingByDateField) {
        this.sortingByDateField = sortingByDateField;
    }

    @Override
    public SshProperties getSshProperties() {
        return sshProperties;
    }

    public void setSshProperties(SshProperties sshProperties) {
        this.sshProperties = sshProperties;
    }

    @Override
    public SshProperties getSafeSshProperties() {
        // The fallback is a new empty object that is never stored in the field, so changes made to
        // it are lost and getType still reports no SSH settings.
        return sshProperties != null ? sshProperties : new SshProperties();
    }

    @Override
    public TelnetProperties getTelnetProperties() {
        return telnetProperties;
    }

    public void setTelnetProperties(TelnetProperties telnetProperties) {
        this.telnetProperties = telnetProperties;
    }

    @Override
    public TelnetProperties getSafeTelnetProperties() {
        // As with SSH, the empty fallback is not kept, so getType is unaffected.
        return telnetProperties != null ? telnetProperties : new TelnetProperties();
    }

    @Override
    public LocalProperties getLocalProperties() {
        return localProperties;
    }

    public void setLocalProperties(LocalProperties localProperties) {
        this.localProperties = localProperties;
    }

    @Override
    public SerialProperties getSerialProperties() {
        return serialProperties;
    }

    public void setSerialProperties(SerialProperties serialProperties) {
        this.serialProperties = serialProperties;
    }

    /**
     * local and serial settings decide alone; SSH and Telnet settings together leave the choice to
     * the user (both_ssh_telnet); no settings at all is none.
     */
    /** Sets (or with null removes) the settings of the given connection type. */
    public void setConfig(ConnectionType type, ConnectionProperties config) {
        // The value must be of the class that matches the type; for example, TelnetProperties
        // passed with ssh throws ClassCastException. Null clears that slot, which may change
        // getType. both_ssh_telnet and none reach default and change nothing.
        switch (type) {
            case ssh:
                setSshProperties((SshProperties) config);
                break;
            case telnet:
                setTelnetProperties((TelnetProperties) config);
                break;
            case local:
                setLocalProperties((com.server.auditor.ssh.client.models.properties.LocalProperties) config);
                break;
            case serial:
                setSerialProperties((com.server.auditor.ssh.client.models.properties.SerialProperties) config);
                break;
            default:
                break;
        }
    }

    @Override
    public ConnectionType getType() {
        // The order of the checks sets precedence. With local and SSH settings both present the
        // result is local, and SSH plus Telnet gives both_ssh_telnet before either single-protocol
        // check runs.
        if (localProperties != null) {
            return ConnectionType.local;
        }
        if (serialProperties != null) {
            return ConnectionType.serial;
        }
        if (sshProperties != null && telnetProperties != null) {
            return ConnectionType.both_ssh_telnet;
        }
        if (sshProperties != null) {
            return ConnectionType.ssh;
        }
        if (telnetProperties != null) {
            return ConnectionType.telnet;
        }
        return ConnectionType.none;
    }

    /** The settings of the connection's own type (SSH when both SSH and Telnet are set). */
    private ConnectionProperties getTypeProperties() {
        switch (getType()) {
            case local:
                return localProperties;
            case serial:
                return serialProperties;
            case telnet:
                return telnetProperties;
            case ssh:
            case both_ssh_telnet:
                return sshProperties;
            default:
                return null;
        }
    }

    @Override
    public String getCharset() {
        ConnectionProperties properties = getTypeProperties();
        // Null when the type is none, because getTypeProperties returns null then.
        return properties != null ? properties.getCharset() : null;
    }

    @Override
    public String getColorScheme() {
        ConnectionProperties properties = getTypeProperties();
        return properties != null ? properties.getColorScheme() : null;
    }

    /**
     * ssh://user@host:port (mosh:// when mosh is on; port 22 when unset), telnet://user@host:port
     * (port 23 when unset), the fixed local URI for local shells; null for serial lines, for no
     * settings, or for an address that is no valid URI host.
     */
    @Override
    public URI getUri() {
        ConnectionType type = getType();
        if (type == ConnectionType.local) {
            return LocalUriHolder.getLocalUri();
        }
        if (type == ConnectionType.ssh || type == ConnectionType.both_ssh_telnet) {
            // both_ssh_telnet also lands here, so SSH is preferred and the Telnet identity and
            // port play no part in the URI.
            String scheme = sshProperties.isUseMosh() ? "mosh" : "ssh";
            return buildUri(scheme, sshProperties.getIdentity(), sshProperties.getPort(), 22);
        }
        if (type == ConnectionType.telnet) {
            return buildUri("telnet", telnetProperties.getIdentity(), telnetProperties.getPort(), 23);
        }
        return null;
    }

    private URI buildUri(String scheme, Identity identity, Integer port, int defaultPort) {
        // A missing or empty host returns null before any URI is built, whatever the scheme.
        if (host == null || host.isEmpty()) {
            return null;
        }
        String user = identity != null ? identity.getUsername() : null;
        if (user != null && user.isEmpty()) {
            user = null;
        }
        // Null and 0 both mean the port is unset. For SSH, port null gives 22, while port 2222
        // stays 2222.
        int resolvedPort = port == null || port == 0 ? defaultPort : port;
        try {
            // Path, query and fragment stay null. If the built URI has no parsed host, getHost is
            // null and the method returns null instead of a host-less URI; a syntax error also
            // gives null.
            URI uri = new URI(scheme, user, host, resolvedPort, null, null, null);
            return uri.getHost() != null ? uri : null;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public Connection cloneConnection() {
        // Makes a deep copy by serializing into a byte array and reading it back, so the copy gets
        // its own properties objects and subclass writeObject/readObject hooks run (Host uses them
        // to carry its group and vault key id). Any IOException, such as one raised by a
        // non-serializable field, and ClassNotFoundException become an IllegalStateException.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is closed before toByteArray is called, which flushes the object stream's
            // buffered data into the array.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(this);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (Connection) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Connection cannot be copied", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes into the parcel as one Serializable, so the reading side must use
        // readSerializable; Host pairs this with a SerializedParcelCreator.
        dest.writeSerializable(this);
    }
}
