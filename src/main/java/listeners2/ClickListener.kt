/*
 * Handles clicks for two views in one listener, choosing the action by the integer branch. Branch
 * 0 passes the clicked view holder's adapter position to the network selection adapter's click
 * callback. Any other branch maps the network access id into its presentation form. It then reads
 * the timeout state from the card view model's current view state. When that state is active, it
 * asks the view model to increment the timeout.
 */
package listeners2

import android.view.View
import app.presentation.timeout.TimeoutCardViewState
import com.galdenix.node.onboarding.ui.monitormodenetworkselection.adapter.MonitorControlModeNetworkSelectionAdapter
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardState
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView

class ClickListener(val target: Any, val payload: Any, val branch: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (branch) {
            // The position is read at click time, so it reflects where the holder is now and can
            // be RecyclerView.NO_POSITION (-1) if the holder has just been removed.
            0 -> {
                (this.target as MonitorControlModeNetworkSelectionAdapter).onNetworkClickedListener.invoke(
                    (payload as MonitorControlModeNetworkSelectionAdapter.ViewHolder).absoluteAdapterPosition
                )
            }

            else -> {
                val timeoutCardView = this.target as TimeoutCardView
                val networkAccessId = payload as NetworkAccessIdUiModel
                val viewModel: TimeoutCardViewModel =
                    timeoutCardView.viewModel
                val networkAccessIdPresentation =
                    timeoutCardView.networkAccessIdUiToPresentationMapper
                        .map(networkAccessId)
                // The current view state must be a TimeoutCardViewState or this cast throws.
                val timeoutState =
                    (viewModel.currentViewState() as TimeoutCardViewState).timeoutState
                // Only an active timeout can be extended
                if (timeoutState is TimeoutCardState.Active) {
                    // The smart-cast Active state goes along with the INCREMENT modifier, so the
                    // view model receives the state the increment applies to.
                    viewModel
                        .modifyTimeout(
                            networkAccessIdPresentation,
                            TimeoutSettingsModifier.INCREMENT, timeoutState
                        )
                }
            }
        }
    }
}
