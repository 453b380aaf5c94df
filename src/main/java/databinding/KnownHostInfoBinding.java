/*
 * Inflates one known host's info layout and fills its five child view fields in the constructor,
 * which is reached only through inflate. Lookups use findViewById on the ScrollView root, so each
 * view can be found anywhere in the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The views of one known host's info (the known_host_info layout). */
public final class KnownHostInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout knownHostInfoLayout;

    @NonNull
    public final TextView host;

    @NonNull
    public final TextView key;

    @NonNull
    public final LinearLayout hostsLayout;

    @NonNull
    public final RecyclerView hostsList;

    private KnownHostInfoBinding(@NonNull ScrollView rootView) {
        // Fields are set once here, so views replaced in the tree afterwards are not reflected.
        this.rootView = rootView;
        this.knownHostInfoLayout = rootView.findViewById(R.id.known_host_info_layout);
        this.host = rootView.findViewById(R.id.host);
        this.key = rootView.findViewById(R.id.key);
        this.hostsLayout = rootView.findViewById(R.id.hosts_layout);
        // hostsList is handed back as a bare RecyclerView; this binding sets neither its adapter
        // nor its layout manager.
        this.hostsList = rootView.findViewById(R.id.hosts_list);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static KnownHostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and addView attaches afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.known_host_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new KnownHostInfoBinding((ScrollView) root);
    }
}
