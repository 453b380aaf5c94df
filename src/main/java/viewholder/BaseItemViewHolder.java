/*
 * Abstract RecyclerView holder whose subclasses bind an item together with selection and pin flags
 * through updateViewHolder; a static helper fills in false for flags a caller omits.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;

    static {
        $stable = 8;
    }

    public BaseItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    // Applies the default values for isSelected and isPinned as selected by the bit mask.
    public static void updateViewHolder$default(BaseItemViewHolder baseItemViewHolder, Object obj, boolean isSelected, boolean isPinned, int i, Object obj2) {
        // A non-null final argument always throws before any binding happens. Example: mask 6 sets
        // both flags false, while mask 2 clears isSelected and keeps the isPinned value passed in.
        if (obj2 != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateViewHolder");
        }
        if ((i & 2) != 0) {
            isSelected = false;
        }
        if ((i & 4) != 0) {
            isPinned = false;
        }
        baseItemViewHolder.updateViewHolder(obj, isSelected, isPinned);
    }

    public abstract void updateViewHolder(Object item, boolean isSelected, boolean isPinned);
}
