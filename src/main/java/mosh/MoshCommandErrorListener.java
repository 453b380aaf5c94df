package mosh;

/** Gets the error of the command that started mosh-server. */
public interface MoshCommandErrorListener {
    void onError(int errorType, int errorCode, String errorMessage);
}
