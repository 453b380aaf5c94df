// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius.sftp;

/** Attributes of a remote path; type 0 = regular file, 1 = directory, 2 = symbolic link, 3 = other. */
public class FileAttributes {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_DIRECTORY = 1;
    public static final int TYPE_SYMLINK = 2;
    public static final int TYPE_OTHER = 3;

    private final int type;
    private final long size;
    private final int permissions;
    private final long modifiedTime;

    public FileAttributes(int type, long size, int permissions, long modifiedTime) {
        this.type = type;
        this.size = size;
        this.permissions = permissions;
        this.modifiedTime = modifiedTime;
    }

    static FileAttributes of(org.apache.sshd.sftp.client.SftpClient.Attributes attributes) {
        int type = attributes.isDirectory() ? TYPE_DIRECTORY
                : attributes.isSymbolicLink() ? TYPE_SYMLINK
                : attributes.isRegularFile() ? TYPE_FILE : TYPE_OTHER;
        long modified = attributes.getModifyTime() != null ? attributes.getModifyTime().toMillis() / 1000 : 0;
        return new FileAttributes(type, attributes.getSize(), attributes.getPermissions(), modified);
    }

    public int getType() { return type; }
    public long getSize() { return size; }
    public int getPermissions() { return permissions; }
    /** Seconds since the epoch. */
    public long getModifiedTime() { return modifiedTime; }
}
