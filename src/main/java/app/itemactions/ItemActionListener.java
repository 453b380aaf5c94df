/*
 * Callbacks for item clicks and long clicks by id, dismissal, search edits, text submission and
 * refresh.
 */
package app.itemactions;

public interface ItemActionListener {

    void onItemClick(String id);

    void onItemLongClick(String id);

    void onDismiss();

    void onSearchChanged(String text);

    void onTextSubmitted(String text);

    void onRefresh();
}
