package sessiontypes;

/**
 * The kind of a session and of its transport; a session only takes a transport of its own kind.
 * The files import it as session., types., model., sessiontypes., tabs., transport. and ja.SessionType.
 */
public enum SessionType {
    Terminal,
    FileSystem,
    Exec,
    Telnet,
    MOSH,
    Serial,
    Background
}
