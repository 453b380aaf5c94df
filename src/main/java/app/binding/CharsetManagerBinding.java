/*
 * Inflates or wraps the charset manager layout and exposes its action button, charset list and two
 * text views as fields. inflate hands the new root to bind, which resolves all four children in
 * one constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

/** Binding for charset_manager: the charset list with its info, error text and action button. */
public final class CharsetManagerBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final RecyclerView charsetRecyclerView;

    public final TextView errorMessageText;

    public final TextView infoText;

    private CharsetManagerBinding(LinearLayout rootView, Button actionButton, RecyclerView charsetRecyclerView, TextView errorMessageText, TextView infoText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.charsetRecyclerView = charsetRecyclerView;
        this.errorMessageText = errorMessageText;
        this.infoText = infoText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent is applied after inflating with false, so that bind receives the layout root
     * rather than the parent; a true flag needs a non-null parent.
     */
    public static CharsetManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.charset_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CharsetManagerBinding bind(View rootView) {
        // These lookups have no null test, so an absent id leaves its field null instead of
        // throwing. The cast throws ClassCastException if the root is not a LinearLayout.
        return new CharsetManagerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.action_button),
                rootView.findViewById(R.id.charset_recycler_view),
                rootView.findViewById(R.id.error_message_text),
                rootView.findViewById(R.id.info_text));
    }
}
