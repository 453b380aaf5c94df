/*
 * Holds a single-entry Compose FontFamily for the regular IBM Plex Mono resource, built once at
 * class load. Every call to the getter returns that same instance, with the weight left at its
 * default.
 */
package app.ui.font;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontKt;

public abstract class IbmPlexMonoFonts {
    private static final FontFamily ibmPlexMonoFont = FontFamilyKt.FontFamily(
            bridges.UiTextFontBridges.Font$default(R.font.ibm_plex_mono_regular, null, 0, 0, 14, null)
    );

    public static final FontFamily getIbmPlexMonoFont() {
        return ibmPlexMonoFont;
    }
}
