/*
 * Builds one Compose FontFamily from the Circular font resources once, at class load, and hands
 * the same instance to every caller of the static getter. The book file appears twice, once with
 * the default weight and once at 450; medium, bold and black map to 500, 700 and 900.
 */
package app.ui.font;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class CircularFonts {
    /**
     * The first entry passes a null weight with mask 14, so its weight is left to default. The
     * other entries use mask 12, which keeps the FontWeight they pass.
     */
    private static final FontFamily circularFont = FontFamilyKt.FontFamily(
            bridges.UiTextFontBridges.Font$default(R.font.circularxx_book, null, 0, 0, 14, null),
            bridges.UiTextFontBridges.Font$default(R.font.circularxx_book, new FontWeight(450), 0, 0, 12, null),
            bridges.UiTextFontBridges.Font$default(R.font.circularxx_medium, new FontWeight(500), 0, 0, 12, null),
            bridges.UiTextFontBridges.Font$default(R.font.circularxx_bold, new FontWeight(700), 0, 0, 12, null),
            bridges.UiTextFontBridges.Font$default(R.font.circularxx_black, new FontWeight(900), 0, 0, 12, null)
    );

    public static final FontFamily getCircularFont() {
        return circularFont;
    }
}
