/*
 * Startup job whose single step asks the user-facing error time source to refresh itself.
 */
package app.startup

import timesync.UserFacingErrorTimeSource
import startup.StartupJob

class UserFacingErrorTimeTask(
    private val userFacingErrorTimeSource: UserFacingErrorTimeSource
) : StartupJob {
    override suspend fun execute() {
        userFacingErrorTimeSource.refresh()
    }
}
