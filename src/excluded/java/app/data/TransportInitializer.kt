/*
 * Builds a transport context named "common" at very low priority and asks the shared
 * TransportRuntime for its transport. The runtime is created lazily under a lock on the
 * TransportRuntime class, so concurrent constructions end up sharing one instance.
 */
package app.data

import com.google.android.datatransport.Priority
import http.HttpResponse
import transport.TransportContextBuilder
import transport.TransportRuntime
import transport.TransportRuntimeImpl

class TransportInitializer {

    // Builds the "common" context and requests its transport from the shared runtime,
    // creating the runtime on first use.
    constructor() {
        synchronized(TransportRuntime::class.java) {
            val builder = TransportContextBuilder()
            builder.name = "common"
            builder.enabled = false
            builder.active = true
            builder.priority = Priority.VERY_LOW
            builder.type = 0
            // Replaces the false set above, so the context is enabled only when "common" appears
            // in the runtime's enabled names.
            builder.enabled = TransportRuntime.enabledNames.contains("common")
            val context = builder.build()
            synchronized(TransportRuntime::class.java) {
                if (TransportRuntime.instance == null) {
                    TransportRuntime.instance = TransportRuntimeImpl()
                }
                TransportRuntime.instance!!.get(context)
            }
        }
    }

    constructor(response: HttpResponse, cause: Throwable)
}
