/*
 * Builds the binding in a single inflate call, which resolves the title, snippet and footer texts
 * and the next button and hands them, with the root, to the private constructor. There is no bind
 * method for a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** The views of the connection_flow layout: the connection flow's startup snippet step (ConnectionFlowFragmentView). */
public final class ConnectionFlowBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView snippetText;

    public final TextView footerText;

    public final Button nextButton;

    private ConnectionFlowBinding(LinearLayout rootView, TextView titleText, TextView snippetText, TextView footerText, Button nextButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.snippetText = snippetText;
        this.footerText = footerText;
        this.nextButton = nextButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConnectionFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses false so that root is the layout itself, which the LinearLayout cast and
        // the lookups need. addView then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.connection_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The children are not null-checked, so an id absent from connection_flow yields a null
        // field.
        return new ConnectionFlowBinding((LinearLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.snippet_text), root.findViewById(R.id.footer_text), root.findViewById(R.id.next_button));
    }
}
