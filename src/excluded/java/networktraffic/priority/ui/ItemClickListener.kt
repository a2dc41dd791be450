/*
 * Acts as one click handler shared by two kinds of row, with target and item typed as Any and cast
 * inside onClick according to kind. If the pair passed to the constructor does not match the
 * chosen branch, the click throws ClassCastException rather than failing at construction. Nothing
 * is stored between clicks.
 */
package networktraffic.priority.ui

import android.view.View
import app.presentation.timeout.TimeoutCardViewState
import com.galdenix.networktraffic.priority.ui.details.PriorityCategoryViewHolder
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardState
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView

/**
 * Shared click listener: kind 0 selects a priority category row,
 * any other kind decrements the timeout on a timeout card.
 */
class ItemClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as PriorityCategoryViewHolder
                val categoryItem = item as PriorityCategoryItemUiModel
                viewHolder.onCategorySelected.invoke(categoryItem)
            }
            else -> {
                val cardView = target as TimeoutCardView
                val networkAccessId = item as NetworkAccessIdUiModel
                val viewModel = cardView.viewModel
                // The UI id is mapped to its presentation model before the call below, because
                // modifyTimeoutSettings takes the presentation form.
                val presentationNetworkAccessId = cardView.networkAccessIdUiToPresentationMapper
                    .toPresentation(networkAccessId) as NetworkAccessIdPresentationModel
                // The view model's current state must be a TimeoutCardViewState, or this cast
                // throws.
                val cardState = (viewModel.currentViewState() as TimeoutCardViewState).cardState
                // Only a card in the available state can have its timeout changed
                val availableState = cardState as? TimeoutCardState.Available
                // Any other card state ignores the click without doing anything or reporting it.
                if (availableState != null) {
                    viewModel.modifyTimeoutSettings(
                        presentationNetworkAccessId,
                        TimeoutSettingsModifier.DECREMENT,
                        availableState
                    )
                }
            }
        }
    }
}
