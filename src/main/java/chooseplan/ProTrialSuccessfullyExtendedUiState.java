/*
 * Immutable value pairing a day count with a Calendar end point, with value equality so two states
 * holding the same fields compare equal and hash alike.
 */
package chooseplan;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ProTrialSuccessfullyExtendedUiState {
    private final int extendedByDays;
    private final Calendar extendedUntilCalendar;

    public ProTrialSuccessfullyExtendedUiState(int i, Calendar extendedUntilCalendar) {
        // A null calendar is rejected at construction, so the getters and hashCode never meet
        // null.
        Intrinsics.checkNotNullParameter(extendedUntilCalendar, "extendedUntilCalendar");
        this.extendedByDays = i;
        this.extendedUntilCalendar = extendedUntilCalendar;
    }

    public final int getExtendedByDays() {
        return this.extendedByDays;
    }

    public final Calendar getExtendedUntilCalendar() {
        return this.extendedUntilCalendar;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProTrialSuccessfullyExtendedUiState)) {
            return false;
        }
        ProTrialSuccessfullyExtendedUiState proTrialSuccessfullyExtendedUiState = (ProTrialSuccessfullyExtendedUiState) obj;
        // Both fields must match; the calendar side uses Calendar.equals, which compares the
        // calendar's settings such as time zone as well as its instant.
        return this.extendedByDays == proTrialSuccessfullyExtendedUiState.extendedByDays && Intrinsics.areEqual(this.extendedUntilCalendar, proTrialSuccessfullyExtendedUiState.extendedUntilCalendar);
    }

    public int hashCode() {
        // Combines the fields as 31 times the day count plus the calendar hash; for 7 days that is
        // 217 plus the calendar's hash.
        return (Integer.hashCode(this.extendedByDays) * 31) + this.extendedUntilCalendar.hashCode();
    }

    public String toString() {
        return "ProTrialSuccessfullyExtendedUiState(extendedByDays=" + this.extendedByDays + ", extendedUntilCalendar=" + this.extendedUntilCalendar + ")";
    }
}
