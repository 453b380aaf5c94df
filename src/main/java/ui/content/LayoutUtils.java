/*
 * Static helpers that size and animate a content frame. applyTabletWidth makes the container fill
 * the width on non-tablet devices. On tablets it sets a top padding and, after every layout change
 * of the holder, resizes the container to a share of the holder's width that depends on
 * orientation. applyFadeInAnimation attaches the alpha_in animation to the holder.
 */
package ui.content;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.server.auditor.ssh.client.R;

public abstract class LayoutUtils {
    public static void applyTabletWidth(final View contentHolder, final ViewGroup container, int topPadding) {
        if (!contentHolder.getContext().getResources().getBoolean(R.bool.isTablet)) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.setLayoutParams(params);
            return;
        }

        applyTopPadding(container, topPadding);
        // The listener is added on every call and never removed, so it fires on each later layout
        // change of the holder.
        contentHolder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Posting moves the change in size until after the current layout pass, instead of
                // changing layout params while layout is still running.
                contentHolder.post(new Runnable() {
                    public void run() {
                        ViewGroup.LayoutParams params = container.getLayoutParams();

                        switch (contentHolder.getContext().getResources().getConfiguration().orientation) {
                            case Configuration.ORIENTATION_LANDSCAPE:
                                // Example: a holder 1200 px wide in landscape gives a container
                                // 780 px wide, and one 800 px wide in portrait gives 760 px. Any
                                // other orientation value leaves the width as it was.
                                params.width = (int) (contentHolder.getWidth() * 0.65);
                                break;
                            case Configuration.ORIENTATION_PORTRAIT:
                                params.width = (int) (contentHolder.getWidth() * 0.95);
                                break;
                        }

                        container.setLayoutParams(params);
                    }
                });
            }
        });
    }

    public static void applyFadeInAnimation(View contentHolder) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(contentHolder.getContext(), R.anim.alpha_in);
        // setAnimation only attaches the animation; it plays once the view is drawn.
        contentHolder.setAnimation(fadeInAnimation);
    }

    private static void applyTopPadding(ViewGroup container, int topPadding) {
        // The resource id is turned into pixels, and the left, right and bottom padding are reset
        // to 0.
        int top = container.getContext().getResources().getDimensionPixelOffset(topPadding);
        container.setPadding(0, top, 0, 0);
    }
}
