/*
 * Lists avatar images as android.resource URI strings. It looks up drawables by name at run time
 * and turns each id into a URI built from the scheme, package, type and entry name.
 */
package com.galdenix.wifi.data.person.datasource.local

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

class LocalProfileAvatarDataProvider(private val context: Context) {

    private val genericAvatarRange = 1..16
    private val specificAvatarRange = 1..96

    /**
     * Cached on first use as 96 ids in range order, so later calls reuse them.
     */
    private val specificAvatarResourceIds by lazy {
        specificAvatarRange.map {
            context.resources.getIdentifier(
                "ic_avatar_specific_" + it,
                "drawable",
                context.packageName
            )
        }
    }

    // One randomly picked generic avatar followed by all specific avatars.
    fun getAvatarUris(): List<String> {
        // The result has 97 entries, and the first is drawn at random on each call; a draw of 5,
        // for example, resolves ic_avatar_generic_5.
        return listOf(
            context.resources.getIdentifier(
                "ic_avatar_generic_" + genericAvatarRange.random(),
                "drawable",
                context.packageName
            )
        ).plus(specificAvatarResourceIds).map { resource ->
            context.uriString(resource)
        }
    }

    private fun Context.uriString(resource: Int): String {
        val builder = Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resource))
            .appendPath(resources.getResourceTypeName(resource))
            .appendPath(resources.getResourceEntryName(resource))
        return builder.build().toString()
    }
}
