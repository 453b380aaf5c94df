/*
 * Contract for registering a Component under a raw Class key.
 */
package app.registry;

public interface ComponentRegistry {
    void register(Class type, Component component);
}
