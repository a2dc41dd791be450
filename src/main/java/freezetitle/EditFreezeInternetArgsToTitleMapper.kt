package freezetitle

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import com.plumewifi.plume.R

/** The edit schedule screen's app bar title for the way it was opened. */
class EditFreezeInternetArgsToTitleMapper(
    private val resources: Resources
) : UiMapper<NewScheduleAction, String>() {

    override fun mapInput(input: NewScheduleAction): String = when (input) {
        is NewScheduleAction.IsUpdateExistingSchedule -> resources.getString(R.string.edit_internet_freeze_title)
        else -> resources.getString(R.string.new_internet_freeze_title)
    }
}
