/*
 * Maps a possibly dotted icon name to a drawable resource id in the app's own package.
 * resolveDrawableName keeps the text after the last dot, and getDrawableId lowercases it and looks
 * it up. getResourceId is the entry point and returns 0 for a null argument or for any thrown
 * exception, which is printed.
 */
package app.resources;

import android.content.Context;

import com.server.auditor.ssh.client.R;

import java.util.Locale;

public abstract class DrawableResolver {

    public static int getResourceId(Context context, String icon) {
        int result = 0;
        try {
            if ((icon != null) && (context != null)) {
                result = resolveDrawableName(context, icon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private static int getDrawableId(Context context, String drawableId) {
        int identifier = context.getResources().getIdentifier(
                drawableId.toLowerCase(Locale.US), "drawable",
                context.getPackageName());
        // Ids below this threshold, including 0 from a failed lookup, fall back to the blank
        // drawable.
        if (identifier < 2130706432) {
            return R.drawable.blank;
        }
        return identifier;
    }

    private static int resolveDrawableName(Context context, String inputId) {
        // Limit -1 keeps trailing empty segments, so "a.b.Icon" yields "Icon", which is then
        // looked up as "icon".
        String[] arrSourceBits = inputId.split("\\.", -1);
        if (arrSourceBits.length > 0) {
            String drawableId = arrSourceBits[arrSourceBits.length - 1];
            return getDrawableId(context, drawableId);
        } else {
            return 0;
        }
    }
}
