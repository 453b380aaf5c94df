/*
 * An immutable byte count. It converts to 1024-based kilo-, mega- and gigabytes, prints in a
 * readable form, and compares by byte count. Companion builds values from a count given in a
 * DataSizeUnit.
 */
package app.ui.events;

import com.server.auditor.ssh.client.ui.util.DataSizeUnit;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements raw Comparable, so compareTo(Object) casts its argument. A non-DataSize argument
 * throws ClassCastException.
 */
public final class DataSize implements Comparable {
    public static final Companion Companion = new Companion(null);
    private final long bytes;

    public DataSize(long bytes) {
        this.bytes = bytes;
    }

    /** A size given in a unit (Kotlin callers' form of Companion.fromUnit). */
    public static DataSize from(long size, DataSizeUnit unit) {
        return Companion.fromUnit(size, unit);
    }

    public int compareTo(DataSize other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.compare(this.bytes, other.bytes);
    }

    public final double toGigabytes() {
        // Divides as a double, so fractions are kept: 1610612736 bytes gives 1.5.
        return (double) this.bytes / 1073741824L;
    }

    public final double toKilobytes() {
        return (double) this.bytes / 1024L;
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((DataSize) other);
    }

    public final double toMegabytes() {
        return (double) this.bytes / 1048576L;
    }

    @Override
    public String toString() {
        // Picks the largest unit the size reaches and shows two decimals. 1536 gives "1.50 KB".
        // 1048575 stays in the KB branch but rounds to "1024.00 KB". Negative sizes fall through
        // to the Bytes form. String.format uses the default locale, so the decimal separator can
        // vary.
        long size = this.bytes;
        if (size >= 1073741824L) {
            String str = String.format("%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(toGigabytes())}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            return str;
        }
        if (size >= 1048576L) {
            String str2 = String.format("%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(toMegabytes())}, 1));
            Intrinsics.checkNotNullExpressionValue(str2, "format(...)");
            return str2;
        }
        if (size >= 1024L) {
            String str3 = String.format("%.2f KB", Arrays.copyOf(new Object[]{Double.valueOf(toKilobytes())}, 1));
            Intrinsics.checkNotNullExpressionValue(str3, "format(...)");
            return str3;
        }
        return size + " Bytes";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        public final DataSize fromUnit(long size, DataSizeUnit unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            // Long multiplication is unchecked, so a product beyond Long.MAX_VALUE wraps around.
            return new DataSize(size * unit.getBytes());
        }

        public final DataSize fromBytes(long bytes) {
            return fromUnit(bytes, DataSizeUnit.BYTES);
        }
    }
}
