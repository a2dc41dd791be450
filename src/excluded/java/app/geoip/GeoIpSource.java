/*
 * A data source typed to GeoIpDataModel that adds no members of its own.
 */
package app.geoip;

import app.data.source.DataSource;

import geoip.GeoIpDataModel;

public interface GeoIpSource extends DataSource<GeoIpDataModel> {
}
