/*
 * Draws a line drawable beneath every visible row of a RecyclerView, spanning the list's width
 * inside its horizontal padding.
 */
package app.ui.snippets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

public class DividerItemDecoration
extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerItemDecoration(Context context) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int top;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Each divider starts at the child's bottom edge plus its bottom margin and is the
            // drawable's intrinsic height tall; e.g. a child ending at 120 px with an 8 px margin
            // and a 2 px drawable gets bounds 128 to 130.
            int bottom = this.divider.getIntrinsicHeight() + (top = child.getBottom() + params.bottomMargin);
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }
}
