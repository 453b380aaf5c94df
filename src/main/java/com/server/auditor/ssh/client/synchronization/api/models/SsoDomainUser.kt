package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.Serializable

/** The "user" object of an SSO domain token answer; nothing reads its fields yet. */
@Serializable
class SsoDomainUser
