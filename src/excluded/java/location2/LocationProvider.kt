/*
 * Implements GeoLocationRepository from a LocationManager and declares no members of its own.
 */
package location2

import android.location.LocationManager
import nn.GeoLocationRepository

class LocationProvider(locationManager: LocationManager) : GeoLocationRepository
