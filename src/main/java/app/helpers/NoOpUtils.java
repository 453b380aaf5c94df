/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package app.helpers;

public abstract class NoOpUtils {
    // Intentionally empty.
    public static void doNothing() {}
}
