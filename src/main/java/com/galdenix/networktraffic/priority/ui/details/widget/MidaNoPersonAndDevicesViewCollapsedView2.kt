/*
 * Each call returns the collapsed section of the given MidaNoPersonAndDevicesView, or null if that
 * id is missing.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.view.View
import com.plumewifi.plume.R

internal class MidaNoPersonAndDevicesViewCollapsedView2(
  private val view: MidaNoPersonAndDevicesView
) : () -> View? {
    override fun invoke(): View? {
        return view.findViewById(R.id.item_priority_person_view_collapsed)
    }
}
