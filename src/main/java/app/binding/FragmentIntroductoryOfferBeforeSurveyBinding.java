/*
 * Binds the introductory offer layout shown before the survey, whose only bound child is the
 * continue button. inflate creates the view and passes it to bind, so every instance goes through
 * bind's check.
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

/** The views of the fragment_introductory_offer_before_survey layout (IntroductoryOfferBeforeSurveyScreen). */
public final class FragmentIntroductoryOfferBeforeSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    private FragmentIntroductoryOfferBeforeSurveyBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * root already typed and need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroductoryOfferBeforeSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root for bind. The root is attached to the
        // parent separately, and the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_introductory_offer_before_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroductoryOfferBeforeSurveyBinding bind(@NonNull View rootView) {
        // findChildViewById looks only below the root, so an id on the root itself does not count.
        // The message spells out continue_button instead of asking Resources for the name.
        Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: continue_button");
        }
        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new FragmentIntroductoryOfferBeforeSurveyBinding((LinearLayout) rootView, continueButton);
    }
}
