/*
 * Shows AccessLevel entries as rows with a title, a subtitle and a check mark, and passes row
 * clicks to onAppAccessPermissionItemClicked. The enabled flag controls both whether the check
 * mark can appear and whether clicks are passed on.
 */
package com.galdenix.residential.ui.newpersondeviceprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflateLayout
import personprofile.access.AccessLevel
import app.ui.view2.visibleIf as setVisibleIf

class AppAccessPermissionAdapter : BaseAdapter<AppAccessPermissionAdapter.ViewHolder, AccessLevel>() {

    /**
     * Read at bind and click time, not observed, so rows already bound keep their check mark state
     * until they are bound again.
     */
    var enabled = false
    /**
     * Defaults to a no-op, so clicks go nowhere until a caller assigns a listener.
     */
    var onAppAccessPermissionItemClicked: (AccessLevel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_app_access_permission, false))
    }

    inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, AccessLevel>.ViewHolder(view) {

        private val appAccessPermissionTitle: TextView by lazy {
            view.findViewById(R.id.item_app_access_permission_title)
        }

        private val appAccessPermissionSubtitle: TextView by lazy {
            view.findViewById(R.id.item_app_access_permission_subtitle)
        }

        private val appAccessPermissionCheck: ImageView by lazy {
            view.findViewById(R.id.item_app_access_permission_selection_image)
        }

        override fun bind(item: AccessLevel) {
            appAccessPermissionTitle.text = item.getTitle(view.resources)
            appAccessPermissionSubtitle.text = item.getSubtitle(view.resources)
            // The check shows only when the item is selected and the adapter is enabled, so a
            // disabled list shows no selection even if an item has isSelected set.
            appAccessPermissionCheck.setVisibleIf(item.isSelected && enabled)
        }

        override fun onItemClick(item: AccessLevel) {
            // Clicks on a disabled list are dropped here, so the listener never sees them.
            if (enabled) {
                onAppAccessPermissionItemClicked(item)
            }
        }
    }
}
