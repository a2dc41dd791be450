/*
 * Typed storage key for a timeout record; it passes null as KeyedValue's second argument.
 */
package com.galdenix.wifi.data.timeout.remote

import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel as TimeoutStateRecord
import app.data.repository.KeyedValue

class RequestKey(key: String) : KeyedValue<TimeoutStateRecord>(key, null)
