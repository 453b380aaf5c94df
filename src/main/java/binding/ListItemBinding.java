package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The binding of a list row whose whole view is the row (ClickableItemViewHolder's). */
public final class ListItemBinding implements ViewBinding {
    private final View root;

    public ListItemBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
