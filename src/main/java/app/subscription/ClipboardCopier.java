/*
 * Puts text on the system clipboard. copyToClipboard builds a clip with
 * ClipBoardRepository.createClipData from the label and text. It then sets that clip as the
 * primary clip on the repository's ClipboardManager, replacing the previous one.
 */
package app.subscription;

import com.server.auditor.ssh.client.help.ClipBoardRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardCopier {
    private final ClipBoardRepository clipBoardRepository;

    public ClipboardCopier(ClipBoardRepository clipBoardRepository) {
        Intrinsics.checkNotNullParameter(clipBoardRepository, "clipBoardRepository");
        this.clipBoardRepository = clipBoardRepository;
    }

    public final void copyToClipboard(String label, String text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        this.clipBoardRepository.getClipboardManager().setPrimaryClip(this.clipBoardRepository.createClipData(label, text));
    }
}
