package nq

import java.util.Calendar

/** Date texts of the plan screens. */
object DateFormatter {

    /** The day of the month of [calendar], as the number the "until" sentences put before the month. */
    fun formatDate(calendar: Calendar): String = calendar.get(Calendar.DAY_OF_MONTH).toString()
}
