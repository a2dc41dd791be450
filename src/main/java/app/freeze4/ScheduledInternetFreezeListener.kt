/*
 * Passes the schedule template view's callbacks to the scheduled-freeze fragment's view model:
 * delete a schedule by id, toggle its selection, or navigate to the edit screen. Toggle and edit
 * both read the fragment's navArgs freezeSubjectId when the callback fires and convert it with the
 * fragment's mapper.
 */
package app.freeze4

import com.galdenix.residential.ui.freeze.ScheduledInternetFreezeFragment
import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import freeze.edit.EditInternetSyraVoDestination

class ScheduledInternetFreezeListener(
    private val fragment: ScheduledInternetFreezeFragment,
) : SelraNexView.SelraNexViewListener {

    override fun onDeleteSchedule(scheduleId: String) {
        fragment.viewModel.deleteSchedule(scheduleId)
    }

    override fun onTemplateSelected(
        scheduleId: String,
        isSelected: Boolean,
    ) {
        fragment.viewModel.toggleSchedule(
            scheduleId,
            isSelected,
            fragment.freezeSubjectIdUiToPresentationMapper.map(
                fragment.navArgs.freezeSubjectId
            )
        )
    }

    override fun onEditSchedule(scheduleId: String) {
        // The edit screen gets IsUpdateExistingSchedule with this schedule id and the mapped
        // subject.
        fragment.viewModel.navigate(
            EditInternetSyraVoDestination(
                NewScheduleAction.IsUpdateExistingSchedule(
                    scheduleId,
                    fragment.freezeSubjectIdUiToPresentationMapper.map(
                        fragment.navArgs.freezeSubjectId
                    )
                )
            )
        )
    }
}
