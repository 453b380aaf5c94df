/*
 * Holds one string, set at construction, and returns it unchanged through getValue.
 */
package app.model;

public class NamedValue {

    private String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
