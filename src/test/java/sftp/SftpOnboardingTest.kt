/*
 * Checks that the SFTP announcement counts as pending until OnboardingFlagSetter marks it shown
 * through the same settings repository, and that status objects made before and after the mark
 * both read it as no longer pending.
 */
package sftp

import app.sftp.OnboardingFlagSetter
import app.sftp.SftpOnboardingStatus
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SFTP announcement is pending until it is marked shown, and stays seen. */
@RunWith(RobolectricTestRunner::class)
class SftpOnboardingTest {

    @Test
    fun announcementIsPendingUntilMarkedShown() {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        val status = SftpOnboardingStatus(settings)
        // Pending here assumes nothing in this test's settings has marked it shown yet.
        assertTrue(status.isOnboardingPending)

        OnboardingFlagSetter(settings).markOnboardingShown()

        assertFalse(status.isOnboardingPending)
        // A new status object over the repository also sees the mark, so it is stored in the
        // settings, not held by the first object.
        assertFalse(SftpOnboardingStatus(TermiusStorage.getInstance().insensitiveKeyValueRepository).isOnboardingPending)
    }
}
