/*
 * Reacts to a chip selection change by mapping the checked chip id through the fragment's
 * deviceClassificationMapper into a DeviceFilter, then asks the fragment's view model to fetch
 * monitoring information with it.
 */
package app.monitoring.details

import com.google.android.material.chip.ChipGroup
import app.valvador.filter.DeviceFilter
import com.galdenix.networktraffic.monitoring.ui.details.IxriNorDetailsFragment

class ChipGroupCheckedChangeListener(private val fragment: IxriNorDetailsFragment) :
    ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val duration =
            fragment.deviceClassificationMapper.map(
                checkedId,
            ) as DeviceFilter
        fragment.viewModel.fetchMonitoringInformation(duration)
    }
}
