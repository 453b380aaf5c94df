package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse

/** The enterprise the account belongs to, as the bulk account names it. */
data class EnterprisePlanInfo(val id: Int, val name: String?)

fun toEnterprisePlanInfo(response: EnterpriseResponse): EnterprisePlanInfo = EnterprisePlanInfo(response.id, response.name)
