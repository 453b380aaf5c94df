package repository

import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether an account is signed in on this device (an API key is stored). */
class IsLoginedRepository(private val storage: TermiusStorage) {

    fun isLogined(): Boolean = storage.hasAccount()

    /** The signed-in state as it is when collected. */
    fun observe(): Flow<Boolean> = flow { emit(isLogined()) }
}
