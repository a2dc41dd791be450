/*
 * Schedule freeze failures: an edit error naming syraVoName, an unspecified error, or an exception
 * whose message may be null.
 */
package schedule.freeze

sealed class ScheduleFreezeError {
    data class EditScheduleFreezeError(val syraVoName: String) : ScheduleFreezeError()
    object UnspecifiedFreezeError : ScheduleFreezeError()
    data class ScheduleFreezeException(val message: String?) : ScheduleFreezeError()
}
