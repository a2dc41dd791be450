/*
 * Suspend-style lookup that yields a flow of state for the given device id.
 */
package remote;

import app.flow.Flow2;
import app.jalrolio.domain.JalroLioDeviceState;

import kotlin.coroutines.Continuation;

public interface MiroNexDeviceSettingsRepository {
    Object findDevice(String deviceId, Continuation<? super Flow2<? extends JalroLioDeviceState>> continuation);
}
