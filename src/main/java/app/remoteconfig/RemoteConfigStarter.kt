package app.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp as ContextInitializer
import libraries.Library

class RemoteConfigStarter(private val context: Context) : Library {
    override fun initialize() {
        // Only hands the context to ContextInitializer; the startup framework decides when this
        // runs.
        ContextInitializer.initializeApp(context)
    }
}
