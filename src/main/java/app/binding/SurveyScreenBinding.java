/*
 * Binds the survey screen's three progress bars and a FragmentContainerView. inflate creates the
 * layout, attaches it if asked, and delegates to bind. bind looks up the four children in order
 * and builds the holder only when all are found. On the first absent child it throws a
 * NullPointerException carrying that child's resource name, and the final cast requires a
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the survey_screen layout. */
public final class SurveyScreenBinding {
    private final LinearLayout rootView;

    /**
     * Three separate progress bars, all required, so each is non-null in any built holder.
     */
    public final ProgressBar appUsageTypeProgressBar;
    public final ProgressBar manageDevicesProgressBar;
    public final ProgressBar neededToolsProgressBar;
    /**
     * Looked up last in bind, so it is checked only after all three progress bars are found.
     */
    public final FragmentContainerView surveyContainerView;

    private SurveyScreenBinding(LinearLayout rootView, ProgressBar appUsageTypeProgressBar, ProgressBar manageDevicesProgressBar, ProgressBar neededToolsProgressBar, FragmentContainerView surveyContainerView) {
        this.rootView = rootView;
        this.appUsageTypeProgressBar = appUsageTypeProgressBar;
        this.manageDevicesProgressBar = manageDevicesProgressBar;
        this.neededToolsProgressBar = neededToolsProgressBar;
        this.surveyContainerView = surveyContainerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SurveyScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root for bind. The parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.survey_screen, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException. Attaching comes before
            // bind, so a failed bind leaves the root in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static SurveyScreenBinding bind(View rootView) {
        // Set before each lookup so the throw below names the child that failed. For example, with
        // all three bars present and the container absent, id is R.id.survey_container_view.
        int id;
        missingId: {
            id = R.id.app_usage_type_progress_bar;
            ProgressBar appUsageTypeProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appUsageTypeProgressBar == null) {
                break missingId;
            }

            id = R.id.manage_devices_progress_bar;
            ProgressBar manageDevicesProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (manageDevicesProgressBar == null) {
                break missingId;
            }

            id = R.id.needed_tools_progress_bar;
            ProgressBar neededToolsProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (neededToolsProgressBar == null) {
                break missingId;
            }

            id = R.id.survey_container_view;
            FragmentContainerView surveyContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (surveyContainerView == null) {
                break missingId;
            }

            // Reached only when all four lookups return non-null. The cast is where a root of
            // another type fails.
            return new SurveyScreenBinding((LinearLayout) rootView, appUsageTypeProgressBar, manageDevicesProgressBar, neededToolsProgressBar, surveyContainerView);
        }
        // getResourceName resolves the ID to its resource name, which is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
