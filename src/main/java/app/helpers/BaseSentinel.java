/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package app.helpers;

public abstract class BaseSentinel {
}
