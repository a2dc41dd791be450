/*
 * Picks the user-facing text for a schedule freeze error. The unspecified case and the edit case
 * use fixed string resources, with the edit case formatted with its schedule's name, and the
 * exception case uses its own message.
 */
package app.freeze6

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import schedule.freeze.ScheduleFreezeError

class FreezeErrorMessageMapper(private val resources: Resources) : UiMapper<Any, String>() {

    override fun mapInput(input: Any): String {
        // The when has no else branch, so the compiler requires every error case to be handled. An
        // exception with a null message falls back to the generic unknown-error string.
        return when (val scheduleFreezeError = input as ScheduleFreezeError) {
            ScheduleFreezeError.UnspecifiedFreezeError -> resources.getString(R.string.edit_internet_freeze_error_matching_times_create)
            is ScheduleFreezeError.EditScheduleFreezeError -> resources.getString(
                R.string.edit_internet_freeze_error_matching_times_update,
                scheduleFreezeError.syraVoName
            )
            is ScheduleFreezeError.ScheduleFreezeException -> scheduleFreezeError.message ?: resources.getString(R.string.unknown_error)
        }
    }
}
