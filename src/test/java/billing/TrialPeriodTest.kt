/*
 * Builds subscription periods that started 14 days ago and end at a chosen offset from now. It
 * checks that SubscriptionPeriodCalculator counts remaining days, hours and minutes as whole
 * units, and that it tells monthly from yearly periods.
 */
package billing

import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Time left in a trial, and monthly against yearly periods. */
class TrialPeriodTest {

    private fun endingIn(millis: Long): SubscriptionPeriod {
        val now = System.currentTimeMillis()
        // The start is fixed 14 days back; only the end moves. Because "now" is read here, the
        // calculator's own clock runs a few milliseconds later, which whole-unit counts absorb.
        return SubscriptionPeriod(Date(now - TimeUnit.DAYS.toMillis(14)), Date(now + millis))
    }

    @Test
    fun timeLeftIsCountedInWholeUnits() {
        // The period ends in 2 days, 5 hours and 1 minute. daysLeft truncates to 2, and hoursLeft
        // counts every hour: 48 + 5 = 53.
        val period = endingIn(TimeUnit.DAYS.toMillis(2) + TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(1))
        assertEquals(2, SubscriptionPeriodCalculator.daysLeft(period))
        assertEquals(53, SubscriptionPeriodCalculator.hoursLeft(period))
    }

    @Test
    fun lastMinutesOfATrialShowOnlyMinutes() {
        // The period ends in 45 minutes and 30 seconds. The 30 seconds are dropped, leaving 45
        // minutes and zero whole hours and days.
        val period = endingIn(TimeUnit.MINUTES.toMillis(45) + 30_000)
        assertEquals(0, SubscriptionPeriodCalculator.daysLeft(period))
        assertEquals(0, SubscriptionPeriodCalculator.hoursLeft(period))
        assertEquals(45, SubscriptionPeriodCalculator.minutesLeft(period))
    }

    @Test
    fun endedTrialHasNoTimeLeft() {
        val period = endingIn(-TimeUnit.MINUTES.toMillis(1))
        // After the end, counts of zero or below are both accepted.
        assertTrue(SubscriptionPeriodCalculator.minutesLeft(period) <= 0)
        assertTrue(SubscriptionPeriodCalculator.daysLeft(period) <= 0)
    }

    @Test
    fun monthAndYearPeriods() {
        val start = Date(0)
        // Both periods start at the epoch. A 31-day span counts as monthly, and a 365-day span
        // does not.
        assertTrue(SubscriptionPeriodCalculator.isMonthly(SubscriptionPeriod(start, Date(TimeUnit.DAYS.toMillis(31)))))
        assertFalse(SubscriptionPeriodCalculator.isMonthly(SubscriptionPeriod(start, Date(TimeUnit.DAYS.toMillis(365)))))
    }
}
