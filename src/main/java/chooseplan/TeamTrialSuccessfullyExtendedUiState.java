/*
 * Immutable value pairing a remaining-day count with a Calendar end point, with value equality so
 * states holding equal fields compare equal and hash alike.
 */
package chooseplan;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TeamTrialSuccessfullyExtendedUiState {
    private final Calendar extendedUntilCalendar;
    private final int trialDaysLeft;

    public TeamTrialSuccessfullyExtendedUiState(int i, Calendar extendedUntilCalendar) {
        // Construction rejects a null calendar, so the getters and hashCode can rely on it being
        // present.
        Intrinsics.checkNotNullParameter(extendedUntilCalendar, "extendedUntilCalendar");
        this.trialDaysLeft = i;
        this.extendedUntilCalendar = extendedUntilCalendar;
    }

    public final Calendar getExtendedUntilCalendar() {
        return this.extendedUntilCalendar;
    }

    public final int getTrialDaysLeft() {
        return this.trialDaysLeft;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamTrialSuccessfullyExtendedUiState)) {
            return false;
        }
        TeamTrialSuccessfullyExtendedUiState teamTrialSuccessfullyExtendedUiState = (TeamTrialSuccessfullyExtendedUiState) obj;
        // Both fields must match; the calendar comparison uses Calendar.equals, which checks
        // settings such as time zone as well as the instant.
        return this.trialDaysLeft == teamTrialSuccessfullyExtendedUiState.trialDaysLeft && Intrinsics.areEqual(this.extendedUntilCalendar, teamTrialSuccessfullyExtendedUiState.extendedUntilCalendar);
    }

    public int hashCode() {
        // Combines the fields as 31 times trialDaysLeft plus the calendar hash; for 5 days that is
        // 155 plus the calendar's hash.
        return (Integer.hashCode(this.trialDaysLeft) * 31) + this.extendedUntilCalendar.hashCode();
    }

    public String toString() {
        return "TeamTrialSuccessfullyExtendedUiState(trialDaysLeft=" + this.trialDaysLeft + ", extendedUntilCalendar=" + this.extendedUntilCalendar + ")";
    }
}
