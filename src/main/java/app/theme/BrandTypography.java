/*
 * Holds fourteen immutable Compose text styles for headers, subtitles, body text and buttons. Each
 * style is set once in the constructor and read back through its getter. The class behaves as a
 * value type: equals, hashCode and toString all cover the fourteen styles in declaration order.
 * Nulls are rejected at construction, which lets hashCode call each field's hashCode without null
 * guards.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

public final class BrandTypography {
    private final TextStyle header1;
    private final TextStyle header2;
    private final TextStyle header3;
    private final TextStyle subtitle1;
    private final TextStyle subtitle2;
    private final TextStyle body1;
    private final TextStyle mediumBody1;
    private final TextStyle boldBody1;
    private final TextStyle body2;
    private final TextStyle boldBody2;
    private final TextStyle button1;
    private final TextStyle button2;
    private final TextStyle button3;
    private final TextStyle button4;

    /**
     * All parameters are positional and all are TextStyle, so swapping two of them, say body1 and
     * body2, still compiles. Callers must follow this exact order, as TypographyDefaults and
     * TypographyLocal do.
     */
    public BrandTypography(TextStyle header1, TextStyle header2, TextStyle header3,
                                  TextStyle subtitle1, TextStyle subtitle2, TextStyle body1,
                                  TextStyle mediumBody1, TextStyle boldBody1, TextStyle body2,
                                  TextStyle boldBody2, TextStyle button1, TextStyle button2,
                                  TextStyle button3, TextStyle button4) {
        // Each check throws on a null argument before any field is assigned, so no instance is
        // ever built with a missing style.
        Intrinsics.checkNotNullParameter(header1, "header1");
        Intrinsics.checkNotNullParameter(header2, "header2");
        Intrinsics.checkNotNullParameter(header3, "header3");
        Intrinsics.checkNotNullParameter(subtitle1, "subtitle1");
        Intrinsics.checkNotNullParameter(subtitle2, "subtitle2");
        Intrinsics.checkNotNullParameter(body1, "body1");
        Intrinsics.checkNotNullParameter(mediumBody1, "mediumBody1");
        Intrinsics.checkNotNullParameter(boldBody1, "boldBody1");
        Intrinsics.checkNotNullParameter(body2, "body2");
        Intrinsics.checkNotNullParameter(boldBody2, "boldBody2");
        Intrinsics.checkNotNullParameter(button1, "button1");
        Intrinsics.checkNotNullParameter(button2, "button2");
        Intrinsics.checkNotNullParameter(button3, "button3");
        Intrinsics.checkNotNullParameter(button4, "button4");
        this.header1 = header1;
        this.header2 = header2;
        this.header3 = header3;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.mediumBody1 = mediumBody1;
        this.boldBody1 = boldBody1;
        this.body2 = body2;
        this.boldBody2 = boldBody2;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
    }

    /**
     * Each getter returns the stored instance directly, with no copy. The fields are final, so a
     * given object always returns the same style.
     */
    public final TextStyle getHeader1() {
        return this.header1;
    }

    public final TextStyle getHeader2() {
        return this.header2;
    }

    public final TextStyle getHeader3() {
        return this.header3;
    }

    public final TextStyle getSubtitle1() {
        return this.subtitle1;
    }

    public final TextStyle getSubtitle2() {
        return this.subtitle2;
    }

    public final TextStyle getBody1() {
        return this.body1;
    }

    public final TextStyle getMediumBody1() {
        return this.mediumBody1;
    }

    public final TextStyle getBoldBody1() {
        return this.boldBody1;
    }

    public final TextStyle getBody2() {
        return this.body2;
    }

    public final TextStyle getBoldBody2() {
        return this.boldBody2;
    }

    public final TextStyle getButton1() {
        return this.button1;
    }

    public final TextStyle getButton2() {
        return this.button2;
    }

    public final TextStyle getButton3() {
        return this.button3;
    }

    public final TextStyle getButton4() {
        return this.button4;
    }

    @Override
    public boolean equals(Object o) {
        // When an instance is compared with itself, this identity check skips all fourteen field
        // comparisons.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false. Because the class
        // is final, no subclass can make the comparison asymmetric.
        if (!(o instanceof BrandTypography)) {
            return false;
        }
        BrandTypography other = (BrandTypography) o;
        // Fields are compared in declaration order, and the first mismatch returns false. areEqual
        // delegates to TextStyle.equals, so two styles match by value, not by identity.
        if (!Intrinsics.areEqual(this.header1, other.header1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header2, other.header2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header3, other.header3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle1, other.subtitle1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle2, other.subtitle2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body1, other.body1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediumBody1, other.mediumBody1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boldBody1, other.boldBody1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body2, other.body2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boldBody2, other.boldBody2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button1, other.button1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button2, other.button2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button3, other.button3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button4, other.button4)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fourteen field hashes with multiplier 31, in the same order equals uses, so
        // equal instances hash equally. Integer overflow simply wraps. For example, if only two
        // fields hashed to 1 and 2, the fold would give 1*31+2 = 33.
        return ((((((((((((this.header1.hashCode() * 31 + this.header2.hashCode()) * 31 + this.header3.hashCode()) * 31
                + this.subtitle1.hashCode()) * 31 + this.subtitle2.hashCode()) * 31 + this.body1.hashCode()) * 31
                + this.mediumBody1.hashCode()) * 31 + this.boldBody1.hashCode()) * 31 + this.body2.hashCode()) * 31
                + this.boldBody2.hashCode()) * 31 + this.button1.hashCode()) * 31 + this.button2.hashCode()) * 31
                + this.button3.hashCode()) * 31 + this.button4.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field as name=value using TextStyle's own toString. The prefix is a fixed
        // literal, so renaming the class does not change the printed text.
        return "TermiusBrandTypography(header1=" + this.header1 + ", header2=" + this.header2 + ", header3=" + this.header3
                + ", subtitle1=" + this.subtitle1 + ", subtitle2=" + this.subtitle2 + ", body1=" + this.body1
                + ", mediumBody1=" + this.mediumBody1 + ", boldBody1=" + this.boldBody1 + ", body2=" + this.body2
                + ", boldBody2=" + this.boldBody2 + ", button1=" + this.button1 + ", button2=" + this.button2
                + ", button3=" + this.button3 + ", button4=" + this.button4 + ")";
    }
}
