/*
 * A shared singleton key named "GeoIp" for GeoIpDataModel values, built with null as its second
 * argument.
 */
package app.geoip;

import app.data.repository.KeyedValue;

import geoip.GeoIpDataModel;

public final class GeoIpKey extends KeyedValue<GeoIpDataModel> {
    public static final GeoIpKey INSTANCE = new GeoIpKey();

    public GeoIpKey() {
        super("GeoIp", null);
    }
}
