package app.navigation6

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

/** Builds the navigation request for a deep link into the app's graph. */
object DeepLinkArgs {

    /** Holds the deep-link address; build() makes the request the navigation controller follows. */
    class Builder {
        var deepLinkUri: Uri = Uri.EMPTY

        fun build(): NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
    }
}
