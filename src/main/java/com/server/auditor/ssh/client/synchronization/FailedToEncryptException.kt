package com.server.auditor.ssh.client.synchronization

/** An object's content could not be encrypted with the vault's key. */
class FailedToEncryptException(cause: Throwable? = null) : Exception("Failed to encrypt an object", cause)
