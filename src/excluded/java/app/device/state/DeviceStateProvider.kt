package app.device.state;

import datasource.DataSource;

import flex.FlexSettings;

/**
 * Data source of settings values.
 */
public interface DeviceStateProvider extends DataSource<FlexSettings> {}
