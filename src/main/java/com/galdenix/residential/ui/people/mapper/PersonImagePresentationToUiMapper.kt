/*
 * Maps a person's image string to an image source: either profile key gives a bundled avatar, an
 * empty string gives a home device icon, and anything else is parsed into a remote URI.
 */
package com.galdenix.residential.ui.people.mapper

import android.net.Uri
import app.common.mapper2.UiMapper
import app.devices.ui.ImageSource
import app.devices.ui.ImageSource.Remote as RemoteImage
import app.devices.ui.ImageSource.Avatar as ResourceImage
import com.plumewifi.plume.R

class PersonImagePresentationToUiMapper(
    val uriParser: (String) -> Uri = { Uri.parse(it) }
) : UiMapper<String, ImageSource>() {

    val manProfileKey = "PROFILE_MAN"
    val womanProfileKey = "PROFILE_WOMAN"

    // Checks run in order and use contains, so a string holding both keys gets the man avatar, and
    // a key inside a longer string still matches.
    override fun mapInput(input: String): ImageSource =
        if (input.contains(manProfileKey))
            ResourceImage(R.drawable.profile_man)
        else if (input.contains(womanProfileKey))
            ResourceImage(R.drawable.profile_woman)
        else if (input.isEmpty())
            ResourceImage(R.drawable.ic_home_device)
        else
            RemoteImage(uriParser(input))
}
