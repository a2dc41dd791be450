/*
 * Runs one of two click actions, chosen by the integer type, and casts the three untyped
 * constructor arguments to what that branch needs. Type 0 passes the content card view, card, URI
 * action and clicked view to BaseContentCardView.a. Any other value maps the banner model through
 * the banner view's mapper and hands the resulting QuarantineState to the interactor. It then
 * reports a quarantine-removal tap.
 */
package app.ui.click

import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.galdenix.wifi.ui.devicedetails.widget.DeviceQuarantineStatusBannerView
import app.analytics.events.TrackingEvent
import dataStatistics.ui.BannerUiModel
import device.presentation2.QuarantineState
import device.viewstate.BannerActionInteractor

/**
 * Click listener shared by several views; [type] selects which action runs.
 */
class ActionClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * The arguments must match the chosen branch or the casts throw ClassCastException, and type 0
     * also needs a non-null view.
     */
    override fun onClick(v: View?) {
        // Every value other than 0, negatives included, takes the quarantine branch.
        when (type) {
            0 -> BaseContentCardView.a(
                first as BaseContentCardView,
                second as Card,
                third as UriAction,
                v!!
            )

            else -> {
                (first as BannerActionInteractor).onAction(
                    (second as DeviceQuarantineStatusBannerView).quarantinedStatusUiToPresentationModelMapper.map(
                        third as BannerUiModel
                    ) as QuarantineState
                )
                (second as DeviceQuarantineStatusBannerView).analyticsReporter.report(
                    TrackingEvent.TapEvent.QuarantineBannerTap(
                        TrackingEvent.TapEvent.QuarantineBannerTap.QuarantineBannerAction.QuarantineRemoveSuspensionAction
                    )
                )
            }
        }
    }
}
