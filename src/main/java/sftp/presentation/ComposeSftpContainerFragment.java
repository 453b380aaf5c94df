/*
 * Hosts the SFTP page in a fragment. The session id read from the fragment's arguments goes to
 * ComposeSftpContainerLambda, which wraps the page in AppTheme and passes the id on to
 * ComposeSftpPage through ComposeSftpContainerInnerLambda.
 */
package sftp.presentation;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.compose.FragmentKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSftpContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        BaseBundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments(...)");
        // The id is read with getInt and widened to long. A missing key yields 0, and
        // requireArguments throws if the fragment has no arguments at all.
        long sessionId = arguments.getInt("session_id_key");
        // The lambda key -466468354 is the same number ComposeSftpContainerLambda reports when it
        // starts its trace event.
        return FragmentKt.content(this, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-466468354, true, new ComposeSftpContainerLambda(sessionId)));
    }
}
