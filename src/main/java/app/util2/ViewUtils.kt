/*
 * Collects view and view model helpers: attribute id arrays for navigation XML elements, delayed
 * work tied to a view model's lifetime, a feature state check, and showing or hiding a TextView
 * according to whether it has text. The file-level suppression lets this file reference members
 * that other modules mark internal. The companion holds only read-only arrays and stateless
 * functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.FeatureState
import app.ui.view2.gone
import com.galdenix.common.coroutinescope.launchDelayed
import com.plumewifi.plume.R
import android.graphics.PointF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

open class ViewUtils {

    /**
     * Puts x into value with y set to 0; the y and scale arguments are not read here.
     */
    open fun applyOffset(x: Float, y: Float, scale: Float, value: PointF) {
        value.set(x, 0f)
    }

    companion object {

        /**
         * Position in each array gives the index of that attribute in styled attribute lookups, so
         * reordering entries shifts every reader's indices.
         */
        val NavActionAttrs: IntArray = intArrayOf(
            android.R.attr.id,
            R.attr.destination,
            R.attr.enterAnim,
            R.attr.exitAnim,
            R.attr.launchSingleTop,
            R.attr.popEnterAnim,
            R.attr.popExitAnim,
            R.attr.popUpTo,
            R.attr.popUpToInclusive,
            R.attr.popUpToSaveState,
            R.attr.restoreState,
        )

        val NavArgumentAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.defaultValue,
            R.attr.argType,
            R.attr.nullable,
        )

        val NavDeepLinkAttrs: IntArray = intArrayOf(
            android.R.attr.autoVerify,
            R.attr.action,
            R.attr.mimeType,
            R.attr.uri,
        )

        val NavGraphAttrs: IntArray = intArrayOf(
            R.attr.startDestination,
        )

        val NavDestinationAttrs: IntArray = intArrayOf(
            android.R.attr.label,
            android.R.attr.id,
            R.attr.route,
        )

        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            return viewModel.viewModelScope
        }

        fun launchDelayed(
            viewModel: ViewModel,
            delayMillis: Long,
            block: () -> Unit,
        ): Job {
            // Work runs in viewModelScope, so it is cancelled when the view model is cleared; the
            // returned Job allows cancelling earlier.
            val viewModelScope = getViewModelScope(viewModel)
            return viewModelScope.launchDelayed(delayMillis, block)

        }

        /**
         * Only the Disabled capability state counts as retryable; every other state gives false.
         */
        fun isRetryable(featureState: FeatureState): Boolean {
            return featureState is FeatureCapabilityState.Disabled
        }

        fun setTextOrHide(
            textView: TextView,
            message: String?,
        ): View {
            // Null, empty and whitespace-only messages hide the view; otherwise visibility is set
            // explicitly because an earlier call may have hidden it.
            if (message.isNullOrBlank()) {
                textView.gone()
            } else {
                textView.text = message
                textView.visibility = View.VISIBLE
            }

            // The same view is returned so callers can chain further calls.
            return textView
        }
    }
}
