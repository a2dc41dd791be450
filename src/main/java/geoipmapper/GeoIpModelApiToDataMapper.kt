package geoipmapper

import com.galdenix.common.data.contract.mapper.DataMapperException
import geoip.GeoIpApiModel
import geoip.GeoIpDataModel

/** Maps the home facade's geoip answer; an answer without one is an error. */
class GeoIpModelApiToDataMapper {
    fun mapFrom(input: GeoIpApiModel?): GeoIpDataModel {
        val geoIp = input?.geoIp ?: throw DataMapperException("No geoip in the answer")
        return GeoIpDataModel(timezone = geoIp.timezone, latitude = geoIp.latitude, longitude = geoIp.longitude)
    }
}
