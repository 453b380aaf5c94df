/*
 * Plain ViewHolder that only wraps an item view, with no extra fields.
 */
package app.shortcuts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
