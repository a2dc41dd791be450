package geoipsource

import app.data.repository.KeyedValue
import geoip.GeoIpDataModel

/** Where the geo IP answer is kept between runs. */
object GeoIpSourceKeys {
    val geoIpKey: KeyedValue<GeoIpDataModel> = object : KeyedValue<GeoIpDataModel>("geo_ip", null) {}
}
