/*
 * Marks a data source whose values are connection status data.
 */
package app.device.state;

import datasource.DataSource;

import flex.ConnectionStatusData;

public interface DeviceStateObserver extends DataSource<ConnectionStatusData> {}
