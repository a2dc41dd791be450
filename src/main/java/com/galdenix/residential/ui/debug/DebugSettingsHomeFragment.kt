/*
 * Debug home screen that, once its view exists, wires four buttons: two navigate to the UI-test
 * and configurations debug screens, one throws to crash the app, and one builds a notification
 * picker and navigates to a selection screen carrying it. Every navigation passes a DebugExtras
 * object to navigate. layoutId, viewModel and destinationMapper override members of the base
 * class.
 */
package com.galdenix.residential.ui.debug

import android.os.Bundle
import android.view.View
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.destination.DestinationMapper
import logging3.ActionSheetViewModel as DigitalSecurityViewModel2

@AndroidEntryPoint
class DebugSettingsHomeFragment : Hilt_DebugSettingsHomeFragment() {

    override val layoutId = R.layout.fragment_debug_home_selection
    /**
     * Created directly with the fragment instance rather than obtained from a ViewModel provider,
     * so each new fragment instance gets its own.
     */
    override val viewModel = DigitalSecurityViewModel2()

    /**
     * Hilt fills this in when the fragment is attached; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so the superclass handling runs before the listeners are attached;
        // requireView returns this same view and throws if none exists.
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.debug_settings_selection_ui_test).setOnClickListener {
            navigate(DebugExtras.FromHomeToDebugUiTest())
        }

        requireView().findViewById<View>(R.id.debug_settings_selection_configurations).setOnClickListener {
            navigate(DebugExtras.FromHomeToDebugConfigurations())
        }

        // Nothing here catches the exception, so it escapes the click handler on the main thread
        // and the app crashes.
        requireView().findViewById<View>(R.id.debug_settings_configurations_app_crash_button).setOnClickListener {
            throw RuntimeException("Crashing App")
        }

        requireView().findViewById<View>(R.id.debug_show_notification).setOnClickListener {
            // A fresh picker is built on every click. It starts from DEFAULT_VALUE and adds five
            // labelled options whose lambdas each pass a fixed notification model to
            // handleNotification. It then sets the title and is built before being handed to the
            // selection screen below.
            val notificationMockBuilder = ValueMockBuilder<String?>(DEFAULT_VALUE)
                    .selectionValueBuilder
                    .addOption("1. New notification") {
                        // Each option sends the same Focus notification data; only the label
                        // differs.
                        handleNotification(
                                AdvancedSecurityNotificationDataModel(
                                        hostId = "45:3",
                                        featureName = "Focus",
                                        acknowledged = false,
                                        type = "utility:t0:focus:isActive",
                                        text = "Focus schedule started"
                                )
                        )
                    }
                    .addOption("2. New notification") {
                        handleNotification(
                                AdvancedSecurityNotificationDataModel(
                                        hostId = "45:3",
                                        featureName = "Focus",
                                        acknowledged = false,
                                        type = "utility:t0:focus:isActive",
                                        text = "Focus schedule started"
                                )
                        )
                    }
                    .addOption("3. New notification") {
                        handleNotification(
                                AdvancedSecurityNotificationDataModel(
                                        hostId = "45:3",
                                        featureName = "Focus",
                                        acknowledged = false,
                                        type = "utility:t0:focus:isActive",
                                        text = "Focus schedule started"
                                )
                        )
                    }
                    .addOption("4. New notification") {
                        handleNotification(
                                AdvancedSecurityNotificationDataModel(
                                        hostId = "45:3",
                                        featureName = "Focus",
                                        acknowledged = false,
                                        type = "utility:t0:focus:isActive",
                                        text = "Focus schedule started"
                                )
                        )
                    }
                    .addOption("5. New notification") {
                        handleNotification(
                                AdvancedSecurityNotificationDataModel(
                                        hostId = "45:3",
                                        featureName = "Focus",
                                        acknowledged = false,
                                        type = "utility:t0:focus:isActive",
                                        text = "Focus schedule started"
                                )
                        )
                    }
                    .setTitleText("Push notification mock")
                    .build()
            // The built picker is passed inside the navigation extra to the selection destination.
            navigate(DebugExtras.FromHomeToSelection(notificationMockBuilder))
        }
    }

    private companion object {
        /**
         * Passed as the constructor argument of ValueMockBuilder in the notification picker.
         */
        const val DEFAULT_VALUE = 0
    }

}
