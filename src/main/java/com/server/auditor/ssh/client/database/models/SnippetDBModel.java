/*
 * Holds one snippet: title, expression and a close-after-run flag, plus an optional package id and
 * script structure. writeToParcel and CREATOR carry it through a Parcel together with the
 * inherited local and server ids, status, update time, shared flag and vault id. equals and
 * hashCode compare the editor-visible fields plus local id and vault, so two copies of one row
 * stay equal until one is edited.
 */
package com.server.auditor.ssh.client.database.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A saved command (script) with its title, run options and package. It travels to the snippet
 * editor in its arguments as a Parcelable, with its stored ids, status and vault.
 */
public class SnippetDBModel extends SyncableModel implements Parcelable {

    public static final Creator<SnippetDBModel> CREATOR = new Creator<SnippetDBModel>() {
        @Override
        public SnippetDBModel createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order exactly: title, expression, then the flag as an
            // int. The three go straight into the constructor because Java evaluates arguments
            // left to right.
            SnippetDBModel model = new SnippetDBModel(in.readString(), in.readString(), in.readInt() != 0);
            // readValue mirrors writeValue, which records null, so a snippet without a package
            // comes back with null rather than 0.
            model.packageId = (Long) in.readValue(Long.class.getClassLoader());
            model.scriptStructure = in.readString();
            model.setIdInDatabase(in.readLong());
            model.setIdOnServer(in.readLong());
            model.setStatus(in.readInt());
            model.setUpdatedAtTime(in.readString());
            model.setShared(in.readInt() != 0);
            // The vault id is itself Parcelable and is read with its own class loader, after every
            // other field.
            model.setVaultKeyId(in.readParcelable(VaultKeyId.class.getClassLoader()));
            return model;
        }

        @Override
        public SnippetDBModel[] newArray(int size) {
            return new SnippetDBModel[size];
        }
    };

    private String title;
    private String expression;
    private boolean isCloseAfterRun;
    private Long packageId;
    private String scriptStructure;

    public SnippetDBModel(String title, String expression, boolean isCloseAfterRun) {
        this.title = title;
        this.expression = expression;
        this.isCloseAfterRun = isCloseAfterRun;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public boolean isCloseAfterRun() {
        return isCloseAfterRun;
    }

    public void setCloseAfterRun(boolean isCloseAfterRun) {
        this.isCloseAfterRun = isCloseAfterRun;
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

    public void setScriptStructure(String scriptStructure) {
        this.scriptStructure = scriptStructure;
    }

    /**
     * Shorthand that sets isCloseAfterRun to false.
     */
    public SnippetDBModel(String title, String expression) {
        this(title, expression, false);
    }

    /** Two models are equal when they hold the same snippet as the editor shows it (the editor's change check). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnippetDBModel)) {
            return false;
        }
        SnippetDBModel that = (SnippetDBModel) other;
        // Server id, status, update time and shared flag are left out. Two copies of the same
        // snippet that differ only there, e.g. status 0 and status 1, still compare equal.
        return isCloseAfterRun == that.isCloseAfterRun && getIdInDatabase() == that.getIdInDatabase()
                && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(expression, that.expression)
                && java.util.Objects.equals(packageId, that.packageId)
                && java.util.Objects.equals(scriptStructure, that.scriptStructure)
                && java.util.Objects.equals(getVaultKeyId(), that.getVaultKeyId());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal models always get equal hashes, as
        // HashMap and HashSet require.
        return java.util.Objects.hash(title, expression, isCloseAfterRun, packageId, scriptStructure,
                getIdInDatabase(), getVaultKeyId());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order in CREATOR. A new field has to go in at the same
        // position in both, or every later read shifts.
        dest.writeString(title);
        dest.writeString(expression);
        dest.writeInt(isCloseAfterRun ? 1 : 0);
        // writeValue tags the type and accepts null, which the nullable package id needs and
        // writeLong would not allow.
        dest.writeValue(packageId);
        dest.writeString(scriptStructure);
        dest.writeLong(getIdInDatabase());
        dest.writeLong(getIdOnServer());
        dest.writeInt(getStatus());
        dest.writeString(getUpdatedAtTime());
        // Booleans go out as 1 or 0 and are read back as != 0.
        dest.writeInt(isShared() ? 1 : 0);
        dest.writeParcelable(getVaultKeyId(), flags);
    }

}
