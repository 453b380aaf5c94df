/*
 * Callback that receives the adapter position of a group whose delete control was clicked.
 */
package app.shortcuts;

interface OnGroupDeleteListener {
    void onDelete(int position);
}
