package numbers;

/** Number parsing that gives a default instead of throwing. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The decimal number in the text, or defaultValue when the text is not one. */
    public static long parseLongOrDefault(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
