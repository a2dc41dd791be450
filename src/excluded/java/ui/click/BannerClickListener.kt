/*
 * A click listener that picks its handler from kind. Kind 0 forwards the click to
 * BannerImageCardView.c with the banner card. Any other value treats the owner as a
 * FreezeCardView: it opens the scheduled freeze screen for the payload's subject and then reports
 * a card tap. Owner and payload are cast only inside onClick, so a wrong combination fails when
 * the view is clicked, not when the listener is built.
 */
package ui.click

import android.view.View
import android.view.ViewGroup
import app.analytics.events.Card
import com.braze.models.cards.BannerImageCard
import com.braze.ui.widget.BannerImageCardView
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestination
import com.galdenix.wifi.ui.freeze.FreezeCardView
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel

// kind selects which click handler this listener runs
internal class BannerClickListener(private val owner: ViewGroup, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                BannerImageCardView.c(owner as BannerImageCardView, payload as BannerImageCard, v)
            }
            else -> {
                val view = owner as FreezeCardView
                val subjectId = payload as FreezeSubjectIdUiModel
                // The UI subject id is mapped to its presentation form before the destination is
                // built.
                view.viewModel.navigate(FreezeCardDestination.ScheduledFreezeDestination(view.freezeSubjectIdUiToPresentationMapper.map(subjectId)))
                // The tap is reported only when containerScreen is set. Navigation above happens
                // either way.
                view.containerScreen?.let {
                    view.analyticsReporter.report(
                        Card.TapCard.SyraVoTapCard(
                            container = it,
                            action = Card.TapCard.SyraVoTapCard.SyraVoAction.ViewScheduleAction,
                        )
                    )
                }

            }
        }
    }
}
