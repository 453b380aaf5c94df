/*
 * Holds the views of the PIN unlock layout, found by id under a FrameLayout root. inflate builds
 * the tree, attaches it if asked, and passes it to the private constructor. The constructor also
 * binds the nested toolbar through PinUnlockToolbarBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.lock2.PinEntryEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.server.auditor.ssh.client.R;

/** The views of the pin_unlock layout (PinUnlockFragment). */
public final class PinUnlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final PinUnlockToolbarBinding toolbar;

    @NonNull
    public final LottieAnimationView animatedImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final PinEntryEditText pinEntryEditText;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Button unlockWithMasterPasswordButton;

    private PinUnlockBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Plain findViewById searches the whole tree under rootView for each id, the same way as
        // the other plain fields here.
        this.contentContainer = rootView.findViewById(R.id.content_container);
        // Binding the toolbar here means a missing back_button fails with NullPointerException
        // while the whole screen's binding is built, not later when the button is used.
        this.toolbar = PinUnlockToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.animatedImage = rootView.findViewById(R.id.animated_image);
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
        this.pinEntryEditText = rootView.findViewById(R.id.pin_entry_edit_text);
        this.errorMessage = rootView.findViewById(R.id.error_message);
        this.unlockWithMasterPasswordButton = rootView.findViewById(R.id.unlock_with_master_password_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the add below runs only when asked. A true attachToParent
        // needs a non-null parent, and the root must be a FrameLayout for the cast in the return.
        View root = inflater.inflate(R.layout.pin_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PinUnlockBinding((FrameLayout) root);
    }
}
