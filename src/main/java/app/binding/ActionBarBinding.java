/*
 * Wraps an already-inflated back-button bar so its single ImageButton can be used without repeated
 * lookups. bind resolves the button before calling the constructor, so an instance always holds a
 * non-null button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The views of the included back-button action bar (layout/back_action_bar). */
public final class ActionBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageButton button;

    private ActionBarBinding(@NonNull View rootView, @NonNull ImageButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // A missing button throws with the full resource name returned by getResourceName.
        ImageButton button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
        }
        return new ActionBarBinding(rootView, button);
    }
}
