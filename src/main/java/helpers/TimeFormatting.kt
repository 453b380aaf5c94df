package helpers

/** A count of seconds as minutes:seconds (125 gives "2:05"). */
fun formatSeconds(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
