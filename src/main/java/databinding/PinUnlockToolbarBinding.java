/*
 * Binds the back button of the PIN unlock toolbar onto an existing view. That view must be a
 * FrameLayout containing a child with id back_button.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the PIN screen's toolbar (in the pin_unlock layout). */
public final class PinUnlockToolbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton backButton;

    private PinUnlockToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinUnlockToolbarBinding bind(@NonNull View rootView) {
        // A missing back_button throws NullPointerException naming the id before the FrameLayout
        // cast runs. A wrong root type therefore shows up only once the button has been found.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: back_button");
        }
        return new PinUnlockToolbarBinding((FrameLayout) rootView, backButton);
    }
}
