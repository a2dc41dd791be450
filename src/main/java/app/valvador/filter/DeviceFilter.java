/*
 * Three device filters, all, offline and online, are modeled as data-free nested classes, each
 * with one shared instance; callers tell the choices apart by type.
 */
package app.valvador.filter;

public interface DeviceFilter {

    public static final class AllDevicesFilter implements DeviceFilter {
        public static final AllDevicesFilter instance = new AllDevicesFilter();
    }

    public static final class OfflineDevicesFilter implements DeviceFilter {
        public static final OfflineDevicesFilter instance = new OfflineDevicesFilter();
    }

    public static final class OnlineDevicesFilter implements DeviceFilter {
        public static final OnlineDevicesFilter instance = new OnlineDevicesFilter();
    }
}
