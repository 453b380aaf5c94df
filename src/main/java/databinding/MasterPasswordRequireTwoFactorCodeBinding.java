/*
 * Holds direct references to the views of the master_password_require_two_factor_code layout.
 * inflate builds the view tree, attaches it if asked, and hands the root to the private
 * constructor, which finds each child by id under that root. The resend button is reached through
 * the nested Resend holder rather than as a top-level field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/** The views of the master_password_require_two_factor_code layout (MasterPasswordRequireTwoFactorCode). */
public final class MasterPasswordRequireTwoFactorCodeBinding implements ViewBinding {
    /** The included resend row: its button. */
    public static final class Resend {
        /**
         * Found by the id resend_button under the binding's root. It is the only view the Resend
         * holder carries.
         */
        @NonNull
        public final Button resendButton;

        Resend(@NonNull Button resendButton) {
            this.resendButton = resendButton;
        }
    }

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NestedScrollView contentScrollContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout contentBottom;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextInputLayout totp2faCodeInputLayout;
    @NonNull
    public final TextInputEditText totp2faCodeInputField;
    @NonNull
    public final TextView twoFaError;
    @NonNull
    public final Button submit;
    @NonNull
    public final Resend resend;

    /**
     * Each field comes from findViewById under rootView, so each lookup searches the whole
     * inflated tree. The root must be the FrameLayout that inflate produced.
     */
    private MasterPasswordRequireTwoFactorCodeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.contentBottom = rootView.findViewById(R.id.content_bottom);
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
        this.totp2faCodeInputLayout = rootView.findViewById(R.id.totp_2fa_code_input_layout);
        this.totp2faCodeInputField = rootView.findViewById(R.id.totp_2fa_code_input_field);
        this.twoFaError = rootView.findViewById(R.id.two_fa_error);
        this.submit = rootView.findViewById(R.id.submit);
        this.resend = new Resend(rootView.findViewById(R.id.resend_button));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MasterPasswordRequireTwoFactorCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters, and
        // leaves the add to the next step. A true attachToParent needs a non-null parent, because
        // parent.addView is called on it.
        View root = inflater.inflate(R.layout.master_password_require_two_factor_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a FrameLayout. Any other root type
        // throws ClassCastException here.
        return new MasterPasswordRequireTwoFactorCodeBinding((FrameLayout) root);
    }
}
