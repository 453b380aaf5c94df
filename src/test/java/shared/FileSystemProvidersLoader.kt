package shared

import java.nio.file.spi.FileSystemProvider
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Loads the JVM's installed file system providers once, outside Robolectric's sandbox (set as
 * surefire's run listener). Robolectric's native runtime opens its jar as a file system, which
 * loads them; loaded first inside a sandbox, MINA's SFTP provider would resolve its classes through
 * the sandbox's class loader and fail, and with it every later test. Loaded here, it must not
 * register MINA's security providers, or the sandbox's key classes would meet this loader's.
 */
class FileSystemProvidersLoader : RunListener() {
    private val REGISTRARS = "org.apache.sshd.security.registrars"

    override fun testRunStarted(description: Description?) {
        System.setProperty(REGISTRARS, "none")
        FileSystemProvider.installedProviders()
        System.clearProperty(REGISTRARS)
    }
}
