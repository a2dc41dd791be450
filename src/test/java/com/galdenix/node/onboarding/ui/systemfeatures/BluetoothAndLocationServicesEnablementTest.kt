package com.galdenix.node.onboarding.ui.systemfeatures

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.core.os.bundleOf
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.residential.ui.main.SignedInStart.shown
import com.plumewifi.plume.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The location and Bluetooth permission screen, opened by its global action with the location type (as the system
 * features destinations open it; no screen of the running app leads to those destinations yet): with the permission
 * granted and location services on, it checks on resume, hands the grant to its view model and closes.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothAndLocationServicesEnablementTest {

    @Test
    fun aGrantedLocationPermissionClosesTheScreen() {
        val activity = SignedInStart.signInToHome()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val navController = activity.navHostFragment.navController

        navController.navigate(
            R.id.globalAction_to_bluetoothAndLocationServicesEnablementFragment,
            bundleOf("type" to BluetoothAndLocationServicesEnablementTypeUiModel.LocationServices.General)
        )
        assertEquals("the action opens the permission screen",
            R.id.bluetoothAndLocationServicesEnablementFragment, navController.currentDestination?.id)

        assertNotNull("the granted permission closes it, back to home",
            SignedInStart.waitFor {
                navController.currentDestination?.id?.takeIf { it != R.id.bluetoothAndLocationServicesEnablementFragment }
            })
        assertNotNull("home shows again", SignedInStart.waitFor { activity.shown(R.id.home_fragment_section_container) })
    }
}
