/*
 * Inflates the introductory offer screen and binds its seven required child views, including a
 * radio group and two radio buttons, into final fields. inflate hands the tree to bind, which
 * resolves each child in argument order through the private required helper and fails on the first
 * one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the introductory offer screen (the introductory_offer layout). */
public final class IntroductoryOfferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RadioGroup offersGroup;

    @NonNull
    public final RadioButton annualOffer;

    @NonNull
    public final RadioButton monthlyOffer;

    @NonNull
    public final TextView firstChargeDueDate;

    @NonNull
    public final Button restoreButton;

    @NonNull
    public final Button continueButton;

    private IntroductoryOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RadioGroup offersGroup,
            @NonNull RadioButton annualOffer, @NonNull RadioButton monthlyOffer, @NonNull TextView firstChargeDueDate,
            @NonNull Button restoreButton, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.title = title;
        this.offersGroup = offersGroup;
        this.annualOffer = annualOffer;
        this.monthlyOffer = monthlyOffer;
        this.firstChargeDueDate = firstChargeDueDate;
        this.restoreButton = restoreButton;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroductoryOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and addView attaches afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.introductory_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroductoryOfferBinding bind(@NonNull View rootView) {
        // Children are resolved left to right. For example, if monthly_offer is missing, title,
        // offers_group and annual_offer have already been found, and the exception names
        // monthly_offer.
        return new IntroductoryOfferBinding((LinearLayout) rootView,
                required(rootView, R.id.title, "title"),
                required(rootView, R.id.offers_group, "offers_group"),
                required(rootView, R.id.annual_offer, "annual_offer"),
                required(rootView, R.id.monthly_offer, "monthly_offer"),
                required(rootView, R.id.first_charge_due_date, "first_charge_due_date"),
                required(rootView, R.id.restore_button, "restore_button"),
                required(rootView, R.id.continue_button, "continue_button"));
    }

    /**
     * T is inferred from the constructor parameter being filled, so a view of the wrong class ends
     * in ClassCastException instead of this message. name is used only in the error text, so it
     * must match the id for the message to point at the right view.
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
