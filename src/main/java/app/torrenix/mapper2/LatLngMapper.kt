/*
 * Builds a Google Maps LatLng from a coordinate model's latitude and longitude, creating a new
 * LatLng on every call.
 */
package app.torrenix.mapper2

import app.common.mapper2.UiMapper
import app.meldevex.CoordinatePresentationModel
import com.google.android.gms.maps.model.LatLng

class LatLngMapper : UiMapper<CoordinatePresentationModel, LatLng?>() {
    override fun mapInput(input: CoordinatePresentationModel): LatLng? =
        LatLng(
            input.latitude,
            input.longitude
        )
}
