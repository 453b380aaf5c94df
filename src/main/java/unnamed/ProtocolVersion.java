/*
 * Converts protocol-version numbers 0 to 2 to enum constants and back in protobuf-lite EnumLite
 * form. forNumber is the lookup behind valueOf, the value map and the verifier. Any other number
 * yields null or false.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * <pre>
 **
 * protocols enum
 * </pre>
 */
public enum ProtocolVersion
    implements Internal.EnumLite {
  /**<code>undefined = 0;</code> */
  undefined(0),
  /**<code>v3 = 1;</code> */
  v3(1),
  /**<code>v5 = 2;</code> */
  v5(2),
  /**
   * No number maps to this constant: forNumber(-1) returns null and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**<code>undefined = 0;</code> */
  public static final int undefined_VALUE = 0;
  /**<code>v3 = 1;</code> */
  public static final int v3_VALUE = 1;
  /**<code>v5 = 2;</code> */
  public static final int v5_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws rather than exposing -1.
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
  public static ProtocolVersion valueOf(int value) {
    return forNumber(value);
  }

  /**
   * forNumber(2) gives v5 and forNumber(3) gives null, so callers must handle null.
   */
  public static ProtocolVersion forNumber(int value) {
    switch (value) {
      case 0: return undefined;
      case 1: return v3;
      case 2: return v5;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ProtocolVersion>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ProtocolVersion> internalValueMap =
        new Internal.EnumLiteMap<ProtocolVersion>() {
          @Override
          public ProtocolVersion findValueByNumber(int number) {
            return ProtocolVersion.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return ProtocolVersionVerifier.instance;
  }

  private static final class ProtocolVersionVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new ProtocolVersionVerifier();
    @Override
    public boolean isInRange(int number) {
      // Reuses forNumber, so only 0, 1 and 2 pass.
      return ProtocolVersion.forNumber(number) != null;
    }
  }

  /**
   * Number given to the constructor; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private ProtocolVersion(int value) {
    this.value = value;
  }

}
