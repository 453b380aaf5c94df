/*
 * Fluent setters take a Uri and a ZoomController, and buildController then returns a
 * ZoomController.
 */
package ui.image;

import android.net.Uri;

public interface ImageRequestBuilder {

    ImageRequestBuilder setUri(Uri uri);

    ImageRequestBuilder setController(ZoomController controller);

    ZoomController buildController();
}
