/*
 * Starts a timeout when clicked. The stored network access id is converted with the card view's
 * mapper and handed to the view model's startTimeout.
 */
package app.timeout.ui

import android.view.View
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView

internal class BlockNetworkAccessClickListener(
    private val timeoutCardView: TimeoutCardView,
    private val networkAccessId: NetworkAccessIdUiModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        timeoutCardView.viewModel.startTimeout(
            timeoutCardView.networkAccessIdUiToPresentationMapper
                .map(networkAccessId)
        )
    }
}
