package locationstate

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * The location state with the phone's location services (GatewayOnlineUseCaseImpl's isLocationEnabled): the
 * rest is the app's LocationStateRepository.
 */
class LocationServicesStateRepository(
    private val context: Context,
    locationStateRepository: LocationStateRepository
) : LocationStateRepository by locationStateRepository {

    fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
