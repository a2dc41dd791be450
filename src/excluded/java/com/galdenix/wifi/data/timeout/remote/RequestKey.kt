package com.galdenix.wifi.data.timeout.remote

import model.TimeoutStateRecord
import app.data.repository.KeyedValue

/**
 * Persistence key for saved timeout requests, with a null default.
 */
class RequestKey(key: String) : KeyedValue<TimeoutStateRecord>(key, null)
