/*
 * Inflates the app usage survey layout and gives typed access to its radio group, its three radio
 * options and its next and skip buttons. inflate inflates without attaching and then hands the
 * view to bind. bind looks up each required child by id in a fixed order and builds the holder
 * only when all six are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the fragment_app_usage_survey layout. */
public final class FragmentAppUsageSurveyBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root it is given to LinearLayout.
     */
    private final LinearLayout rootView;

    public final RadioGroup usageTypeGroup;
    public final RadioButton workUsageOption;
    public final RadioButton personalUsageOption;
    public final RadioButton educationUsageOption;
    public final Button nextButton;
    public final Button skipButton;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private FragmentAppUsageSurveyBinding(LinearLayout rootView, RadioGroup usageTypeGroup, RadioButton workUsageOption, RadioButton personalUsageOption, RadioButton educationUsageOption, Button nextButton, Button skipButton) {
        this.rootView = rootView;
        this.usageTypeGroup = usageTypeGroup;
        this.workUsageOption = workUsageOption;
        this.personalUsageOption = personalUsageOption;
        this.educationUsageOption = educationUsageOption;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    public static FragmentAppUsageSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params, while the view is
        // added by hand below.
        View root = inflater.inflate(R.layout.fragment_app_usage_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static FragmentAppUsageSurveyBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Leaving this labeled block early skips the constructor and falls through to the
        // exception.
        missingId: {
            id = R.id.usage_type_group;
            RadioGroup usageTypeGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (usageTypeGroup == null) {
                break missingId;
            }

            id = R.id.work_usage_option;
            RadioButton workUsageOption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (workUsageOption == null) {
                break missingId;
            }

            id = R.id.personal_usage_option;
            RadioButton personalUsageOption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (personalUsageOption == null) {
                break missingId;
            }

            id = R.id.education_usage_option;
            RadioButton educationUsageOption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (educationUsageOption == null) {
                break missingId;
            }

            id = R.id.next_button;
            Button nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            Button skipButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new FragmentAppUsageSurveyBinding((LinearLayout) rootView, usageTypeGroup, workUsageOption, personalUsageOption, educationUsageOption, nextButton, skipButton);
        }
        // getResourceName gives the full package:type/name form of the id, for example a package
        // name followed by :id/next_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
