/*
 * Holds typed references to the six views of the account action bar, looked up once from a root
 * that is already inflated. The class has no inflate method, so callers pass in a view they
 * obtained elsewhere, such as the included bar that FragmentAccountStartBinding finds by its
 * action_bar id. bind wraps that root, the constructor resolves each id through find, and any
 * absent id stops construction with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/** The views of the account screen's action bar (layout/account_action_bar). */
public final class AccountActionBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageButton actionBarBackButton;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView firstLetter;
    @NonNull
    public final TextView actionBarTitle;
    @NonNull
    public final TextView actionBarSubtitle;
    @NonNull
    public final ImageButton actionBarCustomRightButton;

    /**
     * Lookups run in field order, so when several ids are missing the exception names the first
     * one, starting with action_bar_back_button.
     */
    private AccountActionBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.actionBarBackButton = find(rootView, R.id.action_bar_back_button);
        this.avatar = find(rootView, R.id.avatar);
        this.firstLetter = find(rootView, R.id.first_letter);
        this.actionBarTitle = find(rootView, R.id.action_bar_title);
        this.actionBarSubtitle = find(rootView, R.id.action_bar_subtitle);
        this.actionBarCustomRightButton = find(rootView, R.id.action_bar_custom_right_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActionBarBinding bind(@NonNull View rootView) {
        return new AccountActionBarBinding(rootView);
    }

    /**
     * T is inferred from the field that receives the result, so a view of the wrong class under an
     * id fails with ClassCastException at that assignment. An absent id fails here instead, with
     * the full resource name in the package:id/name form.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
