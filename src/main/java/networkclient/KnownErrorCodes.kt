package networkclient

import app.data.repository.KeyedValue

/** The stored list of error claims that the error mapper treats as known. */
val knownErrorCodesKey = object : KeyedValue<List<String>?>("known_error_codes", null) {}
