/*
 * Callbacks for upload, refresh, dismiss, an opened folder path and an integer sort type.
 */
package sftp.model;

public interface FileActionListener {
    void onUpload();

    void onRefresh();

    void onFolderOpened(String path);

    void onSortChanged(int sortType);

    void onDismiss();
}
