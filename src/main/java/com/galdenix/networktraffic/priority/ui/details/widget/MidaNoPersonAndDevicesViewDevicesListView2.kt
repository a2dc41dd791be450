/*
 * Each call searches the given MidaNoPersonAndDevicesView for its devices RecyclerView and returns
 * null when that id is absent.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

internal class MidaNoPersonAndDevicesViewDevicesListView2(
  private val view: MidaNoPersonAndDevicesView
) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? {
        return view.findViewById(R.id.item_priority_person_view_devices)
    }
}
