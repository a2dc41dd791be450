/*
 * Maps each network mode to a display label and a confirmation dialog that, when OK is pressed,
 * passes the NetworkModeState to apply back through the caller's callback. Callers need no when
 * over the subclasses: they call label for the text and showDialog for the switch flow. Cancel
 * only dismisses the dialog, so the callback runs only from the OK button.
 */
package com.galdenix.wifi.ui.settings.networkmode.model

import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.ui.dialog.createDialog
import com.plumewifi.plume.R

sealed class NetworkModeUiModel {

    /**
     * Text comes from the Resources passed in, so the singleton objects hold no Context and the
     * label matches whatever configuration the caller's Resources reflect.
     */
    abstract fun label(resources: Resources): String

    abstract fun showDialog(
        fragment: Fragment,
        onPositiveButtonClick: (NetworkModeState) -> Unit
    )

    /**
     * Shared by the modes that switch to automatic. OK always reports
     * NetworkModeState.Automatic.INSTANCE, whichever subclass calls it. requireContext throws if
     * the fragment is not attached, so call this only while it is attached.
     */
    fun showAutoDialog(
        fragment: Fragment,
        onPositiveButtonClick: (NetworkModeState) -> Unit
    ) {
        fragment.createDialog(
            titleResId = R.string.network_mode_auto_switch_title,
            message = fragment.requireContext().getString(
                R.string.network_mode_auto_switch_description,
                fragment.requireContext().getString(R.string.application_product_name)
            ),
            okResId = R.string.ok,
            onOkClick = {
                onPositiveButtonClick(NetworkModeState.Automatic.INSTANCE)
            },
            cancelResId = R.string.cancel_action,
        )
    }

    object AutoBradeVia : NetworkModeUiModel() {
        override fun label(resources: Resources): String {
            return resources.getString(R.string.network_mode_auto_router)
        }

        override fun showDialog(
            fragment: Fragment,
            onPositiveButtonClick: (NetworkModeState) -> Unit
        ) {
            // Delegates to the shared automatic dialog, so confirming reports Automatic.
            showAutoDialog(fragment, onPositiveButtonClick)
        }
    }

    object AutoBridgeMode : NetworkModeUiModel() {
        override fun label(resources: Resources): String {
            return resources.getString(R.string.network_mode_auto_bridge)
        }

        override fun showDialog(
            fragment: Fragment,
            onPositiveButtonClick: (NetworkModeState) -> Unit
        ) {
            showAutoDialog(fragment, onPositiveButtonClick)
        }
    }

    object BridgeMode : NetworkModeUiModel() {
        override fun label(resources: Resources): String {
            return resources.getString(R.string.network_mode_bridge)
        }

        override fun showDialog(
            fragment: Fragment,
            onPositiveButtonClick: (NetworkModeState) -> Unit
        ) {
            showAutoDialog(fragment, onPositiveButtonClick)
        }
    }

    object RouterOnlyMode : NetworkModeUiModel() {
        override fun label(resources: Resources): String {
            return resources.getString(R.string.network_mode_router_only)
        }

        override fun showDialog(
            fragment: Fragment,
            onPositiveButtonClick: (NetworkModeState) -> Unit
        ) {
            // Built like the automatic dialog but with router-specific texts. OK reports Manual,
            // so choosing router-only applies the manual state.
            fragment.createDialog(
                titleResId = R.string.network_mode_router_switch_title,
                message = fragment.requireContext().getString(
                    R.string.network_mode_router_switch_description,
                    fragment.requireContext().getString(R.string.application_product_name)
                ),
                okResId = R.string.ok,
                onOkClick = {
                    onPositiveButtonClick(NetworkModeState.Manual.INSTANCE)
                },
                cancelResId = R.string.cancel_action,
            )
        }
    }

    object UndefinedMode : NetworkModeUiModel() {
        override fun label(resources: Resources): String {
            return resources.getString(R.string.network_mode_undefined)
        }

        override fun showDialog(
            fragment: Fragment,
            onPositiveButtonClick: (NetworkModeState) -> Unit
        ) {
            // No dialog is shown, so onPositiveButtonClick is never called and no mode change can
            // start from the undefined state.
            return
        }
    }
}
