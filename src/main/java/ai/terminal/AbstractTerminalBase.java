/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package ai.terminal;

public abstract class AbstractTerminalBase {
}
