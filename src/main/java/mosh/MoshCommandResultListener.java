package mosh;

/** Gets the output of the command that started mosh-server; true when it could be used. */
public interface MoshCommandResultListener {
    boolean onResult(String output);
}
