/*
 * Receives each stage of an image load, from placeholder through progress to the drawable, a
 * failure or an error, and exposes the result as ImageInfo.
 */
package ui.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadTarget extends ImageInfo {

    void setPlaceholder(Drawable placeholder);

    void reset();

    void showDrawable(Drawable drawable, float progress, boolean animate);

    void setProgress(float progress, boolean animate);

    void showFailure(Throwable throwable);

    void showError(Throwable throwable);
}
