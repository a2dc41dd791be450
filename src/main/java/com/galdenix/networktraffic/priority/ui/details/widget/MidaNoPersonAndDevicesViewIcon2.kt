/*
 * Each call searches the given MidaNoPersonAndDevicesView for its person PersonImageView and
 * returns null when that id is absent.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R

internal class MidaNoPersonAndDevicesViewIcon2(
  private val view: MidaNoPersonAndDevicesView
) : () -> PersonImageView? {
    override fun invoke(): PersonImageView? {
        return view.findViewById(R.id.item_priority_person_view_icon)
    }
}
