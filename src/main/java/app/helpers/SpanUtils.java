package app.helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Applies one or more character styles to the first occurrence of a substring inside a
 * SpannableStringBuilder. The builder is changed in place and returned. The static applySpan and
 * the companion share one implementation.
 */
public abstract class SpanUtils {
    public static final SpanCompanion companion = new SpanCompanion(null);

    /** The companion's applySpan, as Kotlin callers reach it on the class. */
    public static SpannableStringBuilder applySpan(SpannableStringBuilder sb, String target, CharacterStyle... cs) {
        return companion.applySpan(sb, target, cs);
    }

    public static final class SpanCompanion {
        public SpanCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private SpanCompanion() {
        }

        public final SpannableStringBuilder applySpan(
                SpannableStringBuilder sb,
                String target,
                CharacterStyle... cs
        ) {
            Intrinsics.checkNotNullParameter(sb, "<this>");
            Intrinsics.checkNotNullParameter(target, "target");
            Intrinsics.checkNotNullParameter(cs, "what");
            SpannableStringBuilder res = sb;

            // The search is case-sensitive and finds only the first match. For "Hello world" with
            // target "world", start is 6 and end is 11.
            int start = StringsKt.indexOf(sb, target, 0, false);
            int end = start + target.length();
            // If the target isn't found, the builder is returned with no styles added.
            if (start > -1) {
                for (CharacterStyle c : cs) {
                    // Text inserted at either edge stays unstyled.
                    res.setSpan(c, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return res;
        }
    }
}
