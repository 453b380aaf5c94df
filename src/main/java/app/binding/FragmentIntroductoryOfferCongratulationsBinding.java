/*
 * Binds the introductory offer's congratulations layout: an animation view, title and subtitle
 * texts and a continue button under a LinearLayout root. Both entry points meet in bind, which
 * looks up each child in turn and only then builds the instance, so no binding exists with a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.server.auditor.ssh.client.R;

/** The views of the fragment_introductory_offer_congratulations layout (IntroductoryOfferCongratulationsScreen). */
public final class FragmentIntroductoryOfferCongratulationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button continueButton;

    private FragmentIntroductoryOfferCongratulationsBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.continueButton = continueButton;
    }

    /**
     * This is a covariant override: the root comes back typed as LinearLayout, matching the cast
     * in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroductoryOfferCongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root that bind expects and still applies the
        // parent's layout params. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_introductory_offer_congratulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroductoryOfferCongratulationsBinding bind(@NonNull View rootView) {
        // Checks run in the order animation, title, subtitle, button, and the first missing id
        // throws. With both title_text and continue_button absent, the message names only
        // title_text.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: animation_view");
        }
        // findChildViewById skips the root and searches its descendants. The declared type of each
        // local is enforced by a cast at assignment, so a title_text that is not a TextView throws
        // ClassCastException.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: title_text");
        }
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: subtitle_text");
        }
        Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: continue_button");
        }
        // All four children are non-null at this point. The root cast throws ClassCastException if
        // the layout root is not a LinearLayout.
        return new FragmentIntroductoryOfferCongratulationsBinding((LinearLayout) rootView, animationView, titleText, subtitleText, continueButton);
    }
}
