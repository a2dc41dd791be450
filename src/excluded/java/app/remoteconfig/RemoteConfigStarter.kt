package app.remoteconfig

import android.content.Context
import bootstrap.ContextInitializer
import startup.Library

class RemoteConfigStarter(private val context: Context) : Library {
    override fun start() {
        // Only hands the context to ContextInitializer; the startup framework decides when this
        // runs.
        ContextInitializer.initialize(context)
    }
}
