/*
 * Callback the adapter uses to ask for a manual drag of a row.
 */
package app.shortcuts;

import androidx.recyclerview.widget.RecyclerView;

interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
