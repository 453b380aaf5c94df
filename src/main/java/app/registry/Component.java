package app.registry;

/** A component that a ComponentRegistry binds to its type. */
public interface Component {
}
