package state

/**
 * Written for the build (named by DeviceDetailsViewModel, declared nowhere in the first commit): the sub-traces of the
 * "DeviceDetailsScreen" trace; the view model opens each and stops the attributes' one when they have loaded.
 */
object DeviceDetailsLogMessages {
    val messages: List<String> = listOf(com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel.LOG_FLOW_TYPE_ATTR)
}
