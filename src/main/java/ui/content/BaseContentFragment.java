/*
 * Puts a fragment's content view inside an inflated frame layout, in the frame's content_frame
 * container. When the "without_bg" argument is true, the container simply spans the full width.
 * Otherwise LayoutUtils applies the tablet width rules and a fade-in animation.
 */
package ui.content;

import android.view.View;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.R;

import fragments.BaseFragment;

public abstract class BaseContentFragment extends BaseFragment {
    /**
     * topPadding is a dimension resource id, not pixels, because it is resolved with
     * getDimensionPixelOffset further down.
     */
    protected View createContentFrame(View contentView, int fragmentLayoutId, int topPadding) {
        // With a null root, the inflated frame's own layout params are not created here. They come
        // from whatever container the returned view is later added to.
        View contentFrame = View.inflate(getActivity(), fragmentLayoutId, null);
        ViewGroup container = (ViewGroup) contentFrame.findViewById(R.id.content_frame);
        container.addView(contentView);

        // Missing arguments or a missing flag count as false and lead to the tablet-aware branch.
        if (getArguments() != null && getArguments().getBoolean("without_bg")) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            container.setLayoutParams(params);
        } else {
            LayoutUtils.applyTabletWidth(contentFrame, container, topPadding);
            LayoutUtils.applyFadeInAnimation(contentFrame);
        }

        return contentFrame;
    }
}
