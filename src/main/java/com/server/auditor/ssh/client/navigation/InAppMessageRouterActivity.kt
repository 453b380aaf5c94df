package com.server.auditor.ssh.client.navigation

/**
 * An activity that in-app messages from the cloud service are routed to: the dispatcher shows
 * their prompts over it and hands back the message the user chose to open.
 */
abstract class InAppMessageRouterActivity : TermiusBasicActivity() {

    /** Acts on a message the user chose to open from its prompt. */
    abstract fun processInAppMessage(inAppMessage: InAppMessage)
}
