package devicedata

import app.data.repository.KeyedValue
import app.data.repository.StringKey
import com.galdenix.wifi.data.device.model.DeviceDataModel

/** Where the location's devices are kept between runs. */
object DevicesPersistenceKey : KeyedValue<Collection<DeviceDataModel>>("devices", null)

/** The uuid this app registered for its own device; the device mapper marks the device carrying it as the current one. */
object ContextIdPersistenceKey : StringKey("mobile_app_device_uuid")
