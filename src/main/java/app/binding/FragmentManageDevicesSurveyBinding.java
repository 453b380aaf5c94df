/*
 * Binds the six option checkboxes and two buttons of the fragment_manage_devices_survey layout to
 * typed fields. inflate creates the layout, attaches it to the parent if asked, and then passes
 * the root to bind. bind looks up each child in a fixed order and builds the holder only when all
 * eight are found. Fields are final and set once in the private constructor, so a holder refers to
 * the views of one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the fragment_manage_devices_survey layout. */
public final class FragmentManageDevicesSurveyBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting the root, so the layout's
     * top element must be a LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below is non-null in any built holder, because bind throws at the first
     * absent view before it reaches the constructor.
     */
    public final CheckBox firstOptionCheckbox;
    public final CheckBox secondOptionCheckbox;
    public final CheckBox thirdOptionCheckbox;
    public final CheckBox fourthOptionCheckbox;
    public final CheckBox fifthOptionCheckbox;
    public final CheckBox sixthOptionCheckbox;
    public final Button continueButton;
    public final Button skipButton;

    /**
     * The constructor is private, so bind is the only way to get a holder, and every argument has
     * already passed its null check.
     */
    private FragmentManageDevicesSurveyBinding(LinearLayout rootView, CheckBox firstOptionCheckbox, CheckBox secondOptionCheckbox, CheckBox thirdOptionCheckbox, CheckBox fourthOptionCheckbox, CheckBox fifthOptionCheckbox, CheckBox sixthOptionCheckbox, Button continueButton, Button skipButton) {
        this.rootView = rootView;
        this.firstOptionCheckbox = firstOptionCheckbox;
        this.secondOptionCheckbox = secondOptionCheckbox;
        this.thirdOptionCheckbox = thirdOptionCheckbox;
        this.fourthOptionCheckbox = fourthOptionCheckbox;
        this.fifthOptionCheckbox = fifthOptionCheckbox;
        this.sixthOptionCheckbox = sixthOptionCheckbox;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null: addView is called on it directly, and a
     * null parent throws NullPointerException.
     */
    public static FragmentManageDevicesSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which bind needs. The parent is still passed so that the root gets
        // layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_manage_devices_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a layout that lacks a required child is already in the
        // parent when bind throws.
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static FragmentManageDevicesSurveyBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. After a break it names the view that was not
        // found.
        int id;
        // The labeled block lets any failed lookup jump straight to the shared throw below,
        // skipping the return.
        missingId: {
            id = R.id.first_option_checkbox;
            CheckBox firstOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null when no view with this ID is found. The break then
            // leaves id set to this lookup's ID.
            if (firstOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.second_option_checkbox;
            CheckBox secondOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.third_option_checkbox;
            CheckBox thirdOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // For example, if the first two checkboxes exist but the third does not, the break
            // happens with id equal to R.id.third_option_checkbox, and the message names that ID.
            if (thirdOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.fourth_option_checkbox;
            CheckBox fourthOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.fifth_option_checkbox;
            CheckBox fifthOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fifthOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.sixth_option_checkbox;
            CheckBox sixthOptionCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sixthOptionCheckbox == null) {
                break missingId;
            }

            id = R.id.continue_button;
            Button continueButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            Button skipButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast here is where a
            // non-LinearLayout root fails.
            return new FragmentManageDevicesSurveyBinding((LinearLayout) rootView, firstOptionCheckbox, secondOptionCheckbox, thirdOptionCheckbox, fourthOptionCheckbox, fifthOptionCheckbox, sixthOptionCheckbox, continueButton, skipButton);
        }
        // getResourceName turns the numeric ID into its resource name, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
