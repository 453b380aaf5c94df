/*
 * Builds a single-colour 11 by 13 vector icon on first request and caches it in a static field, so
 * later calls return the same ImageVector; the shape is one filled path made of two closed
 * cubic-curve outlines.
 */
package app.ui.welcome;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppleIconsKt {
    /**
     * Null until the first call; after that it holds the built icon.
     */
    private static ImageVector appleIcon;

    public static final ImageVector getAppleIcon() {
        ImageVector cached = appleIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // Default size and viewport are both 11 by 13, so one path unit maps to one dp.
        ImageVector.Builder builder = bridges.UiGraphicsVectorBridges.Builder("AppleAuthIcon", ((float) 11), ((float) 13), 11.0f, 13.0f, 0L, 0, false, 224, null);
        SolidColor fill = bridges.UiGraphicsBridges.SolidColor(ColorKt.Color(4278190080L));
        // Library defaults; with no stroke, the cap and join have no visible effect.
        int one = VectorKt.getDefaultStrokeLineCap();
        int two = VectorKt.getDefaultStrokeLineJoin();
        int zero = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // First outline, a small closed shape near the top, roughly x 5.5 to 7.9 and y 0.5 to 3.3.
        path.moveTo(5.645f, 3.269f);
        path.curveTo(6.187f, 3.269f, 6.866f, 2.903f, 7.27f, 2.415f);
        path.curveTo(7.636f, 1.972f, 7.903f, 1.354f, 7.903f, 0.736f);
        path.curveTo(7.903f, 0.653f, 7.895f, 0.569f, 7.88f, 0.5f);
        path.curveTo(7.277f, 0.523f, 6.553f, 0.904f, 6.118f, 1.415f);
        path.curveTo(5.775f, 1.805f, 5.462f, 2.415f, 5.462f, 3.04f);
        path.curveTo(5.462f, 3.132f, 5.477f, 3.223f, 5.485f, 3.254f);
        path.curveTo(5.523f, 3.262f, 5.584f, 3.269f, 5.645f, 3.269f);
        path.close();
        // Second outline, the larger shape below it, spanning roughly x 0.6 to 10.4 and y 3.4 to
        // 12.5.
        path.moveTo(3.738f, 12.5f);
        path.curveTo(4.478f, 12.5f, 4.806f, 12.004f, 5.729f, 12.004f);
        path.curveTo(6.667f, 12.004f, 6.873f, 12.485f, 7.697f, 12.485f);
        path.curveTo(8.506f, 12.485f, 9.047f, 11.737f, 9.558f, 11.005f);
        path.curveTo(10.131f, 10.166f, 10.367f, 9.342f, 10.382f, 9.304f);
        path.curveTo(10.329f, 9.288f, 8.78f, 8.655f, 8.78f, 6.878f);
        path.curveTo(8.78f, 5.337f, 10.001f, 4.642f, 10.07f, 4.589f);
        path.curveTo(9.261f, 3.429f, 8.033f, 3.399f, 7.697f, 3.399f);
        path.curveTo(6.789f, 3.399f, 6.049f, 3.948f, 5.584f, 3.948f);
        path.curveTo(5.08f, 3.948f, 4.417f, 3.429f, 3.631f, 3.429f);
        path.curveTo(2.136f, 3.429f, 0.618f, 4.665f, 0.618f, 7.0f);
        path.curveTo(0.618f, 8.449f, 1.182f, 9.983f, 1.876f, 10.974f);
        path.curveTo(2.471f, 11.814f, 2.99f, 12.5f, 3.738f, 12.5f);
        path.close();
        // Both outlines go in as one path with one fill; stroke is null and stroke width 0.
        bridges.UiGraphicsVectorBridges.addPath$default(builder, path.getNodes(), zero, "", fill, 1.0f, null, 1.0f, 0.0f, one, two, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector icon = builder.build();
        // Stored before returning so the next call takes the cached branch.
        appleIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
