/*
 * Converts sign-up failure numbers 0 to 5 to enum constants and back in protobuf-lite EnumLite
 * form. valueOf, the value map and the verifier all reduce to forNumber, which returns null for
 * other numbers. getNumber throws for UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * <pre>
 **
 * Auth protocol result errors:
 * </pre>
 */
public enum SignUpErrorCode
    implements Internal.EnumLite {
  /**
   * forNumber(0) returns this constant, so a zero number reads as SIGNUP_UNKNOWN rather than null.
   */
  SIGNUP_UNKNOWN(0),
  SIGNUP_INVALID_RECAPTCHA(1),
  SIGNUP_INVALID_SSO_TOKEN(2),
  SIGNUP_USER_ALREADY_EXISTS(3),
  SIGNUP_INTEGRITY_CHECK_FAILED(4),
  SIGNUP_EMAIL_VERIFICATION_FAILED(5),
  /**
   * forNumber(-1) gives null, not this constant.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int SIGNUP_UNKNOWN_VALUE = 0;
  public static final int SIGNUP_INVALID_RECAPTCHA_VALUE = 1;
  public static final int SIGNUP_INVALID_SSO_TOKEN_VALUE = 2;
  public static final int SIGNUP_USER_ALREADY_EXISTS_VALUE = 3;
  public static final int SIGNUP_INTEGRITY_CHECK_FAILED_VALUE = 4;
  public static final int SIGNUP_EMAIL_VERIFICATION_FAILED_VALUE = 5;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws rather than exposing -1.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static SignUpErrorCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * forNumber(5) gives SIGNUP_EMAIL_VERIFICATION_FAILED; forNumber(6) gives null, so callers must
   * check for null.
   */
  public static SignUpErrorCode forNumber(int value) {
    switch (value) {
      case 0: return SIGNUP_UNKNOWN;
      case 1: return SIGNUP_INVALID_RECAPTCHA;
      case 2: return SIGNUP_INVALID_SSO_TOKEN;
      case 3: return SIGNUP_USER_ALREADY_EXISTS;
      case 4: return SIGNUP_INTEGRITY_CHECK_FAILED;
      case 5: return SIGNUP_EMAIL_VERIFICATION_FAILED;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SignUpErrorCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SignUpErrorCode> internalValueMap =
        new Internal.EnumLiteMap<SignUpErrorCode>() {
          @Override
          public SignUpErrorCode findValueByNumber(int number) {
            return SignUpErrorCode.forNumber(number);
          }
        };

  public static Internal.EnumVerifier internalGetVerifier() {
    return SignUpErrorCodeVerifier.instance;
  }

  private static final class SignUpErrorCodeVerifier implements
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new SignUpErrorCodeVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly for 0 to 5.
      return SignUpErrorCode.forNumber(number) != null;
    }
  }

  /**
   * Constructor-set number; -1 only for UNRECOGNIZED.
   */
  private final int value;

  private SignUpErrorCode(int value) {
    this.value = value;
  }

}
