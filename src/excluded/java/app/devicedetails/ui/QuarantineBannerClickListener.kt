/*
 * Handles a click on the quarantine status banner. It maps the banner's UI model to a presentation
 * state with the mapper held by the banner view. It runs the interactor with that state. It then
 * reports a banner action event through the view's analytics reporter.
 */
package app.devicedetails.ui

import android.view.View
import app.analytics.events.TrackingEvent
import com.galdenix.wifi.ui.devicedetails.widget.DeviceQuarantineStatusBannerView
import dataStatistics.ui.BannerUiModel
import interactor.QuarantineBannerActionInteractor

class QuarantineBannerClickListener(
    val bannerActionInteractor: QuarantineBannerActionInteractor,
    val bannerView: DeviceQuarantineStatusBannerView,
    val quarantineStatus: BannerUiModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val quarantineState = with(bannerView.quarantinedStatusUiToPresentationModelMapper) {
            quarantineStatus.map()
        }
        bannerActionInteractor.execute(quarantineState)
        // Tracking runs only after execute returns, so if the interactor throws, no event is
        // recorded.
        with(bannerView) {
            analyticsReporter.track(
                TrackingEvent.Action.QuarantineBannerAction(
                    TrackingEvent.Action.QuarantineBannerAction.Trigger.ActionButton
                )
            )
        }
    }
}
