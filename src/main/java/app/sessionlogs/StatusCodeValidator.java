/*
 * Accepts any status code of 100 or more, with no upper limit, so 0 and negative codes are
 * rejected.
 */
package app.sessionlogs;

public final class StatusCodeValidator {

    public static final StatusCodeValidatorCompanion Companion = new StatusCodeValidatorCompanion();

    public static final class StatusCodeValidatorCompanion {

        private StatusCodeValidatorCompanion() {
        }
    }

    public final boolean isValidStatusCode(int statusCode) {
        return statusCode >= 100;
    }
}
