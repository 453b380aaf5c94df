package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TeamResponses$GenericSSOTeamMemberJoinResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ACTION_RESPONSE_FIELD_NUMBER = 1;
    public static final int ERROR_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int SIGNUP_RESPONSE_FIELD_NUMBER = 2;
    private static final TeamResponses$GenericSSOTeamMemberJoinResponse DEFAULT_INSTANCE = new TeamResponses$GenericSSOTeamMemberJoinResponse();
    // Value of the oneof field selected by responseCase_ (0 means none is set)
    private Object response_;
    private int responseCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(TeamResponses$GenericSSOTeamMemberJoinResponse.class, DEFAULT_INSTANCE);
    }

    public Responses$EmptyResponse getActionResponse() {
        if (this.responseCase_ != 1) {
            return Responses$EmptyResponse.getDefaultInstance();
        }
        return (Responses$EmptyResponse) this.response_;
    }

    public Responses$GenericErrorResponse getError() {
        if (this.responseCase_ != 3) {
            return Responses$GenericErrorResponse.getDefaultInstance();
        }
        return (Responses$GenericErrorResponse) this.response_;
    }

    public SignupResponseType getSignupResponse() {
        if (this.responseCase_ != 2) {
            return SignupResponseType.SIGNUP_UNKNOWN;
        }
        SignupResponseType result = SignupResponseType.forNumber((Integer) this.response_);
        return result == null ? SignupResponseType.UNRECOGNIZED : result;
    }

    public int getSignupResponseValue() {
        if (this.responseCase_ != 2) {
            return 0;
        }
        return (Integer) this.response_;
    }

    public JoinResponseCase getResponseCase() {
        return JoinResponseCase.forNumber(this.responseCase_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodType, Object arg0, Object arg1) {
        switch (methodType) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamResponses$GenericSSOTeamMemberJoinResponse();
            case NEW_BUILDER:
                return new JoinResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"response_", "responseCase_", Responses$EmptyResponse.class, Responses$GenericErrorResponse.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002?\u0000\u0003<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TeamResponses$GenericSSOTeamMemberJoinResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class JoinResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private JoinResponseBuilder() {
            super(TeamResponses$GenericSSOTeamMemberJoinResponse.defaultInstance());
        }
    }

    public static JoinResponseBuilder newBuilder() {
        return (JoinResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static JoinResponseBuilder newBuilder(TeamResponses$GenericSSOTeamMemberJoinResponse prototype) {
        return (JoinResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(InputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(CodedInputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberJoinResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private TeamResponses$GenericSSOTeamMemberJoinResponse() {
    }

    static TeamResponses$GenericSSOTeamMemberJoinResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TeamResponses$GenericSSOTeamMemberJoinResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearResponse() {
        this.responseCase_ = 0;
        this.response_ = null;
    }

    public boolean hasActionResponse() {
        return this.responseCase_ == 1;
    }

    private void setActionResponse(Responses$EmptyResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 1;
    }

    private void mergeActionResponse(Responses$EmptyResponse value) {
        value.getClass();
        if (this.responseCase_ != 1 || this.response_ == Responses$EmptyResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = ((Responses$EmptyResponse.EmptyResponseBuilder) Responses$EmptyResponse.newBuilder((Responses$EmptyResponse) this.response_).mergeFrom(value)).c0();
        }
        this.responseCase_ = 1;
    }

    private void clearActionResponse() {
        if (this.responseCase_ == 1) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasSignupResponse() {
        return this.responseCase_ == 2;
    }

    private void setSignupResponse(SignupResponseType value) {
        this.response_ = value.getNumber();
        this.responseCase_ = 2;
    }

    private void setSignupResponseValue(int value) {
        this.responseCase_ = 2;
        this.response_ = value;
    }

    private void clearSignupResponse() {
        if (this.responseCase_ == 2) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasError() {
        return this.responseCase_ == 3;
    }

    private void setError(Responses$GenericErrorResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 3;
    }

    private void mergeError(Responses$GenericErrorResponse value) {
        value.getClass();
        if (this.responseCase_ != 3 || this.response_ == Responses$GenericErrorResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = ((Responses$GenericErrorResponse.GenericErrorResponseBuilder) Responses$GenericErrorResponse.newBuilder((Responses$GenericErrorResponse) this.response_).mergeFrom(value)).c0();
        }
        this.responseCase_ = 3;
    }

    private void clearError() {
        if (this.responseCase_ == 3) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public enum JoinResponseCase {
        ACTION_RESPONSE(1),
        SIGNUP_RESPONSE(2),
        ERROR(3),
        RESPONSE_NOT_SET(0);
        
        private final int value;

        JoinResponseCase(int value) {
            this.value = value;
        }

        public static JoinResponseCase forNumber(int value) {
            if (value == 0) {
                return RESPONSE_NOT_SET;
            }
            if (value == 1) {
                return ACTION_RESPONSE;
            }
            if (value == 2) {
                return SIGNUP_RESPONSE;
            }
            if (value != 3) {
                return null;
            }
            return ERROR;
        }

        @Deprecated
        public static JoinResponseCase valueOf(int value) {
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }
    }
}
