package com.server.auditor.ssh.client.synchronization.api.adapters

/** The cloud service refused a signed request with 401: the account's API key is no longer valid. */
class UnauthorizedApiResponseEvent
