/*
 * Routes a click to one of two card actions picked by the integer kind, casting the stored target
 * and argument to the types that action expects.
 */
package torrenix.ui

import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import torrenix.ui.events.ActivityItem

class CardActionClickListener(
    private val target: BaseCardView,
    private val argument: Any?,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // kind 0: guard events card "view more"; otherwise: freeze template schedule click
        when (kind) {
            0 -> {
                val card = target as GuardEventsTypeCard
                val topLevelDomainParam = argument as ActivityItem.TopLevelDomain
                card.sendEventToParentFragment(
                    GuardEventsViewMoreCardEvent(
                        topLevelDomainParam.url
                    )
                )
            }
            else -> {
                val freezeView = target as SelraNexView
                val scheduleId = argument as String
                freezeView.selraNexViewListener.onScheduleClick(scheduleId)
            }
        }
    }
}
