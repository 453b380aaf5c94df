package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A snippet as a connection carries it (e.g. the startup snippet of a host): its title, script,
 * local id (-1 when not stored), package, script structure, server id and vault. Parcelled as its
 * Serializable form.
 */
public class SnippetItem implements Serializable, Parcelable {
    public static final SerializedParcelCreator<SnippetItem> CREATOR =
            new SerializedParcelCreator<>(SnippetItem.class);

    private String title;
    private String script;
    private long id;
    private Long packageId;
    private String scriptStructure;
    private long idOnServer;
    private transient VaultKeyId vaultKeyId;
    private boolean isShared;
    private boolean closeAfterRun;
    private boolean execute;

    public SnippetItem(String title, String script, long id, Long packageId, String scriptStructure,
                       long idOnServer, VaultKeyId vaultKeyId) {
        this.title = title;
        this.script = script;
        this.id = id;
        this.packageId = packageId;
        this.scriptStructure = scriptStructure;
        this.idOnServer = idOnServer;
        this.vaultKeyId = vaultKeyId;
    }

    /** An unsaved snippet (no package, structure, server id or vault), e.g. from the command history. */
    public SnippetItem(String title, String script, long id) {
        this(title, script, id, null, null, 0, null);
    }

    /** A copy of [other], flags included. */
    public SnippetItem(SnippetItem other) {
        this(other.title, other.script, other.id, other.packageId, other.scriptStructure, other.idOnServer,
                other.vaultKeyId);
        this.isShared = other.isShared;
        this.closeAfterRun = other.closeAfterRun;
        this.execute = other.execute;
    }

    /** The stored snippet [model] as a list item. */
    public SnippetItem(SnippetDBModel model) {
        this(model.getTitle(), model.getExpression(), model.getIdInDatabase(), model.getPackageId(),
                model.getScriptStructure(), model.getIdOnServer(), model.getVaultKeyId());
        this.isShared = model.isShared();
        this.closeAfterRun = model.isCloseAfterRun();
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public boolean isCloseAfterRun() {
        return closeAfterRun;
    }

    /** Whether the snippet is to be run (not pasted) when picked. */
    public boolean isExecute() {
        return execute;
    }

    public void setExecute(boolean execute) {
        this.execute = execute;
    }

    public String getTitle() {
        return title;
    }

    /** The title as the user gave it (empty or null when the snippet has none). */
    public String getOriginTitle() {
        return title;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public long getId() {
        return id;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getScriptStructure() {
        return scriptStructure;
    }

    public long getIdOnServer() {
        return idOnServer;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ModelSerialization.writeVaultKeyId(out, vaultKeyId);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        vaultKeyId = ModelSerialization.readVaultKeyId(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
