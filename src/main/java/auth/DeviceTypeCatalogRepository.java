/*
 * Declares a string lookup by key and a boolean flag setter for a device-type catalog.
 */
package auth;

public interface DeviceTypeCatalogRepository {
    String getValue(String key);

    void setFlag(boolean flag);
}
