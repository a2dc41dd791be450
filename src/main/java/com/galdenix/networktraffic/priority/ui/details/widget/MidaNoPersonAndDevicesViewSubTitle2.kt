/*
 * Each call returns the subtitle TextView of the given MidaNoPersonAndDevicesView, or null if that
 * id is missing.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.widget.TextView
import com.plumewifi.plume.R

internal class MidaNoPersonAndDevicesViewSubTitle2(
  private val view: MidaNoPersonAndDevicesView
) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.item_priority_person_view_subtitle)
    }
}
