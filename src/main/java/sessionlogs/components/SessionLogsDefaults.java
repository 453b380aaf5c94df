/*
 * Shared styling values for session-log components, reached through the single instance: a
 * rounded-corner shape built with corner size 12 and a padding value of 40.
 */
package sessionlogs.components;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.unit.Dp;

public final class SessionLogsDefaults {
    public static final SessionLogsDefaults instance = new SessionLogsDefaults();
    private static final float padding = 40;
    private static final RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(12);

    private SessionLogsDefaults() {}

    public final RoundedCornerShape getShape() {
        return shape;
    }

    public final float getPadding() {
        return padding;
    }
}
