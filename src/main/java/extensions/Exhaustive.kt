package extensions

/** Makes a `when` used as a statement a checked expression, so a sealed type's new case fails to compile. */
val <T> T.exhaustive: T
    get() = this
