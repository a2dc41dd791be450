/*
 * Typed key that getTimeoutState uses to read an owner's timeout record; it also passes null.
 */
package com.galdenix.wifi.data.timeout.remote

import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel as TimeoutStateRecord
import app.data.repository.KeyedValue

class StateKey(key: String) : KeyedValue<TimeoutStateRecord>(key, null)
