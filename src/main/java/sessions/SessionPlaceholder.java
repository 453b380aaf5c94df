/*
 * An empty class with no state or behaviour; each instance carries only its identity.
 */
package sessions;

public class SessionPlaceholder {
    public SessionPlaceholder() {
    }
}
