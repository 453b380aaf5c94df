package enums;

/**
 * The three kinds of port forwarding.
 */
public enum PFType {
    Local,
    Remote,
    Dynamic
}
