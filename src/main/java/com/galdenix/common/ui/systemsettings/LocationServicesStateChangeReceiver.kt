package com.galdenix.common.ui.systemsettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

/**
 * Hands on whether location services are on each time the system reports a change of its location
 * providers.
 */
class LocationServicesStateChangeReceiver : BroadcastReceiver() {

    var onStateChanged: (Boolean) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        onStateChanged(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }
}
