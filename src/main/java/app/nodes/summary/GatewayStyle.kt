/*
 * Defines four singleton styles that set a gateway image's activated state and a type label's
 * visibility, activated state or tint. A caller picks one object and calls both apply methods on
 * its views. Each method sets only the properties it names and leaves every other property of
 * those views as it was.
 */
package app.nodes.summary

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.view2.gone
import app.ui.view2.visible
import com.plumewifi.plume.R

sealed class GatewayStyle {


    abstract fun applyImageStyle(gatewayImage: ImageView)
    abstract fun applyTypeStyle(gatewayType: TextView)



    /**
     * The image is activated while the label is visible but not activated.
     */
    object ImageActiveGatewayStyle : GatewayStyle() {
        override fun applyImageStyle(gatewayImage: ImageView) {
            gatewayImage.isActivated = true// activated
        }

        override fun applyTypeStyle(gatewayType: TextView) {
            gatewayType.visible()
            gatewayType.isActivated = false
        }
    }

    object ActiveGatewayStyle : GatewayStyle() {
        override fun applyImageStyle(gatewayImage: ImageView) {
            gatewayImage.isActivated = true
        }
        override fun applyTypeStyle(gatewayType: TextView) {
            gatewayType.visible()
            gatewayType.isActivated = true
        }
    }

    /**
     * Hides the label without changing its activated state.
     */
    object InactiveGatewayStyle : GatewayStyle() {
        override fun applyImageStyle(gatewayImage: ImageView) {
            gatewayImage.isActivated = false
        }
        override fun applyTypeStyle(gatewayType: TextView) {
            gatewayType.gone()
        }
    }

    object TintedGatewayStyle : GatewayStyle() {
        override fun applyImageStyle(gatewayImage: ImageView) {
            gatewayImage.isActivated = true
        }
        override fun applyTypeStyle(gatewayType: TextView) {
            gatewayType.visible()
            // Tints the label's background from a color state list and leaves its activated state
            // as it was.
            gatewayType.backgroundTintList = ContextCompat.getColorStateList(gatewayType.context, R.color.sore)
        }
    }
}
