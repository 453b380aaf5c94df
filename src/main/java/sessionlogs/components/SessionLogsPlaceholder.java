/*
 * Declares an empty package-private class with only a public no-argument constructor.
 */
package sessionlogs.components;

final class SessionLogsPlaceholder {
    public SessionLogsPlaceholder() {
    }
}
