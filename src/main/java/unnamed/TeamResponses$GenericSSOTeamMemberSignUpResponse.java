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

public final class TeamResponses$GenericSSOTeamMemberSignUpResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 3;
    public static final int FINAL_RESPONSE_FIELD_NUMBER = 2;
    public static final int INITIAL_RESPONSE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final TeamResponses$GenericSSOTeamMemberSignUpResponse DEFAULT_INSTANCE = new TeamResponses$GenericSSOTeamMemberSignUpResponse();
    // Value of the oneof field selected by responseCase_ (0 means none is set)
    private Object response_;
    private int responseCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(TeamResponses$GenericSSOTeamMemberSignUpResponse.class, DEFAULT_INSTANCE);
    }

    public Responses$InitialSignUpResponse getInitialResponse() {
        if (this.responseCase_ != 1) {
            return Responses$InitialSignUpResponse.getDefaultInstance();
        }
        return (Responses$InitialSignUpResponse) this.response_;
    }

    public Responses$EmptyResponse getFinalResponse() {
        if (this.responseCase_ != 2) {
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

    public SSOSignUpResponseCase getResponseCase() {
        return SSOSignUpResponseCase.forNumber(this.responseCase_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodType, Object arg0, Object arg1) {
        switch (methodType) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamResponses$GenericSSOTeamMemberSignUpResponse();
            case NEW_BUILDER:
                return new SSOSignUpResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"response_", "responseCase_", Responses$InitialSignUpResponse.class, Responses$EmptyResponse.class, Responses$GenericErrorResponse.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TeamResponses$GenericSSOTeamMemberSignUpResponse.class) {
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

    public static final class SSOSignUpResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private SSOSignUpResponseBuilder() {
            super(TeamResponses$GenericSSOTeamMemberSignUpResponse.defaultInstance());
        }
    }

    public static SSOSignUpResponseBuilder newBuilder() {
        return (SSOSignUpResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SSOSignUpResponseBuilder newBuilder(TeamResponses$GenericSSOTeamMemberSignUpResponse prototype) {
        return (SSOSignUpResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(InputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(CodedInputStream input) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (TeamResponses$GenericSSOTeamMemberSignUpResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private TeamResponses$GenericSSOTeamMemberSignUpResponse() {
    }

    static TeamResponses$GenericSSOTeamMemberSignUpResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TeamResponses$GenericSSOTeamMemberSignUpResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearResponse() {
        this.responseCase_ = 0;
        this.response_ = null;
    }

    public boolean hasInitialResponse() {
        return this.responseCase_ == 1;
    }

    private void setInitialResponse(Responses$InitialSignUpResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 1;
    }

    private void mergeInitialResponse(Responses$InitialSignUpResponse value) {
        value.getClass();
        if (this.responseCase_ != 1 || this.response_ == Responses$InitialSignUpResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = ((Responses$InitialSignUpResponse.InitialSignUpResponseBuilder) Responses$InitialSignUpResponse.newBuilder((Responses$InitialSignUpResponse) this.response_).mergeFrom(value)).c0();
        }
        this.responseCase_ = 1;
    }

    private void clearInitialResponse() {
        if (this.responseCase_ == 1) {
            this.responseCase_ = 0;
            this.response_ = null;
        }
    }

    public boolean hasFinalResponse() {
        return this.responseCase_ == 2;
    }

    private void setFinalResponse(Responses$EmptyResponse value) {
        value.getClass();
        this.response_ = value;
        this.responseCase_ = 2;
    }

    private void mergeFinalResponse(Responses$EmptyResponse value) {
        value.getClass();
        if (this.responseCase_ != 2 || this.response_ == Responses$EmptyResponse.getDefaultInstance()) {
            this.response_ = value;
        } else {
            this.response_ = ((Responses$EmptyResponse.EmptyResponseBuilder) Responses$EmptyResponse.newBuilder((Responses$EmptyResponse) this.response_).mergeFrom(value)).c0();
        }
        this.responseCase_ = 2;
    }

    private void clearFinalResponse() {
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

    public enum SSOSignUpResponseCase {
        INITIAL_RESPONSE(1),
        FINAL_RESPONSE(2),
        ERROR(3),
        RESPONSE_NOT_SET(0);
        
        private final int value;

        SSOSignUpResponseCase(int value) {
            this.value = value;
        }

        public static SSOSignUpResponseCase forNumber(int value) {
            if (value == 0) {
                return RESPONSE_NOT_SET;
            }
            if (value == 1) {
                return INITIAL_RESPONSE;
            }
            if (value == 2) {
                return FINAL_RESPONSE;
            }
            if (value != 3) {
                return null;
            }
            return ERROR;
        }

        @Deprecated
        public static SSOSignUpResponseCase valueOf(int value) {
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }
    }
}
