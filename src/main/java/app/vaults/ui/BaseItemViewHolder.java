/*
 * Base for the vault list's row holders: each subclass casts the untyped item passed to bind and
 * fills its views.
 */
package app.vaults.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}
