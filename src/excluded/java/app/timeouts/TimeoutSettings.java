/*
 * Singleton KeyedValue under the key "TIMEOUT_SETTINGS", typed to LoginRequestApiModel, with null
 * as its second constructor argument.
 */
package app.timeouts;

import app.data.repository.KeyedValue;
import app.timeout.model2.LoginRequestApiModel;

public final class TimeoutSettings extends KeyedValue<LoginRequestApiModel> {
    public static final TimeoutSettings INSTANCE = new TimeoutSettings();
    public TimeoutSettings() {
        super("TIMEOUT_SETTINGS", null);
    }
}
