package app.helpers

/** The value itself: ending a `when` with it makes the `when` an expression, so every case must be covered. */
fun <T> T.identity(): T = this
