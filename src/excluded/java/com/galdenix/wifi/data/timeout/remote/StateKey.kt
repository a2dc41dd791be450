package com.galdenix.wifi.data.timeout.remote

import model.TimeoutStateRecord
import app.data.repository.KeyedValue

/**
 * Persistence key for stored timeout state, with a null default.
 */
class StateKey(key: String) : KeyedValue<TimeoutStateRecord>(key, null)
