package app.state5

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * Gives the partner logo packaged with the app, for screens that show it before any remote logo.
 */
class PartnerHomeLogoResourceProvider {
    @DrawableRes
    fun provide(): Int = R.drawable.partner_logo
}
