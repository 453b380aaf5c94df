package themes;

import android.content.Context;
import android.util.TypedValue;

/** Resolves an image named by a theme attribute to the drawable the context's theme gives it. */
public final class ThemeImageResolver {

    private ThemeImageResolver() {
    }

    public static int resolveAttrImage(Context context, int attrResId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, value, true);
        return value.resourceId;
    }
}
