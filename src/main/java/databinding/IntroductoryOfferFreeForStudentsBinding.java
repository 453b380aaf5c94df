/*
 * Inflates the free-for-students introductory offer layout and binds its two ProgressButtons into
 * final fields. The class does not implement ViewBinding but follows the same inflate-then-bind
 * path, with a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

/** Typed holder for the views of the introductory_offer_free_for_students layout. */
public final class IntroductoryOfferFreeForStudentsBinding {
    private final LinearLayout rootView;

    public final ProgressButton obtainButton;
    public final ProgressButton continueButton;

    private IntroductoryOfferFreeForStudentsBinding(LinearLayout rootView, ProgressButton obtainButton, ProgressButton continueButton) {
        this.rootView = rootView;
        this.obtainButton = obtainButton;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IntroductoryOfferFreeForStudentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.introductory_offer_free_for_students, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static IntroductoryOfferFreeForStudentsBinding bind(View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Breaking out of this block skips the return and falls through to the error path below.
        // The binding is returned only when both lookups succeed.
        missingId: {
            id = R.id.obtain_button;
            ProgressButton obtainButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (obtainButton == null) {
                break missingId;
            }

            id = R.id.continue_button;
            ProgressButton continueButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            return new IntroductoryOfferFreeForStudentsBinding((LinearLayout) rootView, obtainButton, continueButton);
        }
        // For example, if obtain_button is found but continue_button is not, id still equals
        // R.id.continue_button, and getResourceName yields its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
