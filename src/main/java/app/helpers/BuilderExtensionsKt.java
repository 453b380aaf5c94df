package app.helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers for the e3.e_2.b_2 builder.
 */
public abstract class BuilderExtensionsKt {
    public static final void appendSpace(final e3.e_2.b_2 builder) {
        Intrinsics.f(builder, "<this>");
        builder.h(" ");
    }
}
