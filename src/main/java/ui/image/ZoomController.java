/*
 * Controls zoom over an ImageInfo: it is started, fed touch events and released.
 */
package ui.image;

import android.view.MotionEvent;

public interface ZoomController {

    void setImageInfo(ImageInfo imageInfo);
    ImageInfo getImageInfo();
    void start();
    void release();
    boolean onTouchEvent(MotionEvent motionEvent);
}
