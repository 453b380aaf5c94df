/*
 * Converts device or profile numbers 0 to 4 to enum constants and back in protobuf-lite EnumLite
 * form. forNumber is the one lookup that valueOf, the value map and the verifier reuse. It returns
 * null for any other number. getNumber throws for UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * <pre>
 **
 * client profile or device type
 * </pre>
 */
public enum MobileType
    implements Internal.EnumLite {
  UNKNOWN_MOBILE_TYPE(0),
  /**
   * <pre>
   * mobile apps
   * </pre>
   *
   * <code>iPhone = 1;</code>
   */
  iPhone(1),
  /**
   * Constant names keep their mixed case, and Enum.valueOf(String) is case-sensitive, so name
   * lookups must match iPhone, Google, Desktop exactly.
   */
  Google(2),
  /**
   * <pre>
   * other apps
   * </pre>
   *
   * <code>Desktop = 3;</code>
   */
  Desktop(3),
  /**
   * <code>AccountManagement = 4;</code>
   */
  AccountManagement(4),
  /**
   * forNumber(-1) gives null, not this constant.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_MOBILE_TYPE_VALUE = 0;
  /**
   * <pre>
   * mobile apps
   * </pre>
   *
   * <code>iPhone = 1;</code>
   */
  public static final int iPhone_VALUE = 1;
  public static final int Google_VALUE = 2;
  /**
   * <pre>
   * other apps
   * </pre>
   *
   * <code>Desktop = 3;</code>
   */
  public static final int Desktop_VALUE = 3;
  /**
   * <code>AccountManagement = 4;</code>
   */
  public static final int AccountManagement_VALUE = 4;


  @Override
  public final int getNumber() {
    // Throws rather than returning the -1 stored for UNRECOGNIZED.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static MobileType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * forNumber(3) gives Desktop; forNumber(5) gives null, not UNRECOGNIZED.
   */
  public static MobileType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_MOBILE_TYPE;
      case 1: return iPhone;
      case 2: return Google;
      case 3: return Desktop;
      case 4: return AccountManagement;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<MobileType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      MobileType> internalValueMap =
        new Internal.EnumLiteMap<MobileType>() {
          @Override
          public MobileType findValueByNumber(int number) {
            return MobileType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return MobileTypeVerifier.instance;
  }

  private static final class MobileTypeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new MobileTypeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for 0 to 4.
      return MobileType.forNumber(number) != null;
    }
  }

  /**
   * Number passed to the constructor; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private MobileType(int value) {
    this.value = value;
  }

}
