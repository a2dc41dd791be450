package state

/**
 * The sub-traces of DeviceDetailsViewModel's "DeviceDetailsScreen" trace; the view model opens each and stops the
 * attributes' one when they have loaded.
 */
object DeviceDetailsLogMessages {
    val messages: List<String> = listOf(com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel.LOG_FLOW_TYPE_ATTR)
}
