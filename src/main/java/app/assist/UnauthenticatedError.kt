package app.assist

/** The 401 answer of the cloud service, under the name the history sync uses for it. */
typealias UnauthenticatedError = com.server.auditor.ssh.client.models.CertificateKeyModel
