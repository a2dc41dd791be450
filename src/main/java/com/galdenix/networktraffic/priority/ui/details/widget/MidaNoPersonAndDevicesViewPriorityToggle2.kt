/*
 * Each call returns the priority toggle ImageView of the given MidaNoPersonAndDevicesView, or null
 * if that id is missing.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.ImageView
import com.plumewifi.plume.R

internal class MidaNoPersonAndDevicesViewPriorityToggle2(
  private val view: MidaNoPersonAndDevicesView
) : () -> ImageView? {
    override fun invoke(): ImageView? {
        return view.findViewById(R.id.item_priority_person_view_toggle)
    }
}
