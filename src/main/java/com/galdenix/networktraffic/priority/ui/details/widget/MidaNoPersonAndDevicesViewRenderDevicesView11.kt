/*
 * Sends a tapped device id, together with the captured person, to the view's priority callback.
 * Nothing happens while that callback is null.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import app.valnetor.ui.MidaNoPersonUiModel

internal class MidaNoPersonAndDevicesViewRenderDevicesView11(
  private val view: MidaNoPersonAndDevicesView,
  private val person: MidaNoPersonUiModel
) : Function1<String, Unit> {
    override fun invoke(deviceId: String) {
        view.peopleAndDevicesPriorityCallBack?.onDevicePriorityClicked(person, deviceId)
    }
}
