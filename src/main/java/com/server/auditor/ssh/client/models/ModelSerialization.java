/*
 * Writes the database models that a connection holds (SSH keys, groups and vault key ids) into
 * Java object streams field by field, and rebuilds them on read, for the writeObject and
 * readObject hooks of Host and Identity. Each write method has a read counterpart that must
 * consume exactly the same values in the same order, because the stream carries no field names.
 */
package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes and reads the database models that the connection models hold (key, group, vault key
 * id), which are not Serializable themselves, so a connection keeps them when it is parcelled.
 */
final class ModelSerialization {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ModelSerialization() {
    }

    static void writeVaultKeyId(ObjectOutputStream out, VaultKeyId vaultKeyId) throws IOException {
        // Only the numeric id is written, as a boxed Long, so null comes back as null and a
        // non-null id comes back as a new VaultKeyId with the same id.
        out.writeObject(vaultKeyId != null ? Long.valueOf(vaultKeyId.getId()) : null);
    }

    static VaultKeyId readVaultKeyId(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Long id = (Long) in.readObject();
        return id != null ? new VaultKeyId(id) : null;
    }

    static void writeSshKey(ObjectOutputStream out, SshKeyDBModel key) throws IOException {
        // A leading presence flag: false stands for null and nothing else follows, so readSshKey
        // stops right after reading it.
        out.writeBoolean(key != null);
        if (key == null) {
            return;
        }
        // The order matters. readSshKey passes the first four values to the constructor as label,
        // passphrase, private key and public key; swapping two of these writes would silently swap
        // String fields.
        out.writeObject(key.getLabel());
        out.writeObject(key.getPassphrase());
        out.writeObject(key.getPrivateKey());
        out.writeObject(key.getPublicKey());
        out.writeObject(key.getKeyType());
        out.writeObject(key.getBiometricAlias());
        // The ids are primitive longs written with writeLong, so they must be read back with
        // readLong rather than readObject.
        out.writeLong(key.getIdInDatabase());
        out.writeLong(key.getIdOnServer());
        writeVaultKeyId(out, key.getVaultKeyId());
    }

    static SshKeyDBModel readSshKey(ObjectInputStream in) throws IOException, ClassNotFoundException {
        if (!in.readBoolean()) {
            return null;
        }
        // Java evaluates arguments left to right, so the four readObject calls fill the
        // constructor parameters in the order they were written.
        SshKeyDBModel key = new SshKeyDBModel((String) in.readObject(), (String) in.readObject(),
                (String) in.readObject(), (String) in.readObject());
        key.setKeyType((String) in.readObject());
        key.setBiometricAlias((String) in.readObject());
        key.setIdInDatabase(in.readLong());
        key.setIdOnServer(in.readLong());
        key.setVaultKeyId(readVaultKeyId(in));
        return key;
    }

    static void writeGroup(ObjectOutputStream out, GroupDBModel group) throws IOException {
        out.writeBoolean(group != null);
        if (group == null) {
            return;
        }
        // The title goes first because readGroup needs it for the constructor. The parent, SSH
        // config and Telnet config ids are written as boxed Longs, so null ids survive the round
        // trip.
        out.writeObject(group.getTitle());
        out.writeObject(group.getParentGroupId());
        out.writeObject(group.getSshConfigId());
        out.writeObject(group.getTelnetConfigId());
        out.writeObject(group.getCredentialsMode());
        out.writeLong(group.getIdInDatabase());
        out.writeLong(group.getIdOnServer());
        out.writeBoolean(group.isShared());
        writeVaultKeyId(out, group.getVaultKeyId());
    }

    static GroupDBModel readGroup(ObjectInputStream in) throws IOException, ClassNotFoundException {
        if (!in.readBoolean()) {
            return null;
        }
        GroupDBModel group = new GroupDBModel((String) in.readObject());
        group.setParentGroupId((Long) in.readObject());
        group.setSshConfigId((Long) in.readObject());
        group.setTelnetConfigId((Long) in.readObject());
        group.setCredentialsMode((String) in.readObject());
        group.setIdInDatabase(in.readLong());
        group.setIdOnServer(in.readLong());
        group.setShared(in.readBoolean());
        group.setVaultKeyId(readVaultKeyId(in));
        return group;
    }
}
