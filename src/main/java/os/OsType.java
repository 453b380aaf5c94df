package os;

/**
 * The operating system of a remote host as the SSH session finds it (from the server's banner or
 * an exec probe). Unknown until something was found.
 */
public enum OsType {
    Unknown,
    Linux,
    Ubuntu,
    Debian,
    Raspbian,
    CentOS,
    RedHat,
    Fedora,
    Gentoo,
    Mageia,
    Arch,
    Suse,
    KdeNeon,
    FreeBSD,
    NetBSD,
    OpenBSD,
    MacOS,
    Windows,
    RouterOS
}
