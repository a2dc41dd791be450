/*
 * A click listener whose branch is chosen by viewType, with action and metadata cast to that
 * branch's expected types. The caller must pair them correctly, since a mismatch fails the cast
 * when the click arrives.
 */
package app.ui.listeners4

import android.view.View
import com.galdenix.node.onboarding.ui.seldafen.SetupAdvancedConfigurationView
import com.galdenix.node.onboarding.ui.seldafen.SetupAdvancedStep
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView

class ViewClickListener(
    private val action: Any,
    private val metadata: Any,
    private val viewType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (viewType) {
            // Tells the callback whether the configuration view's current step is Back: true for
            // Back, false for any other step.
            0 -> {
                val callback = action as (Boolean) -> Unit
                val configurationView = metadata as SetupAdvancedConfigurationView
                callback(configurationView.selectedStep == SetupAdvancedStep.Back)
            }
            // Passes the metadata string to the template view's schedule listener as the clicked
            // id.
            1 -> {
                val templateView = action as SelraNexView
                val id = metadata as String
                templateView.scheduleClickListener.onScheduleClick(id)
            }
            else -> {
                val cardView = action as TimeoutCardView
                val accessIdUiModel = metadata as NetworkAccessIdUiModel
                cardView.viewModel.onTimeoutCardClicked(
                    cardView.networkAccessIdUiToPresentationMapper.map(accessIdUiModel)
                )
            }
        }
    }
}
