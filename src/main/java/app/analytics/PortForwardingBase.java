/*
 * Abstract class with no members; it adds no state or behavior.
 */
package app.analytics;

public abstract class PortForwardingBase {
}
