/*
 * Defines a public class whose body is empty, so it carries no state.
 */
package app.model;

public class BlankRecord {
}
