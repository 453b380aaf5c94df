/*
 * Maps a file name to an icon vector for the SFTP list. getExtension returns the text after the
 * last dot in lower case, or an empty string when there is none. getFileIcon looks that extension
 * up in iconsByExtension and loads the drawable through the composer. Folders get the folder icon,
 * and any extension not in the table, including the empty one, falls back to the blank file icon.
 * getFileIcon must run during composition, since it opens replace groups on the given composer.
 */
package app.sftp.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.collections.MapsKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.TuplesKt;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SftpFileIconMapper {

    /**
     * Singleton entry point; both methods read only static data.
     */
    public static final SftpFileIconMapper INSTANCE = new SftpFileIconMapper();

    /**
     * Every key is lower-case to match what getExtension returns, so a mixed-case key added here
     * would never be found. The table is built once when the class loads.
     */
    private static final Map<String, Integer> iconsByExtension = MapsKt.mapOf(
            TuplesKt.to("aac", R.drawable.ic_sftp_file_aac),
            TuplesKt.to("ai", R.drawable.ic_sftp_file_ai),
            TuplesKt.to("aiff", R.drawable.ic_sftp_file_aiff),
            TuplesKt.to("avi", R.drawable.ic_sftp_file_avi),
            TuplesKt.to("bmp", R.drawable.ic_sftp_file_bmp),
            TuplesKt.to("c", R.drawable.ic_sftp_file_c),
            TuplesKt.to("ccp", R.drawable.ic_sftp_file_ccp),
            TuplesKt.to("css", R.drawable.ic_sftp_file_css),
            TuplesKt.to("dat", R.drawable.ic_sftp_file_dat),
            TuplesKt.to("dmg", R.drawable.ic_sftp_file_dmg),
            TuplesKt.to("doc", R.drawable.ic_sftp_file_doc),
            TuplesKt.to("dotx", R.drawable.ic_sftp_file_dotx),
            TuplesKt.to("dwg", R.drawable.ic_sftp_file_dwg),
            TuplesKt.to("dxf", R.drawable.ic_sftp_file_dxf),
            TuplesKt.to("eps", R.drawable.ic_sftp_file_eps),
            TuplesKt.to("exe", R.drawable.ic_sftp_file_exe),
            TuplesKt.to("flv", R.drawable.ic_sftp_file_flv),
            TuplesKt.to("gif", R.drawable.ic_sftp_file_gif),
            TuplesKt.to("h", R.drawable.ic_sftp_file_h),
            TuplesKt.to("hhp", R.drawable.ic_sftp_file_hhp),
            TuplesKt.to("html", R.drawable.ic_sftp_file_html),
            TuplesKt.to("ics", R.drawable.ic_sftp_file_ics),
            TuplesKt.to("iso", R.drawable.ic_sftp_file_iso),
            TuplesKt.to("java", R.drawable.ic_sftp_file_java),
            TuplesKt.to("jpg", R.drawable.ic_sftp_file_jpg),
            TuplesKt.to("key", R.drawable.ic_sftp_file_key),
            TuplesKt.to("mid", R.drawable.ic_sftp_file_mid),
            TuplesKt.to("mp3", R.drawable.ic_sftp_file_mp3),
            TuplesKt.to("mp4", R.drawable.ic_sftp_file_mp4),
            TuplesKt.to("mpg", R.drawable.ic_sftp_file_mpg),
            TuplesKt.to("odf", R.drawable.ic_sftp_file_odf),
            TuplesKt.to("ods", R.drawable.ic_sftp_file_ods),
            TuplesKt.to("odt", R.drawable.ic_sftp_file_odt),
            TuplesKt.to("otp", R.drawable.ic_sftp_file_otp),
            TuplesKt.to("ots", R.drawable.ic_sftp_file_ots),
            TuplesKt.to("ott", R.drawable.ic_sftp_file_ott),
            TuplesKt.to("page", R.drawable.ic_sftp_file_page),
            TuplesKt.to("pdf", R.drawable.ic_sftp_file_pdf),
            TuplesKt.to("php", R.drawable.ic_sftp_file_php),
            TuplesKt.to("png", R.drawable.ic_sftp_file_png),
            TuplesKt.to("ppt", R.drawable.ic_sftp_file_ppt),
            TuplesKt.to("psd", R.drawable.ic_sftp_file_psd),
            TuplesKt.to("py", R.drawable.ic_sftp_file_py),
            TuplesKt.to("qt", R.drawable.ic_sftp_file_qt),
            TuplesKt.to("rar", R.drawable.ic_sftp_file_rar),
            TuplesKt.to("rb", R.drawable.ic_sftp_file_rb),
            TuplesKt.to("rtf", R.drawable.ic_sftp_file_rtf),
            TuplesKt.to("sql", R.drawable.ic_sftp_file_sql),
            TuplesKt.to("tga", R.drawable.ic_sftp_file_tga),
            TuplesKt.to("tgz", R.drawable.ic_sftp_file_tgz),
            TuplesKt.to("tiff", R.drawable.ic_sftp_file_tiff),
            TuplesKt.to("txt", R.drawable.ic_sftp_file_txt),
            TuplesKt.to("wav", R.drawable.ic_sftp_file_wav),
            TuplesKt.to("xls", R.drawable.ic_sftp_file_xls),
            TuplesKt.to("xlsx", R.drawable.ic_sftp_file_xlsx),
            TuplesKt.to("xml", R.drawable.ic_sftp_file_xml),
            TuplesKt.to("yml", R.drawable.ic_sftp_file_yml),
            TuplesKt.to("zip", R.drawable.ic_sftp_file_zip)
    );

    public static final int cacheSize;

    static {
        cacheSize = 8;
    }

    private SftpFileIconMapper() {}

    /**
     * Traced examples: "Report.PDF" gives "pdf", "archive.tar.gz" gives "gz", "README" gives ""
     * since it has no dot, "notes." gives "" since the dot is last, and ".bashrc" gives "" through
     * the leading-dot check.
     */
    public final String getExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // An empty name, or one for which the StringsKt.startsWith check holds, has no extension.
        if (fileName.length() == 0 || StringsKt.startsWith(fileName, ".", false)) {
            return "";
        }

        // Searches backwards from the last character, case-sensitively, so only the final dot
        // counts.
        int dotIndex = StringsKt.lastIndexOf(fileName, '.', StringsKt.getLastIndex(fileName), false);

        // Rejects a name with no dot and one whose dot is the last character, which would
        // otherwise give an empty extension.
        if (dotIndex < 0 || dotIndex >= fileName.length() - 1) {
            return "";
        }

        // The dot index is at most length minus 2 here, so the substring has at least one
        // character.
        String extension = fileName.substring(dotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        // Lower-casing uses the root locale, so the result does not vary with the device setting.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowercaseExtension = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercaseExtension, "toLowerCase(...)");

        return lowercaseExtension;
    }

    /**
     * isFolder takes precedence over the name, so a folder named "x.zip" still gets the folder
     * icon; $changed is used only for tracing.
     */
    public final ImageVector getFileIcon(final String fileName, boolean isFolder, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // Every composer.startReplaceGroup here has a matching composer.endReplaceGroup, and each branch uses its own key; keep
        // them paired when editing. This outer one closes just before the return.
        composer.startReplaceGroup(-806108894);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -806108894,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp"
                            + ".SftpFileIconMapper.getFileIcon (SftpFileIconMapper.kt:79)"
            );
        }

        ImageVector painter;
        if (isFolder) {
            composer.startReplaceGroup(-1627788626);
            // The folder branch ignores fileName entirely.
            painter = VectorResources_androidKt.vectorResource(
                    ImageVector.Companion,
                    R.drawable.ic_sftp_file_folder,
                    composer,
                    54
            );
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1627697455);
            // Example: "Photo.JPG" yields "jpg" and the jpg icon, while "photo.jpeg" yields
            // "jpeg", which has no entry, so the blank icon is used.
            final String extension = getExtension(fileName);
            final Integer iconCandidate = iconsByExtension.get(extension);
            // The map returns null for a missing key, which selects the blank icon; this also
            // covers the empty extension.
            final int iconResId = iconCandidate != null
                    ? iconCandidate
                    : R.drawable.ic_sftp_file_blank;

            painter = VectorResources_androidKt.vectorResource(
                    ImageVector.Companion,
                    iconResId,
                    composer,
                    6
            );
            composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group after tracing ends, so the group spans the whole lookup.
        composer.endReplaceGroup();
        return painter;
    }
}
