/*
 * Abstract class with no members or behavior of its own.
 */
package app.analytics;

public abstract class PortForwardingMarker {
}
