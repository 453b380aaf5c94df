package com.server.auditor.ssh.client.interactors

/** The keychain screen's interactor, one for the app (see ServiceLocator). */
class KeychainInteractor
