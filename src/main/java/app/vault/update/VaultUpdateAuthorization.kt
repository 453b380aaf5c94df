package app.vault.update

import app.sync.CurrentApiKeyRepository

/** Whether the vault may be updated on the account's behalf: a signed-in account with its API token. */
class VaultUpdateAuthorization(private val authorizationRepository: CurrentApiKeyRepository) {
    fun isAuthorized(): Boolean = !authorizationRepository.getApiKey()?.token.isNullOrEmpty()
}
