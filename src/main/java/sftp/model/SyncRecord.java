/*
 * Record with a settable database id and status, plus readable database and server ids.
 */
package sftp.model;

public interface SyncRecord {
    void setIdInDatabase(long id);

    void setStatus(int status);

    long getIdInDatabase();

    long getIdOnServer();
}
