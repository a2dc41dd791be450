package locationprofile

import app.event.Status

/** The location profile this app serves; locations of the other profile belong to the other app. */
fun interface LocationProfileProvider {
    fun get(): Status
}
