/*
 * Shows person priority rows in a list, building each row view in code and rendering the ui model
 * at each position into it. The shared callback is handed to each new holder, and the holder's
 * presenter is wired into the view on every bind.
 */
package app.priority.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.valnetor.ui.MidaNoPersonUiModel
import app.valnetor.ui.PeopleAndDevicesPriorityCallBack
import app.ui.view2.setMatchParentWidth
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView as PersonPriorityView
import priority.viewholders.MidaNoPersonViewHolder

class PriorityAdapter(
    diffUtilCallback: PriorityDetailDiffCallback,
) : ListAdapter<MidaNoPersonUiModel, MidaNoPersonViewHolder>(diffUtilCallback) {

    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created. Holders built
     * earlier keep the value they were given.
     */
    var priorityCallback: PeopleAndDevicesPriorityCallBack? = null

    public override fun onBindViewHolder(holder: MidaNoPersonViewHolder, position: Int) {
        val item = getItem(position)
        holder.midaNoPersonAndDevicesView.render(item)
        // Set again on each bind so a recycled view always talks to the presenter of the holder it
        // now belongs to.
        holder.midaNoPersonAndDevicesView.peopleAndDevicesPriorityCallBack = holder.presenter
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MidaNoPersonViewHolder {
        // viewType is ignored, so every row uses this same view class.
        val view = PersonPriorityView(parent.context)

        view.setMatchParentWidth()
        return MidaNoPersonViewHolder(view, priorityCallback)
    }

}
