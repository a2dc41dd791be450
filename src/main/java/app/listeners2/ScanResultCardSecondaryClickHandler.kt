/*
 * Calls the optional onClick callback, then collapses the card through hideAnimated only if
 * collapseAfterClick is true.
 */
package app.listeners2

import android.view.View
import com.galdenix.common.ui.core.widgets.NodeScanResultCard

class ScanResultCardSecondaryClickHandler(val onClick: (() -> Unit)?, val collapseAfterClick: Boolean, val card: NodeScanResultCard): View.OnClickListener {
    override fun onClick(view: View?) {
        this.onClick?.invoke()
        if (collapseAfterClick) card.hideAnimated()
    }
}
