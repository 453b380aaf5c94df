/*
 * Binds the introductory offer's network error layout, which has a primary and a secondary button
 * under a LinearLayout root. inflate creates the view detached, adds it to the parent if asked,
 * and hands it to bind. bind resolves both buttons before construction, so every instance holds
 * both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.server.auditor.ssh.client.R;

/** The views of the fragment_introductory_offer_network_error layout (IntroductoryOfferNetworkErrorScreen). */
public final class FragmentIntroductoryOfferNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private FragmentIntroductoryOfferNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the root already typed as LinearLayout, narrowing the View return type of
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroductoryOfferNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation yields the layout root rather than the parent. A true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_introductory_offer_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroductoryOfferNetworkErrorBinding bind(@NonNull View rootView) {
        // The primary button is checked first, so if both buttons are absent the message names
        // primary_button. The ids are spelled out in the message rather than read from Resources.
        Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: primary_button");
        }
        Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: secondary_button");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new FragmentIntroductoryOfferNetworkErrorBinding((LinearLayout) rootView, primaryButton, secondaryButton);
    }
}
