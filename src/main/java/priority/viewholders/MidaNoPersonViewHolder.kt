/*
 * RecyclerView view holder whose item view is a MidaNoPersonAndDevicesView, imported as
 * PersonPriorityView, and which also holds an optional priority callback.
 */
package priority.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView as PersonPriorityView
import app.valnetor.ui.PeopleAndDevicesPriorityCallBack

/**
 * The same view is stored as a property and passed up as the ViewHolder's itemView; presenter may
 * be null.
 */
class MidaNoPersonViewHolder(
    val midaNoPersonAndDevicesView: PersonPriorityView,
    val presenter: PeopleAndDevicesPriorityCallBack?,
) : RecyclerView.ViewHolder(midaNoPersonAndDevicesView)
