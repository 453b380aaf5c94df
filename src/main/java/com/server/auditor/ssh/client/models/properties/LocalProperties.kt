package com.server.auditor.ssh.client.models.properties

import com.server.auditor.ssh.client.models.SnippetItem

/**
 * Settings of a local shell session: the shell to start and its arguments.
 */
class LocalProperties(
    configId: Long? = null,
    colorScheme: String? = null,
    fontSize: Int? = null,
    charset: String? = null,
    localStartupSnippet: SnippetItem? = null,
    localShellPath: String? = null,
    var localShellArgc: String = "",
) : ConnectionProperties(configId, colorScheme, fontSize, charset, localStartupSnippet) {

    var localPath: String? = localShellPath

    constructor(localShellPath: String) : this(null, null, null, null, null, localShellPath)
}
