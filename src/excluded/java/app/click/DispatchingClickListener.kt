/*
 * Handles a click by switching on type: 0 forwards to InAppMessageFullView.c with the view
 * argument and the clicked view, and any other value resets a LoadingMaterialButton's icon and
 * text, then runs its click callback.
 */
package app.click

import android.view.View
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import x9.o_2

// type selects which target's click action runs
class DispatchingClickListener(private val target: View, private val argument: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> InAppMessageFullView.c(target as InAppMessageFullView, argument as View, v)
            else -> {
                with(target as LoadingMaterialButton) {
                    setIcon(argument as o_2)
                    text = if (loadingWithoutText) "" else buttonText
                    onLoadingMaterialButtonClick.invoke()
                }
            }
        }
    }
}
