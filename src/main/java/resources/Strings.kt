package resources

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication

/** Texts the decompiled views read outside composition. */
object Strings {
    /** The search field's placeholder when the caller gives none. */
    @JvmStatic
    fun searchHint(): String = TermiusApplication.getContext().getString(R.string.sftp_search_hint)
}
