package helpers

import app.helpers.isEmptyIdentity
import com.server.auditor.ssh.client.models.Identity

/**
 * How the settings editors tell an own identity from an inherited one: a saved (keychain)
 * identity is visible; typed credentials belong to the host alone.
 */
class IdentityChecker {

    /** The host has a keychain identity attached. */
    fun hasIdentity(identity: Identity?): Boolean = identity != null && identity.isVisible

    /** The host has nothing of its own and its group gives a keychain identity. */
    fun hasInheritedIdentity(identity: Identity?, inherited: Identity?): Boolean =
        !hasIdentity(identity) && identity.isEmptyIdentity() && inherited != null && inherited.isVisible

    /** A keychain identity's credentials are not shown as hints. */
    fun hidesCredentials(identity: Identity): Boolean = identity.isVisible

    fun getInheritedUsername(identity: Identity?, inherited: Identity?): String? =
        inherited?.takeUnless { hasIdentity(identity) || hidesCredentials(it) }?.username

    fun getInheritedPassword(identity: Identity?, inherited: Identity?): String? =
        inherited?.takeUnless { hasIdentity(identity) || hidesCredentials(it) }?.password
}
