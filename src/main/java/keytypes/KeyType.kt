package keytypes

/** The key types a keychain row stores for FIDO2 security keys, by the name the row keeps. */
sealed class KeyType(val typeName: String) {
    /** A key made by the app's FIDO2 generator (the row's type "FIDO", as keys.KeyType.Fido). */
    object FidoKey : KeyType(keys.KeyType.Fido.value)

    /** A FIDO U2F security key. */
    object FidoKeyVariant : KeyType("FIDO U2F")
}
