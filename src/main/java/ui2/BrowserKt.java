/*
 * Opens a URL in whichever app handles an ACTION_VIEW intent. When no such app exists, it shows a
 * dialog with an error title and the URL as its text instead of letting the exception escape.
 */
package ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.server.auditor.ssh.client.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BrowserKt {
    public static final void openUrl(Context $this$openUrl, String url) {
        Intrinsics.checkNotNullParameter($this$openUrl, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent openUrlIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

        // startActivity throws ActivityNotFoundException when no activity resolves the intent.
        // Catching it here turns that failure into a visible dialog rather than a crash.
        try {
            $this$openUrl.startActivity(openUrlIntent);
        } catch (ActivityNotFoundException e) {
            (new MaterialAlertDialogBuilder($this$openUrl))
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(17039370, null)
                .show();
        }

    }
}
