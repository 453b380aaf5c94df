package sessionlogs.components;

import g0.f_2;

import q3.h_2;

/**
 * Shared dimensions for the session logs screens: padding of 40 and a rounded shape with a radius
 * of 12.
 */
public final class SessionLogsDefaults {
    public static final SessionLogsDefaults instance = new SessionLogsDefaults();
    private static final float padding = h_2.k(40);
    private static final f_2 shape = g0.g_2.c(h_2.k(12));

    private SessionLogsDefaults() {}

    public final f_2 getShape() {
        return shape;
    }

    public final float getPadding() {
        return padding;
    }
}
