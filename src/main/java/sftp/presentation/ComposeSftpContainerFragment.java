package sftp.presentation;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c5.c_2;

import q1.h_2;

import su.t_2;

/**
 * Hosts the Compose SFTP page for a single session.
 */
public final class ComposeSftpContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        t_2.f(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Throws if the fragment was created without arguments.
        BaseBundle arguments = requireArguments();
        t_2.e(arguments, "requireArguments(...)");
        // The id is stored as an int and widened to long, so a missing key yields 0.
        long sessionId = arguments.getInt("session_id_key");
        return c_2.a(this, h_2.b(-466468354, true, new ComposeSftpContainerLambda(sessionId)));
    }
}
