/*
 * Declares, for Retrofit, every cloud API call the app makes. SyncRestApiClientFactory turns it
 * into a client whose base address always ends in a slash, so each relative path here, written
 * without a leading slash, is appended to that address, path prefix included. Bodies go through
 * the kotlinx Json converter, and a signed client adds the Authorization header to every call. A
 * suspend method returning Response does not throw on an HTTP error status: callers read
 * isSuccessful, and body() is null on failure. Methods returning Call do nothing until execute,
 * which blocks its thread, or enqueue.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.synchronization.api.models.MobileDevice
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugeToken
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoChannelTokenList
import com.server.auditor.ssh.client.synchronization.api.models.user.CentrifugoClientId
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpChallengeRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpChallengeResponse
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpLoginRequest
import com.server.auditor.ssh.client.synchronization.api.models.srp.SrpLoginResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.StorePublicKeyRequestBody
import com.server.auditor.ssh.client.synchronization.api.models.ProTrialExtensionResponse
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleDeviceItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.StaleMemberItemWithMeta
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListPendingInvitesResponse
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListTeamMembersResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CellPhoneModel
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyPayload
import com.server.auditor.ssh.client.synchronization.api.models.user.TrialResponse
import retrofit2.Call
import retrofit2.http.Query
import com.server.auditor.ssh.client.ui.vaults.data.RequestPersonalVaultApiResponse
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiResponse
import com.server.auditor.ssh.client.ui.vaults.data.VaultsApiResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignedSessionLogFileChunkResponse
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The cloud service's REST API, as the app calls it. */
interface SyncRestInterface {

    /**
     * Opens the SRP exchange; in SRP the server's challenge comes before the client's proof, so
     * this call precedes loginWithSrp.
     */
    @POST("api/v1/auth/srp/challenge/")
    suspend fun requestSrpChallenge(@Body request: SrpChallengeRequest): Response<SrpChallengeResponse>

    /**
     * Second SRP step; a rejected proof comes back as a non-2xx Response, not as an exception.
     */
    @POST("api/v1/auth/srp/login/")
    suspend fun loginWithSrp(@Body request: SrpLoginRequest): Response<SrpLoginResponse>

    /**
     * With Response<Unit> the body is dropped, so only the status tells the caller whether the
     * reset was accepted.
     */
    @POST("api/v1/auth/reset-password/")
    suspend fun resetPassword(@Body request: com.server.auditor.ssh.client.synchronization.api.models.user.ResetPasswordRequestModel): Response<Unit>

    /**
     * Posts the address to check; getSsoDomainRedirectUri sends the same CheckEmailRequest body
     * type.
     */
    @POST("api/v1/auth/check-email/")
    suspend fun checkEmail(@Body request: com.server.auditor.ssh.client.synchronization.api.models.srp.CheckEmailRequest): Response<com.server.auditor.ssh.client.synchronization.api.models.srp.CheckEmailResponse>

    /**
     * Reuses CheckEmailRequest and decodes the answer as the SSO domain's redirect address.
     */
    @POST("api/v1/auth/sso/domain/redirect-uri/")
    suspend fun getSsoDomainRedirectUri(@Body request: com.server.auditor.ssh.client.synchronization.api.models.srp.CheckEmailRequest): Response<com.server.auditor.ssh.client.synchronization.api.models.sso.SsoDomainRedirectUriResponse>

    @POST("api/v1/auth/signup/email-code/")
    suspend fun triggerSendEmailCode(@Body request: com.server.auditor.ssh.client.ui.auth.signup.data.TriggerSendEmailCodeRequest): Response<Unit>

    /**
     * SRP sign-up returns no body, so a caller learns only whether the status is 2xx.
     */
    @POST("api/v1/auth/srp/signup/")
    suspend fun signUpWithSrp(@Body request: com.server.auditor.ssh.client.synchronization.api.models.srp.SrpSignUpRequest): Response<Unit>

    /**
     * There is no parameter here, so the account is identified only by what the client itself
     * sends, such as a signed client's Authorization header.
     */
    @GET("api/v1/account/bulk/")
    suspend fun requestBulkAccount(): Response<BulkAccountResponse>

    /** One bulk sync of the vault's objects: sends the local changes, answers with the remote ones. */
    @POST("api/v1/terminal/bulk/")
    suspend fun postBulk(@Body bulk: BulkModelFullData): Response<BulkModelFullData>

    /**
     * Decodes a JSON array into List<MobileDevice>; an empty array gives an empty list.
     */
    @GET("api/v1/account/devices/")
    suspend fun obtainUserActiveDevices(): Response<List<MobileDevice>>

    /**
     * PUT of one MobileDevice; the answer is decoded into a MobileDevice too.
     */
    @PUT("api/v1/account/device/")
    suspend fun putDeviceActivationStatus(@Body device: MobileDevice): Response<MobileDevice>

    /**
     * POST with no body; only the status reports whether the request was taken.
     */
    @POST("api/v1/account/email/confirm/")
    suspend fun requestEmailConfirmation(): Response<Unit>

    /**
     * Nothing converts this raw body, so the caller reads the bytes and must close the
     * ResponseBody. userId fills the path segment, so 42 gives api/v1/account/avatar/42/.
     */
    @GET("api/v1/account/avatar/{userId}/")
    suspend fun requestUserAvatar(@Path("userId") userId: Int): Response<ResponseBody>

    /**
     * Gets a connection token for the Centrifugo realtime service; requestPrivateSubscriptionToken
     * then needs a CentrifugoClientId.
     */
    @POST("api/v1/realtime/token/")
    suspend fun requestCentrifugoToken(): Response<CentrifugeToken>

    /**
     * Sends the realtime client id and gets back a CentrifugoChannelTokenList for the private
     * channels.
     */
    @POST("api/v1/realtime/channels/")
    suspend fun requestPrivateSubscriptionToken(@Body clientId: CentrifugoClientId): Response<CentrifugoChannelTokenList>

    /**
     * Uploads a public key; with Unit as the result, success is read from the status alone.
     */
    @POST("api/v1/team/public-key/")
    suspend fun storePublicKey(@Body body: StorePublicKeyRequestBody): Response<Unit>

    /**
     * Decodes the team's public keys as TeamPublicKeysByDevices.
     */
    @GET("api/v1/team/public-keys/")
    suspend fun requestTeamPublicKeys(): Response<com.server.auditor.ssh.client.synchronization.api.models.user.TeamPublicKeysByDevices>

    /**
     * Posts a TerminalShellAssistRequest and decodes the answer as TerminalShellAssistResponse.
     */
    @POST("api/v1/assist/shell/")
    suspend fun requestTerminalShellAssist(@Body request: TerminalShellAssistRequest): Response<TerminalShellAssistResponse>

    @POST("api/v1/promo/backup-and-sync/")
    suspend fun sendBackUpAndSyncPromoEmail(): Response<Unit>
    @POST("api/v1/survey/")
    suspend fun postCustomerSurveyInteractionData(@Body payload: CustomerSurveyPayload): Response<Unit>

    @POST("api/v1/subscription/upgrade/")
    suspend fun requestSubscriptionUpgrade(): Response<Unit>

    /**
     * The extended trial comes back as ProTrialExtensionResponse; a failure gives a null body.
     */
    @POST("api/v1/subscription/trial/extend/")
    suspend fun requestProTrialExtension(): Response<ProTrialExtensionResponse>

    /**
     * Starts an individual trial and returns TrialResponse; createTeamTrial is the team
     * counterpart.
     */
    @POST("api/v1/subscription/trial/")
    suspend fun requestIndividualTrialSubscription(): Response<TrialResponse>

    /** Creates the account's team on a team trial; the answer holds the trial, the account and the team. */
    @POST("api/v1/subscription/team-trial/")
    suspend fun createTeamTrial(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.user.CreateTeamTrialRequest,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.user.CreateATeamResponse>

    /** Whether the account's linked GitHub account holds the Student Developer Pack. */
    @POST("api/v1/subscription/github-student/")
    suspend fun checkGitHubStudentOffer(): Response<com.server.auditor.ssh.client.synchronization.api.models.GitHubStudentCheckResponse>

    /** Hands a store purchase's token to the cloud, which checks it with the store. */
    @POST("api/v1/subscription/google-play/")
    suspend fun acknowledgeStoreSubscription(@Body purchase: Map<String, String>): Response<Unit>

    /**
     * Registers two-factor auth through Authy for the given cell phone; only the status comes
     * back.
     */
    @POST("api/v1/account/2fa/authy/")
    suspend fun register2faByAuthy(@Body cellPhone: CellPhoneModel): Response<Unit>

    /** A new authenticator-app secret for the account, turned on by enableTwoFactorAuth with its code. */
    @POST("api/v1/account/2fa/totp/")
    suspend fun registerTotp(): Response<com.server.auditor.ssh.client.synchronization.api.models.RegisterTOTPResponse>

    /**
     * enableTwoFactorAuth and disableTwoFactorAuth share the TwoFactorAuthRequest body type, and
     * both return the status only.
     */
    @POST("api/v1/account/2fa/enable/")
    suspend fun enableTwoFactorAuth(@Body request: com.server.auditor.ssh.client.synchronization.api.models.user.TwoFactorAuthRequest): Response<Unit>

    @POST("api/v1/account/2fa/disable/")
    suspend fun disableTwoFactorAuth(@Body request: com.server.auditor.ssh.client.synchronization.api.models.user.TwoFactorAuthRequest): Response<Unit>

    /**
     * Even here, on a signed client a 401 still posts UnauthorizedApiResponseEvent through the
     * factory's interceptor.
     */
    @POST("api/v1/account/logout/")
    suspend fun logout(): Response<Unit>

    /**
     * PUT with LogoutServiceWatchRequest, whose is_enabled flag turns the service watch on or off.
     */
    @PUT("api/v1/account/service-watch/")
    suspend fun updateServiceWatch(@Body request: LogoutServiceWatchRequest): Response<Unit>

    /**
     * Returns a newly made crypto spec, decoded as CryptoSpecResponse.
     */
    @POST("api/v1/crypto/regenerate/")
    suspend fun regenerateCryptoSpec(): Response<com.server.auditor.ssh.client.synchronization.api.models.changepassword.CryptoSpecResponse>

    /**
     * Posts ChangePasswordRequest for status only; authDevicePassword sends the same body type to
     * the device sub-path but gets an AuthDevicePasswordResponse.
     */
    @POST("api/v1/account/change-password/")
    suspend fun changePassword(@Body request: com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordRequest): Response<Unit>

    @POST("api/v1/account/change-password/device/")
    suspend fun authDevicePassword(@Body request: com.server.auditor.ssh.client.synchronization.api.models.changepassword.ChangePasswordRequest): Response<com.server.auditor.ssh.client.synchronization.api.models.changepassword.AuthDevicePasswordResponse>

    /**
     * Suspend form of the personal key set GET; requestMyEncryptedKeySet calls the same path as a
     * Call.
     */
    @GET("api/v1/crypto/personal-key-set/")
    suspend fun fetchMyEncryptedKeySet(): Response<EncryptedPersonalKeySet>

    /**
     * Same GET as fetchMyEncryptedKeySet, but as a Call it runs only on execute (blocking) or
     * enqueue (callback), so it suits code outside coroutines.
     */
    @GET("api/v1/crypto/personal-key-set/")
    fun requestMyEncryptedKeySet(): Call<EncryptedPersonalKeySet>

    /**
     * Posts the key set and decodes the answer as an EncryptedPersonalKeySet; being a Call, it
     * runs only once executed or enqueued.
     */
    @POST("api/v1/crypto/personal-key-set/")
    fun postMyEncryptedKeySet(@Body keySet: EncryptedPersonalKeySet): Call<EncryptedPersonalKeySet>

    /**
     * Decodes the team key for this member; salt and hmac_salt are null when the JSON leaves them
     * out.
     */
    @GET("api/v1/crypto/team-key/")
    fun requestMyEncryptedEncryptionKey(): Call<EncryptedEncryptionKey>

    /**
     * encrypted_with in NewEncryptedEncryptionKey is a public key's numeric id, not the key text;
     * this is the Call form of postNewEncryptedEncryptionKeyWithResponse.
     */
    @POST("api/v1/crypto/team-key/")
    fun postNewEncryptedEncryptionKey(@Body key: NewEncryptedEncryptionKey): Call<EncryptedEncryptionKey>

    /**
     * Suspend twin of postNewEncryptedEncryptionKey on the same path, for coroutine callers that
     * read the status and body together.
     */
    @POST("api/v1/crypto/team-key/")
    suspend fun postNewEncryptedEncryptionKeyWithResponse(@Body key: NewEncryptedEncryptionKey): Response<EncryptedEncryptionKey>

    /**
     * Paged by query, for example offset 40 and limit 20 sends offset=40&limit=20, asking for the
     * third page of 20.
     */
    @GET("api/v1/crypto/stale-devices/")
    suspend fun requestNotUpdatedDevices(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<StaleDeviceItemWithMeta>

    /**
     * Pages stale members the same way as requestNotUpdatedDevices, with offset before limit among
     * the arguments.
     */
    @GET("api/v1/crypto/stale-members/")
    suspend fun requestNotUpdatedMembers(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<StaleMemberItemWithMeta>

    /**
     * Here limit comes before offset; the query names, not the positions, build the URL, so
     * callers passing positional arguments must keep this order.
     */
    @GET("api/v1/team/invitations/")
    suspend fun listPendingTeamInvitations(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<ListPendingInvitesResponse>

    /**
     * Posts an invite and decodes the answer as a TeamMemberInvite as well.
     */
    @POST("api/v1/team/invitations/")
    suspend fun inviteTeamMember(@Body invite: TeamMemberInvite): Response<TeamMemberInvite>

    /**
     * Offset then limit, the order of the stale-item calls, not of listPendingTeamInvitations.
     */
    @GET("api/v1/team/members/")
    suspend fun listTeamMembers(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<ListTeamMembersResponse>
    /**
     * Lists the vaults as VaultsApiResponse; the personal vault has its own GET and PUT below.
     */
    @GET("api/v1/vaults/")
    suspend fun requestVaults(): Response<VaultsApiResponse>

    @GET("api/v1/vaults/personal/")
    suspend fun requestPersonalVault(): Response<RequestPersonalVaultApiResponse>

    /**
     * Its request and response types differ from updateVault's, which addresses a vault by id.
     */
    @PUT("api/v1/vaults/personal/")
    suspend fun updatePersonalVault(@Body request: UpdatePersonalVaultApiRequest): Response<UpdatePersonalVaultApiResponse>

    /**
     * vaultId fills the path, so 7 gives api/v1/vaults/7/; the body is UpdateVaultApiRequest.
     */
    @PUT("api/v1/vaults/{id}/")
    suspend fun updateVault(
        @Path("id") vaultId: Long,
        @Body request: com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
    ): Response<com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiResponse>
    /**
     * Starts a session log upload. presignSessionLogFileChunk and completeSessionLogFileUpload
     * then take a numeric id in their paths, with the chunk uploads done between them.
     */
    @POST("api/v1/logs/sessions/")
    suspend fun initiateSessionLogFileUpload(@Body request: InitiateSessionLogFileUploadRequest): Response<SessionLogItemApiModel>

    /**
     * Asks for an upload address for one chunk of upload sessionId; that address is what
     * uploadSessionLogFileChunkContent takes as url.
     */
    @POST("api/v1/logs/sessions/{id}/presign/")
    suspend fun presignSessionLogFileChunk(@Path("id") sessionId: Long, @Body request: PresignSessionLogFileChunkRequest): Response<PresignedSessionLogFileChunkResponse>

    /** Uploads one chunk to the address the presign gave; that address carries its own authorisation. */
    @PUT
    suspend fun uploadSessionLogFileChunkContent(
        @Header("x-amz-checksum-sha256") checksum: String,
        @Url url: String,
        @Body content: RequestBody
    ): Response<Unit>

    /**
     * Closes the upload after its chunks are sent; uploadId fills the path.
     */
    @POST("api/v1/logs/sessions/{id}/complete/")
    suspend fun completeSessionLogFileUpload(@Path("id") uploadId: Long, @Body request: CompleteSessionLogFileUploadRequest): Response<CompleteSessionLogFileUploadResponse>

    /** The account's in-app messages (the notifications list). */
    @GET("api/v1/account/in-app-messages/")
    suspend fun listInAppMessages(): Response<List<com.server.auditor.ssh.client.navigation.InAppMessageResponse>>

    /**
     * DELETE with the message id in the path; only the status counts.
     */
    @retrofit2.http.DELETE("api/v1/account/in-app-messages/{id}/")
    suspend fun dismissInAppMessage(@Path("id") id: Int): Response<Unit>

    /** Sends the device's connection history; the answer holds the account's history since the posted revision. */
    @POST("api/v1/history/connections/")
    suspend fun postHistoryConnections(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.history.PostHistoryConnectionsRequest,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.history.PostHistoryConnectionsResponse>
    /** A security token for a change of the account (its email), given the hash of the account's password. */
    @POST("api/v1/auth/security-token/")
    suspend fun obtainSecurityToken(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.newcrypto.ObtainSecurityTokenRequest,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.newcrypto.ObtainSecurityTokenResponse>

    /** Changes the account's email (its username) with a security token and, when two-factor auth is on, its code. */
    @POST("api/v1/account/change-email/")
    suspend fun changeEmail(@Body request: com.server.auditor.ssh.client.synchronization.api.models.user.ChangeEmailRequest): Response<Unit>
    // newcrypto: the encryption migration's email code.
    @POST("api/v1/crypto/migration-code/")
    suspend fun requestNewCryptoCode(): Response<com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo.CodeResponse>
    // newcrypto: the encryption migration (salt, security token, the move, the forgot-password way).
    @GET("api/v1/crypto/migration/salt/")
    suspend fun requestMigrationSalt(): Response<app.sync.SrpSaltRepository.SaltResponse>

    /**
     * Posts the token request and decodes a TokenResponse; both types are nested in
     * MigrationSecurityTokenApiRepository.
     */
    @POST("api/v1/crypto/migration/security-token/")
    suspend fun obtainMigrationSecurityToken(
        @Body request: com.server.auditor.ssh.client.repositories.auth.MigrationSecurityTokenApiRepository.TokenRequest,
    ): Response<com.server.auditor.ssh.client.repositories.auth.MigrationSecurityTokenApiRepository.TokenResponse>

    /**
     * Posts the old-password SRP migration request; the answer is status only, so a 2xx is the
     * sole sign that the move succeeded.
     */
    @POST("api/v1/crypto/migration/")
    suspend fun migrateToNewCrypto(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.srp.SrpMigrationOldPasswordRequest,
    ): Response<Unit>

    /**
     * Posts a DevicePasswordRecoveryRequest and decodes DevicePasswordRecoveryResponse; a failure
     * gives a null body.
     */
    @POST("api/v1/crypto/migration/password-recovery/")
    suspend fun recoverDevicePassword(
        @Body request: com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryRequest,
    ): Response<com.server.auditor.ssh.client.synchronization.api.models.password.DevicePasswordRecoveryResponse>
}
