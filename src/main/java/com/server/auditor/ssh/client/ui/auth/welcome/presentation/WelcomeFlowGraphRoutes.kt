/*
 * Declares each route of the welcome graph as a serializable type, so a route's navigation
 * arguments are its constructor properties, encoded into the route. Data objects carry no
 * arguments. Most steps pass featureType and the authentication model on to the next route.
 */
package com.server.auditor.ssh.client.ui.auth.welcome.presentation

import com.server.auditor.ssh.client.models.account.AuthenticationModel
import kotlinx.serialization.Serializable

/**
 * The destinations of the welcome flow's sign-in and sign-up graph. featureType is the feature
 * that sent the user here; it travels along every step.
 */
sealed interface WelcomeFlowGraphRoutes {
    /** The intro the app opens with on its first start; "Get started" goes on to the sign-up chooser. */
    @Serializable
    data object WelcomeIntro : WelcomeFlowGraphRoutes

    @Serializable
    data class SignInChooser(val featureType: Int) : WelcomeFlowGraphRoutes

    /**
     * navigatedFromEmailPasswordEntry defaults to false when a caller omits it.
     */
    @Serializable
    data class SignInEnterEmail(
        val featureType: Int,
        val navigatedFromEmailPasswordEntry: Boolean = false,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignInEnterPassword(
        val featureType: Int,
        val authenticationModel: AuthenticationModel,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignInAccountNotFound(val email: String, val featureType: Int) : WelcomeFlowGraphRoutes

    /**
     * password is a ByteArray inside a data class, so the generated equals and hashCode compare it
     * by reference, not by content.
     */
    @Serializable
    data class SignInEnterVerificationCode(
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
        val featureType: Int,
    ) : WelcomeFlowGraphRoutes

    /**
     * Takes the same arguments as SignInEnterVerificationCode: the model, the password bytes and
     * featureType.
     */
    @Serializable
    data class SignInCheckEmailToVerify(
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
        val featureType: Int,
    ) : WelcomeFlowGraphRoutes

    /**
     * Shares its two arguments with ResetPasswordInstructionsSent.
     */
    @Serializable
    data class ResetPasswordGetInstructions(
        val featureType: Int,
        val authenticationModel: AuthenticationModel,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class ResetPasswordInstructionsSent(
        val featureType: Int,
        val authenticationModel: AuthenticationModel,
    ) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignUpChooser(val featureType: Int) : WelcomeFlowGraphRoutes

    @Serializable
    data class SignUpEnterEmail(val featureType: Int) : WelcomeFlowGraphRoutes

    /**
     * Holds only the email. The code entered on this step is added when moving on to
     * SignUpEnterPassword.
     */
    @Serializable
    data class SignUpCheckEmail(val email: String, val featureType: Int) : WelcomeFlowGraphRoutes

    /** isESSO: the email belongs to an enterprise that signs in through its SSO. */
    @Serializable
    data class SignUpAlreadyHaveAccount(
        val email: String,
        val isESSO: Boolean,
        val featureType: Int,
    ) : WelcomeFlowGraphRoutes

    /**
     * When reached from the code step, authenticationModel is an EmailAuthentication holding both
     * the email and the entered code.
     */
    @Serializable
    data class SignUpEnterPassword(
        val authenticationModel: AuthenticationModel,
        val featureType: Int,
    ) : WelcomeFlowGraphRoutes

    /**
     * password is a ByteArray here as well, so equality of this route compares the array by
     * reference.
     */
    @Serializable
    data class SignUpInitPersonalVault(
        val authenticationModel: AuthenticationModel,
        val password: ByteArray,
        val featureType: Int,
    ) : WelcomeFlowGraphRoutes

    /**
     * Unlike the steps before it, this route carries no featureType, only the trial length in
     * days.
     */
    @Serializable
    data class SignUpCongratulation(val trialDays: Int) : WelcomeFlowGraphRoutes

    /**
     * Argument-free destination, like WelcomeIntro and SignUpPromotePremium.
     */
    @Serializable
    data object SignUpPromoteDesktopApp : WelcomeFlowGraphRoutes

    @Serializable
    data object SignUpPromotePremium : WelcomeFlowGraphRoutes
}
