/*
 * Turns a string into an Android Uri by delegating to Uri.parse.
 */
package net.oblafen

import android.net.Uri

class UriParser {
    fun parseUri(uri: String): Uri {
        return Uri.parse(uri)
    }
}
