/*
 * Carries a WebAuthn request's relying party id, key handle, encoded challenge, key title and key
 * type.
 */
package com.valmenex.termius.libtermius.wrappers

data class WebAuthnAuth(
    val relyingPartyId: String,
    val keyHandle: String,
    val encodedChallenge: String,
    val keyTitle: String,
    val keyType: String
)
