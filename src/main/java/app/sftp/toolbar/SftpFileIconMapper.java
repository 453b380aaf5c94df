package app.sftp.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import collections.Maps;

import com.server.auditor.ssh.client.R;

import intrinsics.Intrinsics;

import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import resources.ResourcePainters;

import stdlib.SortOptionFactory;

import vector.ImageVector;

/**
 * Chooses an icon per entry. Folders get the folder icon; files are looked up by lower-cased
 * extension, falling back to the blank icon.
 */
public final class SftpFileIconMapper {

    public static final SftpFileIconMapper INSTANCE = new SftpFileIconMapper();

    /**
     * Keys must be lower case without a dot, matching what getExtension returns. A new file type
     * needs both a key here and its drawable.
     */
    private static final Map<String, Integer> iconsByExtension = Maps.mapOf(
            SortOptionFactory.pair("aac", R.drawable.ic_sftp_file_aac),
            SortOptionFactory.pair("ai", R.drawable.ic_sftp_file_ai),
            SortOptionFactory.pair("aiff", R.drawable.ic_sftp_file_aiff),
            SortOptionFactory.pair("avi", R.drawable.ic_sftp_file_avi),
            SortOptionFactory.pair("bmp", R.drawable.ic_sftp_file_bmp),
            SortOptionFactory.pair("c", R.drawable.ic_sftp_file_c),
            SortOptionFactory.pair("ccp", R.drawable.ic_sftp_file_ccp),
            SortOptionFactory.pair("css", R.drawable.ic_sftp_file_css),
            SortOptionFactory.pair("dat", R.drawable.ic_sftp_file_dat),
            SortOptionFactory.pair("dmg", R.drawable.ic_sftp_file_dmg),
            SortOptionFactory.pair("doc", R.drawable.ic_sftp_file_doc),
            SortOptionFactory.pair("dotx", R.drawable.ic_sftp_file_dotx),
            SortOptionFactory.pair("dwg", R.drawable.ic_sftp_file_dwg),
            SortOptionFactory.pair("dxf", R.drawable.ic_sftp_file_dxf),
            SortOptionFactory.pair("eps", R.drawable.ic_sftp_file_eps),
            SortOptionFactory.pair("exe", R.drawable.ic_sftp_file_exe),
            SortOptionFactory.pair("flv", R.drawable.ic_sftp_file_flv),
            SortOptionFactory.pair("gif", R.drawable.ic_sftp_file_gif),
            SortOptionFactory.pair("h", R.drawable.ic_sftp_file_h),
            SortOptionFactory.pair("hhp", R.drawable.ic_sftp_file_hhp),
            SortOptionFactory.pair("html", R.drawable.ic_sftp_file_html),
            SortOptionFactory.pair("ics", R.drawable.ic_sftp_file_ics),
            SortOptionFactory.pair("iso", R.drawable.ic_sftp_file_iso),
            SortOptionFactory.pair("java", R.drawable.ic_sftp_file_java),
            SortOptionFactory.pair("jpg", R.drawable.ic_sftp_file_jpg),
            SortOptionFactory.pair("key", R.drawable.ic_sftp_file_key),
            SortOptionFactory.pair("mid", R.drawable.ic_sftp_file_mid),
            SortOptionFactory.pair("mp3", R.drawable.ic_sftp_file_mp3),
            SortOptionFactory.pair("mp4", R.drawable.ic_sftp_file_mp4),
            SortOptionFactory.pair("mpg", R.drawable.ic_sftp_file_mpg),
            SortOptionFactory.pair("odf", R.drawable.ic_sftp_file_odf),
            SortOptionFactory.pair("ods", R.drawable.ic_sftp_file_ods),
            SortOptionFactory.pair("odt", R.drawable.ic_sftp_file_odt),
            SortOptionFactory.pair("otp", R.drawable.ic_sftp_file_otp),
            SortOptionFactory.pair("ots", R.drawable.ic_sftp_file_ots),
            SortOptionFactory.pair("ott", R.drawable.ic_sftp_file_ott),
            SortOptionFactory.pair("page", R.drawable.ic_sftp_file_page),
            SortOptionFactory.pair("pdf", R.drawable.ic_sftp_file_pdf),
            SortOptionFactory.pair("php", R.drawable.ic_sftp_file_php),
            SortOptionFactory.pair("png", R.drawable.ic_sftp_file_png),
            SortOptionFactory.pair("ppt", R.drawable.ic_sftp_file_ppt),
            SortOptionFactory.pair("psd", R.drawable.ic_sftp_file_psd),
            SortOptionFactory.pair("py", R.drawable.ic_sftp_file_py),
            SortOptionFactory.pair("qt", R.drawable.ic_sftp_file_qt),
            SortOptionFactory.pair("rar", R.drawable.ic_sftp_file_rar),
            SortOptionFactory.pair("rb", R.drawable.ic_sftp_file_rb),
            SortOptionFactory.pair("rtf", R.drawable.ic_sftp_file_rtf),
            SortOptionFactory.pair("sql", R.drawable.ic_sftp_file_sql),
            SortOptionFactory.pair("tga", R.drawable.ic_sftp_file_tga),
            SortOptionFactory.pair("tgz", R.drawable.ic_sftp_file_tgz),
            SortOptionFactory.pair("tiff", R.drawable.ic_sftp_file_tiff),
            SortOptionFactory.pair("txt", R.drawable.ic_sftp_file_txt),
            SortOptionFactory.pair("wav", R.drawable.ic_sftp_file_wav),
            SortOptionFactory.pair("xls", R.drawable.ic_sftp_file_xls),
            SortOptionFactory.pair("xlsx", R.drawable.ic_sftp_file_xlsx),
            SortOptionFactory.pair("xml", R.drawable.ic_sftp_file_xml),
            SortOptionFactory.pair("yml", R.drawable.ic_sftp_file_yml),
            SortOptionFactory.pair("zip", R.drawable.ic_sftp_file_zip)
    );

    public static final int cacheSize;

    static {
        cacheSize = 8;
    }

    private SftpFileIconMapper() {}

    /**
     * Returns the text after dotIndex, lower-cased, or an empty string. For "report.PDF" with
     * dotIndex 6, substring(7) gives "PDF", which becomes "pdf".
     */
    public final String getExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // An empty name, or one for which the StringsKt.S check holds, has no extension.
        if (fileName.length() == 0 || StringsKt.S(fileName, ".", false, 2, null)) {
            return "";
        }

        int dotIndex = StringsKt.p0(
                fileName,
                '.',
                0,
                false,
                6,
                null
        );

        // This rejects a missing dot and a dot in the last position. For "a." dotIndex is 1, which
        // equals length minus 1, so "" is returned.
        if (dotIndex < 0 || dotIndex >= fileName.length() - 1) {
            return "";
        }

        String extension = fileName.substring(dotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        // Lower-casing uses the device's default locale, so the result can vary with that setting.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowercaseExtension = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercaseExtension, "toLowerCase(...)");

        return lowercaseExtension;
    }

    /**
     * Returns the painter for a folder or file. Folders ignore the name entirely; files use their
     * extension.
     */
    public final ImageVector getFileIcon(final String fileName, boolean isFolder, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // Every composer.W here has a matching composer.Q, and each branch uses its own key; keep
        // them paired when editing. This outer one closes just before the return.
        composer.W(-806108894);
        if (ComposerKt.R()) {
            ComposerKt.b0(
                    -806108894,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp"
                            + ".SftpFileIconMapper.getFileIcon (SftpFileIconMapper.kt:79)"
            );
        }

        ImageVector painter;
        if (isFolder) {
            composer.W(-1627788626);
            painter = ResourcePainters.painterResource(
                    ImageVector.Companion,
                    R.drawable.ic_sftp_file_folder,
                    composer,
                    54
            );
            composer.Q();
        } else {
            composer.W(-1627697455);
            final String extension = getExtension(fileName);
            // An empty or unknown extension finds no key in the map, so such files get the blank
            // file icon.
            final Integer iconCandidate = iconsByExtension.get(extension);
            final int iconResId = iconCandidate != null
                    ? iconCandidate
                    : R.drawable.ic_sftp_file_blank;

            painter = ResourcePainters.painterResource(
                    ImageVector.Companion,
                    iconResId,
                    composer,
                    6
            );
            composer.Q();
        }

        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
        composer.Q();
        return painter;
    }
}
