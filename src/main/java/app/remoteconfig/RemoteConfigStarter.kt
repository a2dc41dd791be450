package app.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import libraries.Library

class RemoteConfigStarter(private val context: Context) : Library {
    override fun initialize() {
        // Only hands the context to FirebaseApp; the startup framework decides when this
        // runs.
        FirebaseApp.initializeApp(context)
    }
}
