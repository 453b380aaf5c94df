package app.helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers for the androidx.compose.ui.text.AnnotatedString.b_2 builder.
 */
public abstract class BuilderExtensionsKt {
    public static final void appendSpace(final androidx.compose.ui.text.AnnotatedString.b_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.h(" ");
    }
}
