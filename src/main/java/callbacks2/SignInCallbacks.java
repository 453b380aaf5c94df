/*
 * Declares submit, cancel and navigate callbacks, each taking a step string.
 */
package callbacks2;

public interface SignInCallbacks {
    void onSubmit(String step);
    void onCancel(String step);
    void onNavigate(String step);
}
