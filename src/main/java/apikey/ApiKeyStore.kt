package apikey

import com.server.auditor.ssh.client.app.TermiusStorage

/** Where the signed-in account's API key is kept. */
object ApiKeyStore {

    /** Holds the API key in the app's secrets (TermiusStorage). */
    class ApiKeyHolder(val storage: TermiusStorage = TermiusStorage.getInstance())
}
