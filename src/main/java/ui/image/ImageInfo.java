/*
 * Exposes an image's Drawable together with its bounds as a Rect.
 */
package ui.image;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface ImageInfo {

    Rect getBounds();
    Drawable getDrawable();
}
