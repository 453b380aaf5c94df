/*
 * Drives a two-step sign-up exchange over a gRPC stream and reports each outcome to a SignUpView.
 * resolveSession opens the stream from the auth stub. sendInitialRequest and sendFinalRequest wrap
 * their payload in a GenericSignUpRequest envelope and hand it to the current request observer.
 * Incoming messages arrive through onResponse and are dispatched by response case: an initial
 * response passes salt and identifier to the view, a final response reports completion, and errors
 * map to view calls. onError, handleErrorCode, onUnknownResponse and onResponseNotSet share the
 * base class's handled flag, so whichever runs first reports and the rest return silently.
 */
package signup;

import kotlin.NoWhenBranchMatchedException;

import io.grpc.Metadata;
import io.grpc.Status;

import mr.f_2;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AuthServiceGrpc;
import unnamed.Requests$FinalSignUpRequest;
import unnamed.Requests$GenericSignUpRequest;
import unnamed.Requests$InitialSignUpRequest;
import unnamed.Responses$GenericSignUpResponse;
import unnamed.Responses$InitialSignUpResponse;
import unnamed.Responses$SignUpErrorResponse;
import unnamed.SignUpErrorCode;

public final class SignUpPresenter extends BasePresenter {

    /**
     * Casts each incoming stream message to the generic sign-up response; a message of any other
     * type throws ClassCastException before dispatch.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((Responses$GenericSignUpResponse) response);
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onError(Throwable throwable) {
        // getAndSet returns the old value and sets true in one atomic step, so only the first of
        // the flag-guarded error paths reaches the view, even when a stream error and a server
        // error response both arrive.
        if (getHandledFlag().getAndSet(true)) {
            return;
        }
        Status status = Status.fromThrowable(throwable);
        Metadata metadata = Status.trailersFromThrowable(throwable);
        // Structured sign-up errors travel in the trailers under the grpc-status-details-bin key;
        // this key parses that binary value back into a SignUpErrorResponse with the protobuf lite
        // marshaller.
        Metadata.Key<Responses$SignUpErrorResponse> key = Metadata.Key.of(
                "grpc-status-details-bin",
                io.grpc.protobuf.lite.ProtoLiteUtils.metadataMarshaller(Responses$SignUpErrorResponse.getDefaultInstance())
        );
        // A parsed error from the trailers takes priority over the plain status; only when the
        // trailers are absent or lack the key does the status go to the base class's handleStatus.
        if (metadata != null && metadata.containsKey(key)) {
            showSignUpError(metadata.get(key));
            return;
        }
        Intrinsics.checkNotNull(status);
        handleStatus(status);
    }

    /**
     * Routes one response by its oneof case. A null response yields a null case and is reported as
     * unknown, with the same view result as RESPONSE_NOT_SET; the default branch throws for any
     * case value not listed.
     */
    protected void handleResponse(Responses$GenericSignUpResponse response) {
        Responses$GenericSignUpResponse.ResponseCase responseCase;
        if (response != null) {
            responseCase = response.getResponseCase();
        } else {
            responseCase = null;
        }
        if (responseCase == null) {
            onUnknownResponse();
            return;
        }
        switch (responseCase) {
            case INITIAL_RESPONSE:
                Responses$InitialSignUpResponse initialResponse = response.getInitialResponse();
                Intrinsics.checkNotNullExpressionValue(initialResponse, "getInitialResponse(...)");
                handleInitialResponse(initialResponse);
                return;
            // The final and initial cases never touch the handled flag, so they still reach the
            // view after an error has already been reported.
            case FINAL_RESPONSE:
                onFinalResponse();
                return;
            case ERROR:
                Responses$SignUpErrorResponse error = response.getError();
                Intrinsics.checkNotNullExpressionValue(error, "getError(...)");
                handleErrorCode(error);
                return;
            case RESPONSE_NOT_SET:
                onResponseNotSet();
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Sends the second step carrying the verifier. If getRequestObserver returns null, the request
     * is built and then dropped without any error shown to the view.
     */
    public final void sendFinalRequest(String verifier) {
        Intrinsics.checkNotNullParameter(verifier, "verifier");
        Requests$FinalSignUpRequest.Builder finalRequest = Requests$FinalSignUpRequest.newBuilder().setVerifier(verifier);
        Requests$GenericSignUpRequest request = (Requests$GenericSignUpRequest) Requests$GenericSignUpRequest.newBuilder()
                .setFinalRequest(finalRequest).build();
        f_2 requestObserver = getRequestObserver();
        if (requestObserver != null) {
            requestObserver.c(request);
        }
    }

    public final void sendInitialRequest(String email, String firebaseToken,
                                         String reCaptchaToken,
                                         String playIntegrityToken,
                                         String emailVerificationCode,
                                         boolean disableIntegrityCheck,
                                         boolean disableRecaptcha) {

        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(reCaptchaToken, "reCaptchaToken");
        Intrinsics.checkNotNullParameter(playIntegrityToken, "playIntegrityToken");
        Intrinsics.checkNotNullParameter(emailVerificationCode, "emailVerificationCode");
        // The two disable switches are inverted into required flags: disableIntegrityCheck = true
        // with disableRecaptcha = false sends integrityRequired = false and recaptchaRequired =
        // true.
        Requests$InitialSignUpRequest.Builder initialRequest = Requests$InitialSignUpRequest.newBuilder().setEmail(email).setFirebaseToken(firebaseToken).setEmailVerificationCode(emailVerificationCode).setReCaptchaToken(reCaptchaToken).setPlayIntegrityToken(playIntegrityToken).setIntegrityRequired(!disableIntegrityCheck).setRecaptchaRequired(!disableRecaptcha);
        Requests$GenericSignUpRequest request = (Requests$GenericSignUpRequest) Requests$GenericSignUpRequest.newBuilder()
                .setInitialRequest(initialRequest).build();
        f_2 requestObserver = getRequestObserver();
        if (requestObserver != null) {
            requestObserver.c(request);
        }
    }

    /**
     * Opens the sign-up stream on the stub using the presenter's own session id from getSessionId.
     * A missing stub or a null observer from signUp both end in a generic error on the view and a
     * null result.
     */
    @Override
    protected f_2 resolveSession(String sessionId) {
        AuthServiceGrpc.AuthServiceStub authStub = getStub();
        if (authStub != null) {
            f_2 requestObserver = authStub.signUp(getSessionId());
            if (requestObserver != null) {
                return requestObserver;
            }
        }
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            view.showGenericError();
        }
        return null;
    }

    /**
     * The null checks on salt and identifier run only when a view is attached, so a null value
     * throws only then; without a view the response is ignored.
     */
    private void handleInitialResponse(Responses$InitialSignUpResponse response) {
        String salt = response.getSalt();
        String identifier = response.getIdentifier();
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            Intrinsics.checkNotNull(salt);
            Intrinsics.checkNotNull(identifier);
            view.onInitialSuccess(salt, identifier);
        }
    }

    private void onFinalResponse() {
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            view.onSignUpCompleted();
        }
    }

    /**
     * Reports a server error in two view calls: first showErrorCode with the code's toString form
     * and the message, then a code-specific method. Example: SIGNUP_USER_ALREADY_EXISTS with
     * message m gives showErrorCode of that code's string and m, then showUserExistsError(m).
     */
    private void handleErrorCode(Responses$SignUpErrorResponse errorResponse) {
        if (getHandledFlag().getAndSet(true)) {
            return;
        }
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            String code = errorResponse.getCode().toString();
            String message = errorResponse.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            view.showErrorCode(code, message);
        }
        // A null code, or any code not matched below, falls past the switch to showUnknownError,
        // whereas SIGNUP_UNKNOWN shows the generic error instead.
        SignUpErrorCode errorCode = errorResponse.getCode();
        if (errorCode != null) {
            switch (errorCode) {
                case SIGNUP_UNKNOWN: {
                    SignUpView view2 = (SignUpView) getView();
                    if (view2 != null) {
                        view2.showGenericError();
                    }
                    return;
                }
                case SIGNUP_INVALID_RECAPTCHA: {
                    SignUpView view3 = (SignUpView) getView();
                    if (view3 != null) {
                        String message2 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message2, "getMessage(...)");
                        view3.showRecaptchaError(message2);
                    }
                    return;
                }
                case SIGNUP_INVALID_SSO_TOKEN: {
                    SignUpView view4 = (SignUpView) getView();
                    if (view4 != null) {
                        String message3 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message3, "getMessage(...)");
                        view4.showSsoTokenError(message3);
                    }
                    return;
                }
                case SIGNUP_USER_ALREADY_EXISTS: {
                    SignUpView view5 = (SignUpView) getView();
                    if (view5 != null) {
                        String message4 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message4, "getMessage(...)");
                        view5.showUserExistsError(message4);
                    }
                    return;
                }
                case UNRECOGNIZED: {
                    SignUpView view6 = (SignUpView) getView();
                    if (view6 != null) {
                        String message5 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message5, "getMessage(...)");
                        view6.showUnrecognizedError(message5);
                    }
                    return;
                }
                // Integrity-check and email-verification failures both end in the same
                // showVerificationError call, so the view can tell them apart only through the
                // earlier showErrorCode.
                case SIGNUP_INTEGRITY_CHECK_FAILED: {
                    SignUpView view7 = (SignUpView) getView();
                    if (view7 != null) {
                        String message6 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message6, "getMessage(...)");
                        view7.showVerificationError(message6);
                    }
                    return;
                }
                case SIGNUP_EMAIL_VERIFICATION_FAILED: {
                    SignUpView view8 = (SignUpView) getView();
                    if (view8 != null) {
                        String message7 = errorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message7, "getMessage(...)");
                        view8.showVerificationError(message7);
                    }
                    return;
                }
                default:
                    break;
            }
        }
        SignUpView view9 = (SignUpView) getView();
        if (view9 != null) {
            view9.showUnknownError();
        }
    }

    /**
     * Reports an unknown error once, guarded by the shared handled flag; onResponseNotSet below
     * behaves identically for the RESPONSE_NOT_SET case.
     */
    private void onUnknownResponse() {
        if (getHandledFlag().getAndSet(true)) {
            return;
        }
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            view.showUnknownError();
        }
    }

    private void onResponseNotSet() {
        if (getHandledFlag().getAndSet(true)) {
            return;
        }
        SignUpView view = (SignUpView) getView();
        if (view != null) {
            view.showUnknownError();
        }
    }

    /**
     * Handles errors parsed from the trailers and sets no flag itself, relying on onError having
     * set it already. A null response or a null message falls back to the generic error.
     */
    private void showSignUpError(Responses$SignUpErrorResponse errorResponse) {
        String message = errorResponse != null ? errorResponse.getMessage() : null;
        if (message != null) {
            SignUpView view = (SignUpView) getView();
            if (view != null) {
                view.showError(message);
            }
        } else {
            SignUpView view2 = (SignUpView) getView();
            if (view2 != null) {
                view2.showGenericError();
            }
        }
    }

    /**
     * Callbacks the presenter drives for sign-up outcomes; the other view methods called above,
     * such as showGenericError, showErrorCode and showUnknownError, are inherited through
     * BaseView.
     */
    public interface SignUpView extends BasePresenter.BaseView {
        void showRecaptchaError(String str);

        void showSsoTokenError(String str);

        void showVerificationError(String str);

        /**
         * Receives salt first and identifier second, both taken from the initial response.
         */
        void onInitialSuccess(String str, String str2);

        void onSignUpCompleted();

        void showUserExistsError(String str);
    }
}
