/*
 * Defines the fixed value sets that the analytics methods take, one enum per set. Each constant
 * stores its display text in underlying, and toString returns that text. So string conversion
 * gives "Import hosts" while name still gives "IMPORT_HOSTS". Analytics.getFromForFlowSource
 * matches on name, while the lists sent by Analytics hold the constants themselves. In every enum
 * the constants are sorted by name, and ordinals follow that order, so inserting a constant shifts
 * the ordinals of those after it.
 */
package com.server.auditor.ssh.client.utils.analytics

/**
 * The tracking plan's value types: each constant carries the value the analytics events send
 * (toString gives it).
 */
object Avo {
    enum class Action(val underlying: String) {
        DECRYPTION("Decryption");

        /**
         * Because toString is overridden, "$x" and x.toString() give "Decryption", but name stays
         * "DECRYPTION". valueOf needs the name: Action.valueOf("DECRYPTION") works, while
         * Action.valueOf("Decryption") throws IllegalArgumentException.
         */
        override fun toString(): String = underlying
    }

    /**
     * Its SEPKEY text equals that of KeychainItemLocation.SEPKEY, and its first three constants
     * parallel KeySource's. They are still separate types: equal texts do not make constants
     * equal, and a typed parameter of one type rejects the others.
     */
    enum class AddKeyOption(val underlying: String) {
        GENERATE("Generate"),
        IMPORT("Import"),
        PASTE("Paste"),
        SEPKEY("Sepkey");

        override fun toString(): String = underlying
    }

    /**
     * The only constant is EMAIL. Through the typed logFreeTrialStarted and trackPurchase, the
     * auth method can therefore only ever be "Email".
     */
    enum class AuthMethod(val underlying: String) {
        EMAIL("Email");

        override fun toString(): String = underlying
    }

    /**
     * Auto and Leaked carry the same "No" and "Yes" texts but are distinct types. Auto.YES ==
     * Leaked.YES is false even though both print "Yes".
     */
    enum class Auto(val underlying: String) {
        NO("No"),
        YES("Yes");

        override fun toString(): String = underlying
    }

    enum class BuyNowButtonLocation(val underlying: String) {
        END_OF_TRIAL_SCREEN("End of trial screen"),
        INTRODUCTORY_OFFER_SCREEN("Introductory offer screen");

        override fun toString(): String = underlying
    }

    /**
     * ChangeToVault and CurrentVault hold identical constants and texts but are separate types. A
     * value of one cannot be passed where the other is declared.
     */
    enum class ChangeToVault(val underlying: String) {
        /**
         * The constant name spells the text's hyphen as MINUS. The text that is sent keeps the
         * hyphen and spacing exactly as stored here.
         */
        NOT_MINUSPERSONAL("Not -personal"),
        PERSONAL("Personal");

        override fun toString(): String = underlying
    }

    enum class ChangeVaultAction(val underlying: String) {
        COPY("Copy"),
        CREATE("Create"),
        IMPORT("Import"),
        MOVE("Move");

        override fun toString(): String = underlying
    }

    enum class ChangeVaultSource(val underlying: String) {
        CONTEXT_MENU("Context menu"),
        EDIT_FORM("Edit form");

        override fun toString(): String = underlying
    }

    /**
     * Twelve sources, sorted by name. Adding one anywhere but the end changes the ordinal of every
     * source after it.
     */
    enum class ChoosePlanSource(val underlying: String) {
        AGENT_FORWARDING_SCREEN("Agent forwarding screen"),
        CERTIFICATE("Certificate"),
        ENVIRONMENT_VARIABLES_SCREEN("Environment variables screen"),
        HOST_CHAINING_SCREEN("Host chaining screen"),
        PATTERN_LOCK_SCREEN("Pattern lock screen"),
        PROFILE_SCREEN_GO_PREMIUM("Profile screen go premium"),
        PROXIES_SCREEN("Proxies screen"),
        SERIAL("Serial"),
        STARTUP_SNIPPET("Startup snippet"),
        SYNCHRONIZATION_SCREEN("Synchronization screen"),
        TRIAL_EXPIRED("Trial expired"),
        TRY_PREMIUM_SCREEN("Try premium screen");

        override fun toString(): String = underlying
    }

    enum class ConnectionOrigin(val underlying: String) {
        CONNECTIONS_SCREEN_RECENT("Connections screen recent"),
        DUPLICATED_TAB("Duplicated tab"),
        LOCAL_HOST("Local host"),
        NEW_TAB_BUTTON("New tab button"),
        QUICK_CONNECT("Quick connect"),
        RECONNECT_HINT("Reconnect hint"),
        TAB_CONTEXT_MENU("Tab context menu"),
        WIDGET("Widget");

        override fun toString(): String = underlying
    }

    enum class CreatePortForwardingWizardStep(val underlying: String) {
        DESTINATION_HOST("Destination host"),
        LABEL("Label"),
        LOCAL_PORT("Local port"),
        REMOTE_PORT("Remote port"),
        SELECT_HOST("Select host");

        override fun toString(): String = underlying
    }

    enum class CredentialsSharingMode(val underlying: String) {
        CREDENTIALS("Credentials"),
        MULTI_KEY("Multi key"),
        NO_CREDENTIALS("No credentials");

        override fun toString(): String = underlying
    }

    enum class CurrentVault(val underlying: String) {
        NOT_MINUSPERSONAL("Not -personal"),
        PERSONAL("Personal");

        override fun toString(): String = underlying
    }

    enum class DependencyResolution(val underlying: String) {
        CANCEL("Cancel"),
        COPY("Copy"),
        MOVE("Move");

        override fun toString(): String = underlying
    }

    enum class EncryptionMigrationWizardStep(val underlying: String) {
        BEFORE_YOU_PROCEED("Before you proceed"),
        ENTER_PASSWORD("Enter password"),
        FORGOT_PASSWORD("Forgot password"),
        LANDING("Landing"),
        SUCCESS("Success");

        override fun toString(): String = underlying
    }

    enum class Entity(val underlying: String) {
        GROUP("Group"),
        HOST("Host"),
        IDENTITY("Identity"),
        KNOWN_HOST("Known host"),
        PORT_FORWARDING_RULE("Port forwarding rule"),
        PRIVATE_KEY("Private key"),
        SNIPPET("Snippet"),
        SNIPPET_PACKAGE("Snippet package");

        override fun toString(): String = underlying
    }

    /**
     * The first constant's name mirrors its text, with MINUS standing for the " - " separator.
     * Editing the text changes what is sent, but not how the constant is referred to in code.
     */
    enum class FailReason(val underlying: String) {
        BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC("Backend api isnt available - cant fetch user info for sync"),
        SERIALIZATION_ERROR("Serialization error");

        override fun toString(): String = underlying
    }

    /**
     * Analytics.getFromForFlowSource matches these constants by name. Renaming a constant changes
     * which inputs map to it, while editing its text changes only what is sent.
     */
    enum class From(val underlying: String) {
        IMPORT_HOSTS("Import hosts"),
        INTRODUCTORY_OFFER("Introductory offer"),
        SEGMENTATION_ONBOARDING("Segmentation onboarding"),
        STUDENT_SCREEN("Student screen");

        override fun toString(): String = underlying
    }

    enum class HostCreationMethod(val underlying: String) {
        ACTIVE_CONNECTION("Active connection"),
        ADDRESS_INPUT("Address input"),
        ADD_EMPTY_HOST("Add empty host"),
        DISCOVER_LOCAL_DEVICES("Discover local devices");

        override fun toString(): String = underlying
    }

    enum class HostCreationOrigin(val underlying: String) {
        CONNECTIONS_SCREEN("Connections screen"),
        HOSTS_SCREEN("Hosts screen");

        override fun toString(): String = underlying
    }

    enum class KeySource(val underlying: String) {
        GENERATED("Generated"),
        IMPORTED("Imported"),
        PASTED("Pasted");

        override fun toString(): String = underlying
    }

    enum class KeychainItem(val underlying: String) {
        BIOMETRIC_KEY("Biometric key"),
        IDENTITY("Identity"),
        SSH_CERTIFICATE("Ssh certificate"),
        SSH_KEY("Ssh key");

        override fun toString(): String = underlying
    }

    enum class KeychainItemLocation(val underlying: String) {
        CLOUD("Cloud"),
        LOCAL("Local"),
        SEPKEY("Sepkey");

        override fun toString(): String = underlying
    }

    enum class Leaked(val underlying: String) {
        NO("No"),
        YES("Yes");

        override fun toString(): String = underlying
    }

    enum class NewKeyLocation(val underlying: String) {
        EDIT_KEY_SCREEN("Edit key screen"),
        KEYCHAIN("Keychain"),
        KEY_PICKER("Key picker");

        override fun toString(): String = underlying
    }

    /**
     * The only constant, so the typed trackNewVault can send only "Vaults filter".
     */
    enum class NewVaultSource(val underlying: String) {
        VAULTS_FILTER("Vaults filter");

        override fun toString(): String = underlying
    }

    enum class OnScreen(val underlying: String) {
        KEYCHAIN("Keychain"),
        KNOWN_HOSTS("Known hosts"),
        PORT_FORWARDING("Port forwarding"),
        SNIPPETS("Snippets");

        override fun toString(): String = underlying
    }

    enum class OpenedFrom(val underlying: String) {
        CONTEXT_KEYCHAIN("Context keychain"),
        CONTEXT_KNOWN_HOSTS("Context known hosts"),
        CONTEXT_MULTISELECT_KEYCHAIN("Context multiselect keychain"),
        CONTEXT_MULTISELECT_KNOWN_HOSTS("Context multiselect known hosts"),
        CONTEXT_MULTISELECT_PORT_FORWARDING("Context multiselect port forwarding"),
        CONTEXT_MULTISELECT_SNIPPETS("Context multiselect snippets"),
        CONTEXT_PORT_FORWARDING("Context port forwarding"),
        CONTEXT_SNIPPET("Context snippet"),
        CONTEXT_SNIPPET_PACKAGE("Context snippet package"),
        EDIT_KEYCHAIN("Edit keychain"),
        EDIT_SNIPPET("Edit snippet"),
        VAULT_PICKER("Vault picker");

        override fun toString(): String = underlying
    }

    enum class PortForwardingLinkResolution(val underlying: String) {
        CANCEL("Cancel"),
        MOVE("Move"),
        REMOVE("Remove");

        override fun toString(): String = underlying
    }

    enum class PortForwardingType(val underlying: String) {
        DYNAMIC("Dynamic"),
        LOCAL("Local"),
        REMOTE("Remote");

        override fun toString(): String = underlying
    }

    enum class RequestedConnectionProperty(val underlying: String) {
        FINGERPRINT_CHANGED("Fingerprint changed"),
        NEW_FINGERPRINT("New fingerprint");

        override fun toString(): String = underlying
    }

    enum class SendingOption(val underlying: String) {
        ATTACH("Attach"),
        COPY("Copy"),
        EXPORT("Export"),
        SAVE("Save"),
        SHARE("Share");

        override fun toString(): String = underlying
    }

    enum class SharedEntity(val underlying: String) {
        IDENTITY("Identity"),
        /**
         * The MULTIMINUSSELECT names stand for "multi-select" in the text. The same spelling is
         * used in SharingButtonLocation.
         */
        KEYCHAIN_MULTIMINUSSELECT("Keychain multi-select"),
        KNOWN_HOSTS("Known hosts"),
        KNOWN_HOSTS_MULTIMINUSSELECT("Known hosts multi-select"),
        PORT_FORWARDING("Port forwarding"),
        PORT_FORWARDING_MULTIMINUSSELECT("Port forwarding multi-select"),
        SNIPPET("Snippet"),
        SNIPPETS_MULTIMINUSSELECT("Snippets multi-select"),
        SNIPPET_PACKAGE("Snippet package"),
        SSH_KEY("Ssh key");

        override fun toString(): String = underlying
    }

    /**
     * No code here converts between this enum and SharedEntity, and the two differ in size: nine
     * constants here against ten there.
     */
    enum class SharingButtonLocation(val underlying: String) {
        KEYCHAIN_CONTEXT_MENU("Keychain context menu"),
        KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU("Keychain multi-select context menu"),
        KNOWN_HOSTS_CONTEXT_MENU("Known hosts context menu"),
        KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU("Known hosts multi-select context menu"),
        PORT_FORWARDING_CONTEXT_MENU("Port forwarding context menu"),
        PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU("Port forwarding multi-select context menu"),
        SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU("Snippets multi-select context menu"),
        SNIPPET_CONTEXT_MENU("Snippet context menu"),
        SNIPPET_PACKAGE_CONTEXT_MENU("Snippet package context menu");

        override fun toString(): String = underlying
    }

    /**
     * Its one text, "Port forwarding", is also used by OnScreen.PORT_FORWARDING and
     * SharedEntity.PORT_FORWARDING. Those constants print the same but are not equal to this one.
     */
    enum class Type(val underlying: String) {
        PORT_FORWARDING("Port forwarding");

        override fun toString(): String = underlying
    }

}
