/*
 * Exposes one method per analytics event name and keeps no state of its own. Every event method
 * hands AnalyticsDestination.send a hard-coded name and its arguments as a list in call order, and
 * returns whatever send returns. Most methods take an untyped vararg, so nothing here checks how
 * many values are passed or of what type. identifyTeam, logFreeTrialStarted, trackNewVault and
 * trackPurchase have typed parameters that fix the positions of their values. getFromForFlowSource
 * maps a value to an Avo.From without sending anything. The constructor is private, so callers
 * reach the one shared instance through the companion accessors.
 */
package com.server.auditor.ssh.client.utils.analytics

/**
 * The app's analytics: one call per product event, with the event's values. Each event goes to
 * [AnalyticsDestination] under the call's name, with its values in order.
 */
class Analytics private constructor() {

    /**
     * The vararg arrives as an array, and toList copies it into the list that is sent. With no
     * arguments the list is empty. A lone null argument gives a one-element list holding null. An
     * array passed without the spread operator becomes a single element rather than being
     * unpacked. Example: addKeyOptionSelected(Avo.AddKeyOption.IMPORT, true) sends
     * "addKeyOptionSelected" with [IMPORT, true], where IMPORT is the enum constant itself.
     */
    fun addKeyOptionSelected(vararg values: Any?) = AnalyticsDestination.send("addKeyOptionSelected", values.toList())

    /**
     * Nothing in this class stores an enterprise id. This call and setEnterpriseId differ only in
     * the event name they hand on, not in any state they change here.
     */
    fun clearEnterpriseId(vararg values: Any?) = AnalyticsDestination.send("clearEnterpriseId", values.toList())

    fun contactUsClicked(vararg values: Any?) = AnalyticsDestination.send("contactUsClicked", values.toList())

    fun editKeyScreenOpened(vararg values: Any?) = AnalyticsDestination.send("editKeyScreenOpened", values.toList())

    /**
     * A call with exactly one Int argument binds to the Int overload below, because Kotlin prefers
     * a candidate without vararg. Any other argument list binds here. Both overloads send the name
     * "identifyTeam", so identifyTeam(7) and identifyTeam(7 as Any) both send [7].
     */
    fun identifyTeam(vararg values: Any?) = AnalyticsDestination.send("identifyTeam", values.toList())

    /**
     * The list holds just the boxed Int, so receivers get the same shape as the vararg form given
     * one Int.
     */
    fun identifyTeam(teamId: Int) = AnalyticsDestination.send("identifyTeam", listOf(teamId))

    fun keyAndCertificateWasAdded(vararg values: Any?) = AnalyticsDestination.send("keyAndCertificateWasAdded", values.toList())

    fun keyAndCertificateWasImported(vararg values: Any?) = AnalyticsDestination.send("keyAndCertificateWasImported", values.toList())

    fun logExpiredScreen(vararg values: Any?) = AnalyticsDestination.send("logExpiredScreen", values.toList())

    fun logFreeTrialRequested(vararg values: Any?) = AnalyticsDestination.send("logFreeTrialRequested", values.toList())

    /**
     * The typed parameters fix the order email, from, authMethod, hasEverPaid, freeTrialDays. The
     * list keeps the enum constants themselves, whose toString yields their tracking-plan text,
     * and freeTrialDays stays a String. A null email is kept as null, not dropped. Example: (null,
     * From.STUDENT_SCREEN, AuthMethod.EMAIL, false, "7") sends [null, STUDENT_SCREEN, EMAIL,
     * false, "7"].
     */
    fun logFreeTrialStarted(email: String?, from: Avo.From, authMethod: Avo.AuthMethod, hasEverPaid: Boolean, freeTrialDays: String) =
        AnalyticsDestination.send("logFreeTrialStarted", listOf(email, from, authMethod, hasEverPaid, freeTrialDays))

    fun logGroupCreation(vararg values: Any?) = AnalyticsDestination.send("logGroupCreation", values.toList())

    fun logHostCreation(vararg values: Any?) = AnalyticsDestination.send("logHostCreation", values.toList())

    fun logOpenAiPromotionView(vararg values: Any?) = AnalyticsDestination.send("logOpenAiPromotionView", values.toList())

    fun logOpenChoosePlan(vararg values: Any?) = AnalyticsDestination.send("logOpenChoosePlan", values.toList())

    fun logProviderSelected(vararg values: Any?) = AnalyticsDestination.send("logProviderSelected", values.toList())

    /**
     * Several screen methods send different names: logScreenOpened, logScreenView, screenOpened,
     * sendScreenOpened, trackScreen, trackScreenOpened and trackScreenShown. Moving a caller from
     * one of them to another changes the event name that reaches AnalyticsDestination.
     */
    fun logScreenOpened(vararg values: Any?) = AnalyticsDestination.send("logScreenOpened", values.toList())

    fun logScreenView(vararg values: Any?) = AnalyticsDestination.send("logScreenView", values.toList())

    fun logTwoFactorAuthConfigured(vararg values: Any?) = AnalyticsDestination.send("logTwoFactorAuthConfigured", values.toList())

    fun manageLogsClicked(vararg values: Any?) = AnalyticsDestination.send("manageLogsClicked", values.toList())

    fun moveToVaultClicked(vararg values: Any?) = AnalyticsDestination.send("moveToVaultClicked", values.toList())

    /**
     * The parameter is a non-null Avo.NewVaultSource, whose single constant is VAULTS_FILTER.
     * Callers therefore cannot send any other value, and the list always holds exactly that one
     * constant.
     */
    fun trackNewVault(vaultSource: Avo.NewVaultSource) = AnalyticsDestination.send("trackNewVault", listOf(vaultSource))

    fun vaultsFilterApplied(vararg values: Any?) = AnalyticsDestination.send("vaultsFilterApplied", values.toList())

    fun onNewKeyScreenShown(vararg values: Any?) = AnalyticsDestination.send("onNewKeyScreenShown", values.toList())

    fun purchaseTeamTrial(vararg values: Any?) = AnalyticsDestination.send("purchaseTeamTrial", values.toList())

    fun purchaseTrial(vararg values: Any?) = AnalyticsDestination.send("purchaseTrial", values.toList())

    /**
     * This class keeps nothing between calls. Nothing ties reportAiRequestSent to a later
     * reportAiResultReceived, reportAiSnippetPasted or reportAiSnippetRun beyond the values each
     * caller passes.
     */
    fun reportAiAssistantOpened(vararg values: Any?) = AnalyticsDestination.send("reportAiAssistantOpened", values.toList())

    fun reportAiRequestEditClicked(vararg values: Any?) = AnalyticsDestination.send("reportAiRequestEditClicked", values.toList())

    fun reportAiRequestSent(vararg values: Any?) = AnalyticsDestination.send("reportAiRequestSent", values.toList())

    fun reportAiResultReceived(vararg values: Any?) = AnalyticsDestination.send("reportAiResultReceived", values.toList())

    fun reportAiSnippetPasted(vararg values: Any?) = AnalyticsDestination.send("reportAiSnippetPasted", values.toList())

    fun reportAiSnippetRun(vararg values: Any?) = AnalyticsDestination.send("reportAiSnippetRun", values.toList())

    fun reportConnectionsScreenShown(vararg values: Any?) = AnalyticsDestination.send("reportConnectionsScreenShown", values.toList())

    fun reportInstallAuthyScreenShown(vararg values: Any?) = AnalyticsDestination.send("reportInstallAuthyScreenShown", values.toList())

    fun reportIntroductoryOfferBeforeSurveyContinued(vararg values: Any?) = AnalyticsDestination.send("reportIntroductoryOfferBeforeSurveyContinued", values.toList())

    fun reportLoginError(vararg values: Any?) = AnalyticsDestination.send("reportLoginError", values.toList())

    fun reportLogout(vararg values: Any?) = AnalyticsDestination.send("reportLogout", values.toList())

    fun reportPasswordLeakCheck(vararg values: Any?) = AnalyticsDestination.send("reportPasswordLeakCheck", values.toList())

    fun reportRateItClicked(vararg values: Any?) = AnalyticsDestination.send("reportRateItClicked", values.toList())

    fun reportSessionDataSize(vararg values: Any?) = AnalyticsDestination.send("reportSessionDataSize", values.toList())

    fun reportShortcutGroups(vararg values: Any?) = AnalyticsDestination.send("reportShortcutGroups", values.toList())

    fun reportTerminalConnect(vararg values: Any?) = AnalyticsDestination.send("reportTerminalConnect", values.toList())

    /**
     * Like every set-prefixed method here, this stores nothing and does not change later events.
     * It only forwards its name and values to send, exactly as the event methods do.
     */
    fun setIsTablet(vararg values: Any?) = AnalyticsDestination.send("setIsTablet", values.toList())

    fun reportTerminalPinchZoom(vararg values: Any?) = AnalyticsDestination.send("reportTerminalPinchZoom", values.toList())

    fun reportTerminalTabGesture(vararg values: Any?) = AnalyticsDestination.send("reportTerminalTabGesture", values.toList())

    fun reportTypefaceChanged(vararg values: Any?) = AnalyticsDestination.send("reportTypefaceChanged", values.toList())

    /**
     * resetTeam, setTeamId and both identifyTeam overloads are independent sends under their own
     * names. Calling resetTeam does not undo an earlier setTeamId within this class.
     */
    fun resetTeam(vararg values: Any?) = AnalyticsDestination.send("resetTeam", values.toList())

    fun screenOpened(vararg values: Any?) = AnalyticsDestination.send("screenOpened", values.toList())

    fun sendAddSnippetVariableClicked(vararg values: Any?) = AnalyticsDestination.send("sendAddSnippetVariableClicked", values.toList())

    fun sendChangeVaultCompleted(vararg values: Any?) = AnalyticsDestination.send("sendChangeVaultCompleted", values.toList())

    fun sendChangeVaultEvent(vararg values: Any?) = AnalyticsDestination.send("sendChangeVaultEvent", values.toList())

    fun sendChangeVaultOpened(vararg values: Any?) = AnalyticsDestination.send("sendChangeVaultOpened", values.toList())

    fun sendCreateAccountClickEvent(vararg values: Any?) = AnalyticsDestination.send("sendCreateAccountClickEvent", values.toList())

    fun sendImportScreenOpenedEvent(vararg values: Any?) = AnalyticsDestination.send("sendImportScreenOpenedEvent", values.toList())

    fun sendKeychainItemsCreated(vararg values: Any?) = AnalyticsDestination.send("sendKeychainItemsCreated", values.toList())

    fun sendMoveToTeamVaultClicked(vararg values: Any?) = AnalyticsDestination.send("sendMoveToTeamVaultClicked", values.toList())

    fun sendOnboardingScreenEvent(vararg values: Any?) = AnalyticsDestination.send("sendOnboardingScreenEvent", values.toList())

    fun sendPromoScreenEvent(vararg values: Any?) = AnalyticsDestination.send("sendPromoScreenEvent", values.toList())

    fun sendQuickImportStartedEvent(vararg values: Any?) = AnalyticsDestination.send("sendQuickImportStartedEvent", values.toList())

    fun sendScreenOpened(vararg values: Any?) = AnalyticsDestination.send("sendScreenOpened", values.toList())

    fun sendSessionLogsContactUsClickedEvent(vararg values: Any?) = AnalyticsDestination.send("sendSessionLogsContactUsClickedEvent", values.toList())

    fun sendSessionLogsCreateAccountClickedEvent(vararg values: Any?) = AnalyticsDestination.send("sendSessionLogsCreateAccountClickedEvent", values.toList())

    fun sendSessionLogsPromotionShownEvent(vararg values: Any?) = AnalyticsDestination.send("sendSessionLogsPromotionShownEvent", values.toList())

    fun sendSessionLogsScreenOpenedEvent(vararg values: Any?) = AnalyticsDestination.send("sendSessionLogsScreenOpenedEvent", values.toList())

    fun sendSetupTeamVaultOpened(vararg values: Any?) = AnalyticsDestination.send("sendSetupTeamVaultOpened", values.toList())

    fun sendSharingScreen(vararg values: Any?) = AnalyticsDestination.send("sendSharingScreen", values.toList())

    fun sendSignInChooserScreenShown(vararg values: Any?) = AnalyticsDestination.send("sendSignInChooserScreenShown", values.toList())

    fun sendSignInOptionsClicked(vararg values: Any?) = AnalyticsDestination.send("sendSignInOptionsClicked", values.toList())

    fun sendSnippetCreated(vararg values: Any?) = AnalyticsDestination.send("sendSnippetCreated", values.toList())

    fun sendSnippetVariableAdded(vararg values: Any?) = AnalyticsDestination.send("sendSnippetVariableAdded", values.toList())

    /**
     * This untyped event is separate from the typed logFreeTrialStarted. The two send different
     * names, and this one does not enforce any order or types for its values.
     */
    fun sendTrialStartedEvent(vararg values: Any?) = AnalyticsDestination.send("sendTrialStartedEvent", values.toList())

    fun sendVaultLogsSettingChangedEvent(vararg values: Any?) = AnalyticsDestination.send("sendVaultLogsSettingChangedEvent", values.toList())

    fun sendWelcomeFlowPassedEvent(vararg values: Any?) = AnalyticsDestination.send("sendWelcomeFlowPassedEvent", values.toList())

    fun setEditorShown(vararg values: Any?) = AnalyticsDestination.send("setEditorShown", values.toList())

    fun setEnterpriseId(vararg values: Any?) = AnalyticsDestination.send("setEnterpriseId", values.toList())

    fun setKeyGeneratorShown(vararg values: Any?) = AnalyticsDestination.send("setKeyGeneratorShown", values.toList())

    /**
     * The monthly and yearly enabled and visible flags are four separate names: setMonthlyEnabled,
     * setMonthlyVisible, setYearlyEnabled and setYearlyVisible. Setting one does not imply or
     * change any of the others.
     */
    fun setMonthlyEnabled(vararg values: Any?) = AnalyticsDestination.send("setMonthlyEnabled", values.toList())

    /**
     * The monthly and yearly purchase reports go out under different names, so a caller picks the
     * event by choosing the method, not by passing a plan value.
     */
    fun reportBuyProMonthlyPlan(vararg values: Any?) = AnalyticsDestination.send("reportBuyProMonthlyPlan", values.toList())

    fun reportBuyProYearlyPlan(vararg values: Any?) = AnalyticsDestination.send("reportBuyProYearlyPlan", values.toList())

    fun setMonthlyVisible(vararg values: Any?) = AnalyticsDestination.send("setMonthlyVisible", values.toList())

    fun setTeamId(vararg values: Any?) = AnalyticsDestination.send("setTeamId", values.toList())

    fun setTrialMode(vararg values: Any?) = AnalyticsDestination.send("setTrialMode", values.toList())

    fun setTrialPurchaseAllowed(vararg values: Any?) = AnalyticsDestination.send("setTrialPurchaseAllowed", values.toList())

    fun setTrialUserFlag(vararg values: Any?) = AnalyticsDestination.send("setTrialUserFlag", values.toList())

    /**
     * The id is forwarded as given, with no check for null, blank or repeated values.
     * setUserId(null) sends a one-element list holding null.
     */
    fun setUserId(vararg values: Any?) = AnalyticsDestination.send("setUserId", values.toList())

    fun setYearlyEnabled(vararg values: Any?) = AnalyticsDestination.send("setYearlyEnabled", values.toList())

    fun setYearlyVisible(vararg values: Any?) = AnalyticsDestination.send("setYearlyVisible", values.toList())

    fun sharedKeyCancelled(vararg values: Any?) = AnalyticsDestination.send("sharedKeyCancelled", values.toList())

    fun sharedKeyEdited(vararg values: Any?) = AnalyticsDestination.send("sharedKeyEdited", values.toList())

    /**
     * Sending this event opens nothing in this class. Any session meaning belongs to
     * AnalyticsDestination or whatever follows it.
     */
    fun startSession(vararg values: Any?) = AnalyticsDestination.send("startSession", values.toList())

    fun trackAddKey(vararg values: Any?) = AnalyticsDestination.send("trackAddKey", values.toList())

    fun trackAddKeyOption(vararg values: Any?) = AnalyticsDestination.send("trackAddKeyOption", values.toList())

    fun trackAuto(vararg values: Any?) = AnalyticsDestination.send("trackAuto", values.toList())

    /**
     * The change-vault events trackChangeVault, trackChangeVaultAction, trackChangeVaultFinished,
     * trackChangeVaultResult and trackChangeVaultStarted are independent calls. Nothing here
     * enforces that Started comes before Finished or Result.
     */
    fun trackChangeVault(vararg values: Any?) = AnalyticsDestination.send("trackChangeVault", values.toList())

    fun trackChangeVaultAction(vararg values: Any?) = AnalyticsDestination.send("trackChangeVaultAction", values.toList())

    fun trackChangeVaultFinished(vararg values: Any?) = AnalyticsDestination.send("trackChangeVaultFinished", values.toList())

    fun trackChangeVaultResult(vararg values: Any?) = AnalyticsDestination.send("trackChangeVaultResult", values.toList())

    fun trackChangeVaultStarted(vararg values: Any?) = AnalyticsDestination.send("trackChangeVaultStarted", values.toList())

    /**
     * trackConnectionCancel, trackConnectionStart and trackConnectionSuccess are separate sends.
     * This class does not check that a start is followed by exactly one cancel or success.
     */
    fun trackConnectionCancel(vararg values: Any?) = AnalyticsDestination.send("trackConnectionCancel", values.toList())

    fun trackConnectionStart(vararg values: Any?) = AnalyticsDestination.send("trackConnectionStart", values.toList())

    fun trackConnectionSuccess(vararg values: Any?) = AnalyticsDestination.send("trackConnectionSuccess", values.toList())

    fun trackContinue(vararg values: Any?) = AnalyticsDestination.send("trackContinue", values.toList())

    fun trackCreatePortForwardingWizardStep(vararg values: Any?) = AnalyticsDestination.send("trackCreatePortForwardingWizardStep", values.toList())

    fun trackCredentialsSharingMode(vararg values: Any?) = AnalyticsDestination.send("trackCredentialsSharingMode", values.toList())

    fun trackCredentialsSharingModeSelected(vararg values: Any?) = AnalyticsDestination.send("trackCredentialsSharingModeSelected", values.toList())

    fun trackCredentialsSharingShown(vararg values: Any?) = AnalyticsDestination.send("trackCredentialsSharingShown", values.toList())

    fun trackDecryptionFailed(vararg values: Any?) = AnalyticsDestination.send("trackDecryptionFailed", values.toList())

    fun trackDisconnect(vararg values: Any?) = AnalyticsDestination.send("trackDisconnect", values.toList())

    fun trackEditSnippetOpened(vararg values: Any?) = AnalyticsDestination.send("trackEditSnippetOpened", values.toList())

    fun trackEditorOpened(vararg values: Any?) = AnalyticsDestination.send("trackEditorOpened", values.toList())

    fun trackEncryptionMigrationWizardStep(vararg values: Any?) = AnalyticsDestination.send("trackEncryptionMigrationWizardStep", values.toList())

    fun trackEnterPhoneNumberScreenShown(vararg values: Any?) = AnalyticsDestination.send("trackEnterPhoneNumberScreenShown", values.toList())

    fun trackExpiredEnterpriseContinueClicked(vararg values: Any?) = AnalyticsDestination.send("trackExpiredEnterpriseContinueClicked", values.toList())

    fun trackExpiredEnterpriseScreenShown(vararg values: Any?) = AnalyticsDestination.send("trackExpiredEnterpriseScreenShown", values.toList())

    fun trackFailure(vararg values: Any?) = AnalyticsDestination.send("trackFailure", values.toList())

    fun trackFlagEnabled(vararg values: Any?) = AnalyticsDestination.send("trackFlagEnabled", values.toList())

    fun trackGenerateFido(vararg values: Any?) = AnalyticsDestination.send("trackGenerateFido", values.toList())

    fun trackImportStarted(vararg values: Any?) = AnalyticsDestination.send("trackImportStarted", values.toList())

    fun trackIntroductoryOfferShown(vararg values: Any?) = AnalyticsDestination.send("trackIntroductoryOfferShown", values.toList())

    fun trackKeyClicked(vararg values: Any?) = AnalyticsDestination.send("trackKeyClicked", values.toList())

    fun trackKeyGeneration(vararg values: Any?) = AnalyticsDestination.send("trackKeyGeneration", values.toList())

    fun trackKeychainItemAdded(vararg values: Any?) = AnalyticsDestination.send("trackKeychainItemAdded", values.toList())

    fun trackKeychainItemSelection(vararg values: Any?) = AnalyticsDestination.send("trackKeychainItemSelection", values.toList())

    fun trackMoveVault(vararg values: Any?) = AnalyticsDestination.send("trackMoveVault", values.toList())

    fun trackNewKey(vararg values: Any?) = AnalyticsDestination.send("trackNewKey", values.toList())

    fun trackNewKeyPairCreated(vararg values: Any?) = AnalyticsDestination.send("trackNewKeyPairCreated", values.toList())

    fun trackNewPackageClicked(vararg values: Any?) = AnalyticsDestination.send("trackNewPackageClicked", values.toList())

    fun trackNewSnippetClicked(vararg values: Any?) = AnalyticsDestination.send("trackNewSnippetClicked", values.toList())

    fun trackObleZaClosed(vararg values: Any?) = AnalyticsDestination.send("trackObleZaClosed", values.toList())

    fun trackObleZaOpened(vararg values: Any?) = AnalyticsDestination.send("trackObleZaOpened", values.toList())

    fun trackPackageDeleted(vararg values: Any?) = AnalyticsDestination.send("trackPackageDeleted", values.toList())

    fun trackPortForwarding(vararg values: Any?) = AnalyticsDestination.send("trackPortForwarding", values.toList())

    /**
     * This vararg form accepts any argument list that does not exactly fit the typed overload
     * below, with no check on count or types. Example: trackPurchase("x") binds here and sends
     * ["x"].
     */
    fun trackPurchase(vararg values: Any?) = AnalyticsDestination.send("trackPurchase", values.toList())
    /**
     * A call with five arguments of types String?, Avo.From, Avo.AuthMethod, Boolean and String
     * binds here. The values are sent in that fixed order, trialDays stays a String, and a null
     * username is kept as null. Example: (null, From.IMPORT_HOSTS, AuthMethod.EMAIL, true, "14")
     * sends [null, IMPORT_HOSTS, EMAIL, true, "14"].
     */
    fun trackPurchase(username: String?, from: Avo.From, authMethod: Avo.AuthMethod, withTrial: Boolean, trialDays: String) =
        AnalyticsDestination.send("trackPurchase", listOf(username, from, authMethod, withTrial, trialDays))

    fun trackRequestedProperty(vararg values: Any?) = AnalyticsDestination.send("trackRequestedProperty", values.toList())

    fun trackScreen(vararg values: Any?) = AnalyticsDestination.send("trackScreen", values.toList())

    fun trackScreenOpened(vararg values: Any?) = AnalyticsDestination.send("trackScreenOpened", values.toList())

    fun trackScreenShown(vararg values: Any?) = AnalyticsDestination.send("trackScreenShown", values.toList())

    fun trackScriptEvent(vararg values: Any?) = AnalyticsDestination.send("trackScriptEvent", values.toList())

    fun trackScriptRun(vararg values: Any?) = AnalyticsDestination.send("trackScriptRun", values.toList())

    fun trackSendingOption(vararg values: Any?) = AnalyticsDestination.send("trackSendingOption", values.toList())

    fun trackSessionCanceled(vararg values: Any?) = AnalyticsDestination.send("trackSessionCanceled", values.toList())

    fun trackSetupTeamVault(vararg values: Any?) = AnalyticsDestination.send("trackSetupTeamVault", values.toList())

    fun trackSetupTeamVaultOpened(vararg values: Any?) = AnalyticsDestination.send("trackSetupTeamVaultOpened", values.toList())

    fun trackShareKeyClicked(vararg values: Any?) = AnalyticsDestination.send("trackShareKeyClicked", values.toList())

    fun trackSharingButton(vararg values: Any?) = AnalyticsDestination.send("trackSharingButton", values.toList())

    fun trackSharingButtonClicked(vararg values: Any?) = AnalyticsDestination.send("trackSharingButtonClicked", values.toList())

    fun trackSharingDone(vararg values: Any?) = AnalyticsDestination.send("trackSharingDone", values.toList())

    fun trackSharingSetupStarted(vararg values: Any?) = AnalyticsDestination.send("trackSharingSetupStarted", values.toList())

    fun trackSnippetsDeleted(vararg values: Any?) = AnalyticsDestination.send("trackSnippetsDeleted", values.toList())

    fun trackSnippetsScreenCreated(vararg values: Any?) = AnalyticsDestination.send("trackSnippetsScreenCreated", values.toList())

    fun trackStartup(vararg values: Any?) = AnalyticsDestination.send("trackStartup", values.toList())

    /**
     * trackSyncFailed, trackSyncFailure and trackSyncSucceeded are three distinct names. A failure
     * reported through one of them is not counted under the other.
     */
    fun trackSyncFailed(vararg values: Any?) = AnalyticsDestination.send("trackSyncFailed", values.toList())

    fun trackSyncFailure(vararg values: Any?) = AnalyticsDestination.send("trackSyncFailure", values.toList())

    fun trackSyncSucceeded(vararg values: Any?) = AnalyticsDestination.send("trackSyncSucceeded", values.toList())

    fun trackTeamEncryptionKeyCreated(vararg values: Any?) = AnalyticsDestination.send("trackTeamEncryptionKeyCreated", values.toList())

    fun trackTeamMemberKeyDecrypted(vararg values: Any?) = AnalyticsDestination.send("trackTeamMemberKeyDecrypted", values.toList())

    fun trackTeamPresenceScreenViewed(vararg values: Any?) = AnalyticsDestination.send("trackTeamPresenceScreenViewed", values.toList())

    fun trackTeamVaultSetup(vararg values: Any?) = AnalyticsDestination.send("trackTeamVaultSetup", values.toList())

    fun trackTypeSelectionOpened(vararg values: Any?) = AnalyticsDestination.send("trackTypeSelectionOpened", values.toList())

    fun trackUsername(vararg values: Any?) = AnalyticsDestination.send("trackUsername", values.toList())

    fun trackView(vararg values: Any?) = AnalyticsDestination.send("trackView", values.toList())

    /**
     * Each method's event name is written out by hand, and nothing derives it from the method
     * name. Renaming a method therefore leaves the sent name unchanged, and a typo in the string
     * goes unnoticed here.
     */
    fun vaultPickerOpened(vararg values: Any?) = AnalyticsDestination.send("vaultPickerOpened", values.toList())

    /**
     * Compares flowSource's toString with each constant's name, not with its toString text, and
     * returns the first match in declaration order, or null. Example: "IMPORT_HOSTS" gives
     * From.IMPORT_HOSTS, while "Import hosts" gives null because case and underscores must match
     * exactly. A null flowSource gives null, since the safe call yields null and no name equals
     * it.
     */
    fun getFromForFlowSource(flowSource: Any?): Avo.From? =
        Avo.From.entries.firstOrNull { it.name == flowSource?.toString() }

    /**
     * The companion holds the only instance, because the private constructor keeps other code from
     * building one.
     */
    companion object {
        /**
         * by lazy uses synchronized mode by default. The first accessor call, on any thread,
         * builds the instance once, and later calls reuse it.
         */
        private val analytics by lazy { Analytics() }

        @JvmStatic
        fun getInstance(): Analytics = analytics

        /**
         * Returns the same object as getInstance.
         */
        @JvmStatic
        fun get(): Analytics = analytics

        /**
         * Returns the same object as getInstance and get.
         */
        @JvmStatic
        fun instance(): Analytics = analytics
    }
}
