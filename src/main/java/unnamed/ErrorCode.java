/*
 * Maps auth error numbers 0 to 16 to enum constants and back in the EnumLite form protobuf-lite
 * expects. forNumber is the single lookup: valueOf, the value map and the verifier all delegate to
 * it. So numbers outside 0 to 16 give null or false everywhere. UNRECOGNIZED has no number of its
 * own.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * <pre>
 **
 * Auth protocol result errors.
 * </pre>
 */
public enum ErrorCode
    implements Internal.EnumLite {
  UNKNOWN(0),
  INVALID_ARGUMENT(1),
  UNAUTHENTICATED(2),
  OTP_TOKEN_REQUIRED(3),
  THROTTLED(4),
  DELETION_IS_SCHEDULED(5),
  APP_OUTDATED(6),
  NOT_MIGRATED(7),
  INVALID_PROOF(8),
  INVALID_PUBLIC_DATA(9),
  OTP_TOKEN_ERROR(10),
  INACTIVE_TRIAL(11),
  LOGIN_APPROVE_REQUIRED(12),
  LOGIN_BLOCKED_BY_USER(13),
  NO_TEAM_SSO_ASSOCIATED_WITH_DOMAIN(14),
  TEAM_SSO_REQUIRED(15),
  TEAM_SSO_UNAVAILABLE_FOR_USER(16),
  /**
   * Holds -1, yet forNumber(-1) returns null rather than this constant, and getNumber throws for
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Compile-time int constants matching each constant's number, usable as case labels when
   * switching on raw numbers.
   */
  public static final int UNKNOWN_VALUE = 0;
  public static final int INVALID_ARGUMENT_VALUE = 1;
  public static final int UNAUTHENTICATED_VALUE = 2;
  public static final int OTP_TOKEN_REQUIRED_VALUE = 3;
  public static final int THROTTLED_VALUE = 4;
  public static final int DELETION_IS_SCHEDULED_VALUE = 5;
  public static final int APP_OUTDATED_VALUE = 6;
  public static final int NOT_MIGRATED_VALUE = 7;
  public static final int INVALID_PROOF_VALUE = 8;
  public static final int INVALID_PUBLIC_DATA_VALUE = 9;
  public static final int OTP_TOKEN_ERROR_VALUE = 10;
  public static final int INACTIVE_TRIAL_VALUE = 11;
  public static final int LOGIN_APPROVE_REQUIRED_VALUE = 12;
  public static final int LOGIN_BLOCKED_BY_USER_VALUE = 13;
  public static final int NO_TEAM_SSO_ASSOCIATED_WITH_DOMAIN_VALUE = 14;
  public static final int TEAM_SSO_REQUIRED_VALUE = 15;
  public static final int TEAM_SSO_UNAVAILABLE_FOR_USER_VALUE = 16;


  @Override
  public final int getNumber() {
    // Callers holding UNRECOGNIZED get IllegalArgumentException instead of -1.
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
  public static ErrorCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number not listed gives null; forNumber(17) and forNumber(-1) both return null, so callers
   * must check for null.
   */
  public static ErrorCode forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return INVALID_ARGUMENT;
      case 2: return UNAUTHENTICATED;
      case 3: return OTP_TOKEN_REQUIRED;
      case 4: return THROTTLED;
      case 5: return DELETION_IS_SCHEDULED;
      case 6: return APP_OUTDATED;
      case 7: return NOT_MIGRATED;
      case 8: return INVALID_PROOF;
      case 9: return INVALID_PUBLIC_DATA;
      case 10: return OTP_TOKEN_ERROR;
      case 11: return INACTIVE_TRIAL;
      case 12: return LOGIN_APPROVE_REQUIRED;
      case 13: return LOGIN_BLOCKED_BY_USER;
      case 14: return NO_TEAM_SSO_ASSOCIATED_WITH_DOMAIN;
      case 15: return TEAM_SSO_REQUIRED;
      case 16: return TEAM_SSO_UNAVAILABLE_FOR_USER;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ErrorCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Number-to-constant lookup for protobuf code; it answers exactly as forNumber does.
   */
  private static final Internal.EnumLiteMap<
      ErrorCode> internalValueMap =
        new Internal.EnumLiteMap<ErrorCode>() {
          @Override
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return ErrorCodeVerifier.instance;
  }

  private static final class ErrorCodeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new ErrorCodeVerifier();
    @Override
    public boolean isInRange(int number) {
      // isInRange(16) is true and isInRange(17) is false, since it only tests whether forNumber
      // finds a constant.
      return ErrorCode.forNumber(number) != null;
    }
  }

  /**
   * The number given to the constructor; -1 for UNRECOGNIZED, never exposed through getNumber.
   */
  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

}
