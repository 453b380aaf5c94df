/*
 * Builds a four-colour 12 by 12 vector icon on first request and caches it in a static field, so
 * later calls return the same ImageVector. Each of the four closed paths is added with its own
 * solid fill, and all share the nonzero fill type and the default cap and join.
 */
package app.ui.welcome;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;

public abstract class GoogleIconsKt {
    private static ImageVector googleIcon;

    public static final ImageVector getGoogleIcon() {
        ImageVector cached = googleIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // Size and viewport are both 12 by 12, so path units map one to one onto dp.
        ImageVector.Builder builder = bridges.UiGraphicsVectorBridges.Builder("GoogleAuthIcon", ((float) 12), ((float) 12), 12.0f, 12.0f, 0L, 0, false, 224, null);
        SolidColor fill = bridges.UiGraphicsBridges.SolidColor(ColorKt.Color(4282549748L));
        // The fill type is set to NonZero explicitly; the cap and join below are library defaults
        // and have no effect without a stroke.
        int zero = bridges.UiGraphicsBridges.getNonZero();
        int one = VectorKt.getDefaultStrokeLineCap();
        int two = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path = new PathBuilder();
        // First piece, on the right: x from 6.0 to 11.76 and y from about 4.9 to 10.55, built from
        // curves plus straight horizontal and vertical runs.
        path.moveTo(11.762f, 6.136f);
        path.curveTo(11.762f, 5.711f, 11.724f, 5.302f, 11.653f, 4.909f);
        path.horizontalLineTo(6.002f);
        path.verticalLineTo(7.23f);
        path.horizontalLineTo(9.231f);
        path.curveTo(9.092f, 7.98f, 8.669f, 8.616f, 8.034f, 9.041f);
        path.verticalLineTo(10.547f);
        path.horizontalLineTo(9.973f);
        path.curveTo(11.107f, 9.502f, 11.762f, 7.964f, 11.762f, 6.136f);
        path.close();
        // Each addPath call passes a null stroke and width 0, so only the fills draw.
        bridges.UiGraphicsVectorBridges.addPath$default(builder, path.getNodes(), zero, "", fill, 1.0f, null, 1.0f, 0.0f, one, two, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Second piece, along the bottom; its line to (8.033, 9.041) meets the first piece's
        // corner at (8.034, 9.041), so neighbouring pieces share edge points to within 0.001.
        PathBuilder path2 = new PathBuilder();
        path2.moveTo(6.001f, 12.0f);
        path2.curveTo(7.621f, 12.0f, 8.979f, 11.462f, 9.972f, 10.546f);
        path2.lineTo(8.033f, 9.041f);
        path2.curveTo(7.496f, 9.401f, 6.809f, 9.613f, 6.001f, 9.613f);
        path2.curveTo(4.439f, 9.613f, 3.116f, 8.558f, 2.644f, 7.14f);
        path2.horizontalLineTo(0.639f);
        path2.verticalLineTo(8.694f);
        path2.curveTo(1.627f, 10.655f, 3.656f, 12.0f, 6.001f, 12.0f);
        path2.close();
        bridges.UiGraphicsVectorBridges.addPath$default(builder, path2.getNodes(), zero, "", bridges.UiGraphicsBridges.SolidColor(ColorKt.Color(4281641043L)), 1.0f, null, 1.0f, 0.0f, one, two, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Third piece, on the left, between x 0 and 2.643.
        PathBuilder path3 = new PathBuilder();
        path3.moveTo(2.643f, 7.14f);
        path3.curveTo(2.523f, 6.78f, 2.455f, 6.396f, 2.455f, 6.0f);
        path3.curveTo(2.455f, 5.605f, 2.523f, 5.22f, 2.643f, 4.86f);
        path3.verticalLineTo(3.306f);
        path3.horizontalLineTo(0.638f);
        path3.curveTo(0.232f, 4.116f, 0.0f, 5.032f, 0.0f, 6.0f);
        path3.curveTo(0.0f, 6.968f, 0.232f, 7.885f, 0.638f, 8.695f);
        path3.lineTo(2.643f, 7.14f);
        path3.close();
        bridges.UiGraphicsVectorBridges.addPath$default(builder, path3.getNodes(), zero, "", bridges.UiGraphicsBridges.SolidColor(ColorKt.Color(4294687749L)), 1.0f, null, 1.0f, 0.0f, one, two, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Fourth piece, across the top, from y 0.001 to 4.861.
        PathBuilder path4 = new PathBuilder();
        path4.moveTo(6.001f, 2.387f);
        path4.curveTo(6.882f, 2.387f, 7.672f, 2.69f, 8.294f, 3.285f);
        path4.lineTo(10.015f, 1.564f);
        path4.curveTo(8.976f, 0.596f, 7.618f, 0.001f, 6.001f, 0.001f);
        path4.curveTo(3.655f, 0.001f, 1.626f, 1.346f, 0.639f, 3.306f);
        path4.lineTo(2.643f, 4.861f);
        path4.curveTo(3.115f, 3.443f, 4.438f, 2.387f, 6.001f, 2.387f);
        path4.close();
        bridges.UiGraphicsVectorBridges.addPath$default(builder, path4.getNodes(), zero, "", bridges.UiGraphicsBridges.SolidColor(ColorKt.Color(4293542709L)), 1.0f, null, 1.0f, 0.0f, one, two, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector icon = builder.build();
        // Cached before returning so the next call skips the build.
        googleIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
