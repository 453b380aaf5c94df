package callbacks;

/**
 * The answer to a prompt shown to the user (host key, password, keyboard-interactive, key picker):
 * accept when the user went on, decline when the user refused or closed it.
 */
public interface PromptCallback {
    void accept();

    void decline();
}
