/*
 * Carries out the actions a terminal text selection offers: copying text to the system clipboard,
 * pasting clipboard text into the terminal, and opening a web search for the selected text. The
 * copy and search actions end the same way: they redraw the view, notify the optional
 * ActionCallback and leave copy mode. The paste actions leave copy mode only when a clip exists,
 * and always notify. The ClipboardManager is fetched once in the constructor.
 */
package com.server.auditor.ssh.client.ssh.terminal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmenex.terminal.view.TerminalView;
import com.server.auditor.ssh.client.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import selection.SelectionActionListener;

public final class TerminalActionHandler implements SelectionActionListener {
    private final Context context;
    private ActionCallback callback;
    private final TerminalView terminalView;
    private final ClipboardManager clipboard;
    private Handler handler;
    private Runnable pendingInput;

    public TerminalActionHandler(Context context, TerminalView terminalView) {
        this.context = context;
        this.terminalView = terminalView;
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Uses only the first clip item, coerced to text. A null or empty clip gives an empty string
     * rather than null, so callers can call toString without a check.
     */
    private CharSequence clipToText(ClipData clip) {
        return clip != null && clip.getItemCount() > 0
                ?
                clip.getItemAt(0).coerceToText(context)
                : "";
    }

    private void sendToTerminal(String data) {
        terminalView.pasteText(data);
    }

    /**
     * The callback is optional; with none set, actions still complete.
     */
    private void notifyCallback() {
        if (callback != null) {
            callback.onActionDone();
        }
    }

    @Override
    public void searchServerFault(int id, String query) {
        // A null or empty query skips the browser step, but the view is still redrawn, the
        // callback fired and copy mode left.
        if (!TextUtils.isEmpty(query)) {
            // The query is URI-encoded before it fills the link template, so spaces and symbols
            // survive in the URL.
            String link = context.getString(R.string.serverfault_search_link, Uri.encode(query));
            Intent browseIntent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            // resolveActivity returns null when no installed app handles the link. The dialog then
            // shows the link as text instead of letting startActivity throw.
            if (browseIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(browseIntent);
            } else {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.message_could_not_open_browser)
                        .setMessage(link)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }
        terminalView.postInvalidate();
        notifyCallback();
        terminalView.setCopyMode(false);
    }

    @Override
    public void copyToClipboard(int id, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(context, context.getString(R.string.copy_finished), Toast.LENGTH_LONG).show();
        }
        terminalView.postInvalidate();
        notifyCallback();
        terminalView.setCopyMode(false);
    }

    @Override
    public void searchGoogle(int id, String query) {
        if (!TextUtils.isEmpty(query)) {
            String link = context.getString(R.string.google_search_link, Uri.encode(query));
            Intent browseIntent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            if (browseIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(browseIntent);
            } else {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.message_could_not_open_browser)
                        .setMessage(link)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }
        terminalView.postInvalidate();
        notifyCallback();
        terminalView.setCopyMode(false);
    }

    @Override
    public void pasteFromClipboard() {
        if (clipboard.hasPrimaryClip()) {
            // Example: clipboard text "a\r\nb\n" becomes "a\rb\r" after the replacement below.
            String data = clipToText(clipboard.getPrimaryClip()).toString();
            // Line breaks are sent to the terminal as carriage returns
            data = data.replaceAll("\\r?\\n", "\r");
            terminalView.setCopyMode(false);
            terminalView.pasteText(data);
        }
        notifyCallback();
    }

    /**
     * Pastes the given argument, not the clipboard text, about 10 ms later. The clipboard only
     * gates the paste: with no primary clip, nothing is sent and only the callback runs.
     */
    public void pasteDelayed(String data) {
        if (clipboard.hasPrimaryClip()) {
            terminalView.setCopyMode(false);
            // Each call makes a new Handler on the calling thread's Looper and replaces the
            // fields, so only the latest runnable stays referenced.
            handler = new Handler();
            pendingInput = () -> sendToTerminal(data);
            handler.postDelayed(pendingInput, 10);
        }
        notifyCallback();
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public interface ActionCallback {
        void onActionDone();
    }
}
