package app.valnetor.ui

/**
 * What the traffic-priority people list reports. Called by the person row's toggle and header
 * (PriorityToggleClickListener, HeaderClickListener) and its device rows (MidaNoPersonAndDevicesView);
 * implemented by CaldaNorPriorityNavigator.
 */
interface PeopleAndDevicesPriorityCallBack {
    fun onPersonClicked(personId: String)

    fun onPersonToggled(personId: String, isCollapsed: Boolean)

    fun onDevicePriorityClicked(person: MidaNoPersonUiModel, deviceId: String)
}
