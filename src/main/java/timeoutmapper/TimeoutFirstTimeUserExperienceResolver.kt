package timeoutmapper

import app.timeout.model2.TimeoutSettingsDataModel

/**
 * Tells whether the location timeout is still in its first-time experience: its settings have
 * never been stored (a negative duration, as the local source gives when nothing is saved).
 */
class TimeoutFirstTimeUserExperienceResolver {

    fun resolve(timeoutSettings: TimeoutSettingsDataModel): Boolean =
        timeoutSettings.durationInMilliseconds < 0L
}
