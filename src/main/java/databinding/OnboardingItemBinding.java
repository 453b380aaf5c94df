/*
 * Binds the views of one onboarding item layout and checks that every required child exists.
 * inflate creates the tree and passes it to bind. bind looks up each child through required and
 * hands them all to the private constructor. The root view doubles as itemLayout, so both fields
 * refer to the same LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/** The views of the onboarding screen's feature item (the onboarding_item layout). */
public final class OnboardingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final SimpleDraweeView planImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView arrowImage;

    private OnboardingItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull SimpleDraweeView planImage,
            @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.planImage = planImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.arrowImage = arrowImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingItemBinding bind(@NonNull View rootView) {
        // rootView is passed twice, so it fills both rootView and itemLayout. The lookups run in
        // argument order, so if title_text and arrow_image are both missing, the exception names
        // title_text.
        return new OnboardingItemBinding((LinearLayout) rootView, (LinearLayout) rootView,
                required(rootView, R.id.plan_image, "plan_image"),
                required(rootView, R.id.title_text, "title_text"),
                required(rootView, R.id.description_text, "description_text"),
                required(rootView, R.id.arrow_image, "arrow_image"));
    }

    /**
     * T is inferred from the constructor parameter the result feeds, so a child of the wrong class
     * fails with ClassCastException when it is passed in. An absent child throws
     * NullPointerException carrying its id name, for example "Missing required view with ID:
     * plan_image".
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
