/*
 * Maps each node event to one of three actions: show the activity's offline notification bar with
 * retry and dismiss handlers, dismiss it, or perform the mapped contact-us method.
 */
package com.galdenix.residential.ui.main

import com.galdenix.wifi.presentation.node.NodeEvent

@Suppress("UNUSED")
class NetworkConnectivityEventHandler(private val activity: MainActivity) :
    Function1<NodeEvent, Unit> {
    override fun invoke(event: NodeEvent) {
        when (event) {
            is NodeEvent.ShowNotification -> activity.networkOfflineNotificationBar.apply {
                // The event's tap-here flag is copied onto the bar before showSnackBar is called.
                hasNodeChannel = event.showTapHere
                showSnackBar(
                    activity.navHostFragment.requireView(),
                    activity.getVisibleNavigationView(),
                    NetworkOfflineRetryHandler(activity),
                    NetworkOfflineDismissHandler(activity)
                )
            }

            NodeEvent.Dismiss -> activity.networkOfflineNotificationBar.dismiss()
            is NodeEvent.ContactUs -> activity.contactUsPresentationToUiMapper.map(event.contactUsMethod)
                .perform(activity)
        }
    }
}
