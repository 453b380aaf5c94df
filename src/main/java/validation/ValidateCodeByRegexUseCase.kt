package validation

/** A two-factor or email code as the sign-in screens take it: six digits, nothing else. */
class ValidateCodeByRegexUseCase {
    private val codeRegex = Regex("^\\d{6}$")

    fun validate(code: String): Boolean = codeRegex.matches(code)
}
