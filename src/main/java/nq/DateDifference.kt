package nq

import java.util.Calendar

/** Differences between two points in time, counted in a Calendar unit. */
object DateDifference {

    /**
     * How many whole calendar days lie from [from] to [to] (negative when [to] is earlier), for
     * unit Calendar.DATE: a trial granted until the same time in 14 days counts 14, whatever the
     * hour. No other unit is counted.
     */
    @JvmStatic
    fun calculate(to: Calendar, from: Calendar, unit: Int): Long {
        require(unit == Calendar.DATE) { "Unsupported unit: $unit" }
        return (dayNumber(to) - dayNumber(from))
    }

    // Days since the epoch of the calendar's local date.
    private fun dayNumber(calendar: Calendar): Long {
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(calendar.timeInMillis + offset, 24L * 60 * 60 * 1000)
    }
}
