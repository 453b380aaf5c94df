/*
 * Inflates the needed tools survey layout and gives typed access to its six tool checkboxes and
 * its continue and skip buttons. inflate inflates without attaching, adds the view to parent only
 * on request, and passes it to bind. bind finds each required child by id in field order and
 * builds the holder only when all eight are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.server.auditor.ssh.client.R;

/** Typed holder for the views of the needed_tools_survey layout. */
public final class NeededToolsSurveyBinding {
    /**
     * The root, reached through getRoot; bind casts whatever view it receives to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Each field is final and is set once by the constructor from bind's lookups.
     */
    public final CheckBox jumpHostsButton;
    public final CheckBox agentForwardingButton;
    public final CheckBox systemProxyOrHttpSocksButton;
    public final CheckBox serialCableButton;
    public final CheckBox fido2KeysButton;
    public final CheckBox sshCertificatesButton;
    public final Button continueButton;
    public final Button skipButton;

    /**
     * Private, so instances can only be made through bind or inflate.
     */
    private NeededToolsSurveyBinding(LinearLayout rootView, CheckBox jumpHostsButton, CheckBox agentForwardingButton, CheckBox systemProxyOrHttpSocksButton, CheckBox serialCableButton, CheckBox fido2KeysButton, CheckBox sshCertificatesButton, Button continueButton, Button skipButton) {
        this.rootView = rootView;
        this.jumpHostsButton = jumpHostsButton;
        this.agentForwardingButton = agentForwardingButton;
        this.systemProxyOrHttpSocksButton = systemProxyOrHttpSocksButton;
        this.serialCableButton = serialCableButton;
        this.fido2KeysButton = fido2KeysButton;
        this.sshCertificatesButton = sshCertificatesButton;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must not be null, because the view is added with
     * parent.addView.
     */
    public static NeededToolsSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets it supply layout params before the
        // optional addView.
        View root = inflater.inflate(R.layout.needed_tools_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static NeededToolsSurveyBinding bind(View rootView) {
        // Tracks the id of the current lookup. After a break it names the child that was missing,
        // which the error message then reports.
        int id;
        // A break out of this block skips construction; if every check passes, the method returns
        // from inside the block.
        missingId: {
            id = R.id.jump_hosts_button;
            CheckBox jumpHostsButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (jumpHostsButton == null) {
                break missingId;
            }

            id = R.id.agent_forwarding_button;
            CheckBox agentForwardingButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (agentForwardingButton == null) {
                break missingId;
            }

            id = R.id.system_proxy_or_http_socks_button;
            CheckBox systemProxyOrHttpSocksButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (systemProxyOrHttpSocksButton == null) {
                break missingId;
            }

            id = R.id.serial_cable_button;
            CheckBox serialCableButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (serialCableButton == null) {
                break missingId;
            }

            id = R.id.fido2_keys_button;
            CheckBox fido2KeysButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fido2KeysButton == null) {
                break missingId;
            }

            id = R.id.ssh_certificates_button;
            CheckBox sshCertificatesButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sshCertificatesButton == null) {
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

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new NeededToolsSurveyBinding((LinearLayout) rootView, jumpHostsButton, agentForwardingButton, systemProxyOrHttpSocksButton, serialCableButton, fido2KeysButton, sshCertificatesButton, continueButton, skipButton);
        }
        // getResourceName turns the id into its package:type/name form; for a missing skip button
        // the name ends in id/skip_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
