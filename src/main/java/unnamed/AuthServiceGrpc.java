/*
 * Describes three bidirectional-streaming gRPC methods of the AuthService service and opens client
 * calls to them. Each static getter builds its MethodDescriptor on first use and caches it in a
 * volatile field. The full method name is prefixed by SERVICE_NAME, and the protobuf-lite
 * marshallers are made from the request and response default instances. newStub wraps a Channel in
 * an AuthServiceStub. Each of its three call methods fetches the matching descriptor and passes a
 * new call, with the caller's response observer, to ClientCalls.asyncBidiStreamingCall. The
 * getters can be called in any order; concurrent first calls are serialized on the class lock, so
 * one descriptor is stored per method.
 */
package unnamed;

import io.grpc.MethodDescriptor;

public abstract class AuthServiceGrpc {

  /**
   * Service prefix given to generateFullMethodName, so the methods become
   * AuthService/GetSecurityToken, AuthService/Login_V2 and AuthService/SignUp; changing it changes
   * the path of every call.
   */
  public static final String SERVICE_NAME = "AuthService";

  // Lazily created method descriptors, one per RPC.
  private static volatile MethodDescriptor<Requests.GenericSecurityTokenRequest,
      Responses.GenericSecurityTokenResponse> securityTokenMethod;

  /**
   * Returns the cached GetSecurityToken descriptor, building it once with double-checked locking
   * on the volatile field.
   */
  public static MethodDescriptor<Requests.GenericSecurityTokenRequest,
      Responses.GenericSecurityTokenResponse> getSecurityTokenMethod() {
    // The local holds what was read, so when the descriptor already exists the volatile field is
    // read once and no lock is taken.
    MethodDescriptor<Requests.GenericSecurityTokenRequest, Responses.GenericSecurityTokenResponse> getSecurityTokenMethod;
    if ((getSecurityTokenMethod = AuthServiceGrpc.securityTokenMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        // Re-read under the lock: another thread may have stored the descriptor between the
        // unlocked check and taking the lock, and building again would replace the published
        // instance.
        if ((getSecurityTokenMethod = AuthServiceGrpc.securityTokenMethod) == null) {
          // Field and local are assigned in one expression, so the caller gets exactly the
          // instance that was published.
          AuthServiceGrpc.securityTokenMethod = getSecurityTokenMethod =
              MethodDescriptor.<Requests.GenericSecurityTokenRequest, Responses.GenericSecurityTokenResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetSecurityToken"))
              .e(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Requests.GenericSecurityTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Responses.GenericSecurityTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSecurityTokenMethod;
  }

  private static volatile MethodDescriptor<Requests.GenericLoginRequest,
      Responses.GenericLoginResponseV2> loginMethod;

  /**
   * Same double-checked pattern, caching in loginMethod; the wire name is Login_V2 while the
   * response type is GenericLoginResponseV2.
   */
  public static MethodDescriptor<Requests.GenericLoginRequest,
      Responses.GenericLoginResponseV2> getLoginV2Method() {
    MethodDescriptor<Requests.GenericLoginRequest, Responses.GenericLoginResponseV2> getLoginV2Method;
    if ((getLoginV2Method = AuthServiceGrpc.loginMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getLoginV2Method = AuthServiceGrpc.loginMethod) == null) {
          AuthServiceGrpc.loginMethod = getLoginV2Method =
              MethodDescriptor.<Requests.GenericLoginRequest, Responses.GenericLoginResponseV2>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Login_V2"))
              .e(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Requests.GenericLoginRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Responses.GenericLoginResponseV2.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginV2Method;
  }

  private static volatile MethodDescriptor<Requests.GenericSignUpRequest,
      Responses.GenericSignUpResponse> signUpMethod;

  /**
   * Same double-checked pattern for SignUp, caching in signUpMethod.
   */
  public static MethodDescriptor<Requests.GenericSignUpRequest,
      Responses.GenericSignUpResponse> getSignUpMethod() {
    MethodDescriptor<Requests.GenericSignUpRequest, Responses.GenericSignUpResponse> getSignUpMethod;
    if ((getSignUpMethod = AuthServiceGrpc.signUpMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getSignUpMethod = AuthServiceGrpc.signUpMethod) == null) {
          AuthServiceGrpc.signUpMethod = getSignUpMethod =
              MethodDescriptor.<Requests.GenericSignUpRequest, Responses.GenericSignUpResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SignUp"))
              .e(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Requests.GenericSignUpRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Responses.GenericSignUpResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSignUpMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AuthServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory's a(...) builds an AuthServiceStub from a channel and call options; it
    // is passed with the channel to AbstractAsyncStub.newStub.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.a_2<AuthServiceStub>() {
          @Override
          public AuthServiceStub a(io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new AuthServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Stub whose call methods each start one bidirectional stream; the private constructor means
   * instances come only from newStub or from the a(...) override below.
   */
  public static final class AuthServiceStub extends io.grpc.stub.AbstractAsyncStub<AuthServiceStub> {
    private AuthServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new AuthServiceStub for the given channel and options; the class is final, so it
     * is never a subclass.
     */
    @Override
    protected AuthServiceStub a(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AuthServiceStub(channel, callOptions);
    }

    /**
     * Fetches the descriptor (building it on first use), opens a new call on it, and lets
     * ClientCalls.asyncBidiStreamingCall start the stream, delivering server messages to
     * responseObserver and returning the request side.
     */
    public mr.f_2<Requests.GenericSecurityTokenRequest> securityToken(
        mr.f_2<Responses.GenericSecurityTokenResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          c().newCall(getSecurityTokenMethod(), b()), responseObserver);
    }

    /**
     * Same flow as securityToken, for Login_V2.
     */
    public mr.f_2<Requests.GenericLoginRequest> loginV2(
        mr.f_2<Responses.GenericLoginResponseV2> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          c().newCall(getLoginV2Method(), b()), responseObserver);
    }

    /**
     * Same flow as securityToken, for SignUp.
     */
    public mr.f_2<Requests.GenericSignUpRequest> signUp(
        mr.f_2<Responses.GenericSignUpResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          c().newCall(getSignUpMethod(), b()), responseObserver);
    }
  }

}
