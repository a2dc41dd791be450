package app.topology4;

import com.galdenix.wifi.data.topology.model.TeldaVioDataModel;

import data.DataSource2;

/**
 * Data source typed to TeldaVioDataModel; it declares no members of its own.
 */
public interface TeldaVioDataSource2 extends DataSource2<TeldaVioDataModel> {
}
