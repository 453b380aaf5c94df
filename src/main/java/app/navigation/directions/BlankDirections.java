/*
 * An empty abstract class: it declares no members and cannot be instantiated.
 */
package app.navigation.directions;

public abstract class BlankDirections {
}
