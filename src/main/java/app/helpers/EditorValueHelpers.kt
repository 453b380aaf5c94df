package app.helpers

import com.server.auditor.ssh.client.models.Identity

/** The identity holds nothing: no keychain identity, no username, password or key. */
fun isEmptyIdentity(identity: Identity?): Boolean = identity.isEmptyIdentity()

/** The value, or [defaultValue] where it is null or blank. */
fun orDefault(value: String?, defaultValue: String): String = value.orDefault(defaultValue)
