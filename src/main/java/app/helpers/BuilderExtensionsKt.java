/*
 * Appends a single space character to a Compose AnnotatedString builder; a null receiver is
 * rejected by Intrinsics.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers for the androidx.compose.ui.text.AnnotatedString.Builder builder.
 */
public abstract class BuilderExtensionsKt {
    public static final void appendSpace(final androidx.compose.ui.text.AnnotatedString.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        builder.append(" ");
    }
}
