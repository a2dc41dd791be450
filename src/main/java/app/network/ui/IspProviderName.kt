/*
 * Gives the internet provider's display name as either a fixed default string resource or a custom
 * name, turned into text only when resolveName receives Resources.
 */
package app.network.ui

import android.content.res.Resources
import com.plumewifi.plume.R

sealed interface IspProviderName {
    fun resolveName(resources: Resources): String

    object DefaultIspProviderName : IspProviderName {
        override fun resolveName(resources: Resources) =
            resources.getString(R.string.internet_service_provider_default_name)
    }

    /**
     * The custom name is returned as is, without any resource lookup.
     */
    data class CustomName(private val name: String): IspProviderName {
        override fun resolveName(resources: Resources) = name
    }
}
