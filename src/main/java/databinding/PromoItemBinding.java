/*
 * Binds one row of the premium features list: a LinearLayout holding a title text and a
 * description text. inflate builds the row and hands it to bind, which requires both text views
 * before it constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of one premium feature row (the promo_item layout). */
public final class PromoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    private PromoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent. The add is done by hand after inflating
        // unattached.
        View root = inflater.inflate(R.layout.promo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoItemBinding bind(@NonNull View rootView) {
        // The title is looked up first, so a row missing both texts reports title_text.
        // findChildViewById searches the children of rootView, not rootView itself.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: title_text");
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: description_text");
        }
        // The root must be a LinearLayout. Any other root type throws ClassCastException, but only
        // after both children were found.
        return new PromoItemBinding((LinearLayout) rootView, titleText, descriptionText);
    }
}
