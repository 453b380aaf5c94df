/*
 * Converts result-status numbers 0 to 4 to enum constants and back in protobuf-lite EnumLite form.
 * forNumber is the single switch that valueOf, internalGetValueMap and the verifier rely on. It
 * returns null for anything else.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ResultStatus
    implements Internal.EnumLite {
  UNKNOWN_STATUS(0),
  SUCCESS(1),
  REJECTION(2),
  PENDING(3),
  RETRYING(4),
  /**
   * No number maps here: forNumber(-1) is null and getNumber throws.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_STATUS_VALUE = 0;
  public static final int SUCCESS_VALUE = 1;
  public static final int REJECTION_VALUE = 2;
  public static final int PENDING_VALUE = 3;
  public static final int RETRYING_VALUE = 4;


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
  public static ResultStatus valueOf(int value) {
    return forNumber(value);
  }

  /**
   * forNumber(4) gives RETRYING; forNumber(5) gives null.
   */
  public static ResultStatus forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_STATUS;
      case 1: return SUCCESS;
      case 2: return REJECTION;
      case 3: return PENDING;
      case 4: return RETRYING;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ResultStatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ResultStatus> internalValueMap =
        new Internal.EnumLiteMap<ResultStatus>() {
          @Override
          public ResultStatus findValueByNumber(int number) {
            return ResultStatus.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return ResultStatusVerifier.instance;
  }

  private static final class ResultStatusVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new ResultStatusVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for 0 to 4.
      return ResultStatus.forNumber(number) != null;
    }
  }

  /**
   * Set by the constructor; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private ResultStatus(int value) {
    this.value = value;
  }

}
