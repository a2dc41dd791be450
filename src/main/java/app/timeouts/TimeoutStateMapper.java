/*
 * Creates a timeout settings data model for a network id and stores such models.
 */
package app.timeouts;

import app.timeout.model2.TimeoutSettingsDataModel;
import devices2.NetworkId;

public interface TimeoutStateMapper {
    TimeoutSettingsDataModel create(NetworkId id);
    void store(TimeoutSettingsDataModel model);
}
