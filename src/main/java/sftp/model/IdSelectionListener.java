/*
 * Reports either one chosen id or an id array with a dialog flag.
 */
package sftp.model;

public interface IdSelectionListener {
    void onIdChosen(long id);

    void onIdsSelected(long[] ids, boolean showAdvancedDialog);
}
