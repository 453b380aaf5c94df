/*
 * Holds the title and checkbox views, which onCreateViewHolder assigns right after construction.
 */
package app.ui.snippets;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class CommandViewHolder
extends RecyclerView.ViewHolder {
    public TextView titleView;
    CheckBox checkBox;

    CommandViewHolder(View itemView) {
        super(itemView);
    }
}
