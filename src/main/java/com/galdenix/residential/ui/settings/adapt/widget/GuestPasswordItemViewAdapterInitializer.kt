/*
 * Builds a new ItemsListAdapter of DeviceUiModel rows on each call, with row holders created by a
 * factory tied to the given view.
 */
package com.galdenix.residential.ui.settings.adapt.widget

import com.galdenix.widget.item.ItemsListAdapter
import app.password.DeviceUiModel

internal class GuestPasswordItemViewAdapterInitializer(private val view: GuestPasswordItemView) :
    () -> ItemsListAdapter<DeviceUiModel> {

    override fun invoke(): ItemsListAdapter<DeviceUiModel> =
        ItemsListAdapter(GuestPasswordItemViewViewHolderFactory(view))
}
