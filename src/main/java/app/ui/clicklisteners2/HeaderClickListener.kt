/*
 * On click, asks the view's callback to toggle a person, sending the inverse of isCollapsed from
 * the model given at construction. If the callback is null, nothing happens.
 */
package app.ui.clicklisteners2

import android.view.View
import app.valnetor.ui.MidaNoPersonUiModel
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView as PersonPriorityView

class HeaderClickListener(
    private val priorityView: PersonPriorityView,
    private val personPriorityData: MidaNoPersonUiModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        priorityView.peopleAndDevicesPriorityCallBack?.onPersonToggled(personPriorityData.id, !personPriorityData.isCollapsed)
    }
}
