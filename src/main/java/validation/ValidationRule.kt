package validation

/** A rule a field's value must meet. */
fun interface ValidationRule {
    fun isValid(value: Any): Boolean
}
