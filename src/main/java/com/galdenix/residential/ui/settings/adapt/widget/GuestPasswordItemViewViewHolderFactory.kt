/*
 * Creates a GuestPasswordViewHolder by inflating item_guest_password_device from the parent
 * ViewGroup and passing it the item view's device icon provider. The viewType argument is ignored,
 * so every row uses the same layout.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import android.view.ViewGroup
import com.plumewifi.plume.R
import inflation.inflateView

internal class GuestPasswordItemViewViewHolderFactory(private val view: GuestPasswordItemView) :
    (ViewGroup, Int) -> GuestPasswordViewHolder {

    override fun invoke(parent: ViewGroup, viewType: Int): GuestPasswordViewHolder =
        GuestPasswordViewHolder(
            parent.inflateView(R.layout.item_guest_password_device, false),
            view.deviceIconResourceIdProvider
        )
}
