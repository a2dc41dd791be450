/*
 * Shows a confirmation dialog for lifting a device quarantine, either permanently or temporarily,
 * and sends the user's choice back through the parent fragment manager's fragment-result API.
 * create() puts BaseDialog's layout settings and a parcelable DialogModel into one arguments
 * bundle, and setupContent later reads that model to fill in the paragraph and the action button
 * label. Tapping the action button posts a result bundle under the request key and then dismisses
 * the dialog. Cancel only dismisses, so no result is sent.
 */
package com.galdenix.wifi.ui.quarantine

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galdenix.common.ui.dialog.BaseDialog
import com.plumewifi.plume.R
import kotlinx.parcelize.Parcelize

/**
 * Callers build instances only through create(), so arguments always carry the dialog model and
 * layout settings needed after recreation.
 */
class UnquarantineActionDialog : BaseDialog() {

    /**
     * Lazy, so the arguments are read on first use, after the fragment has them; the !! throws if
     * the dialog was built without create().
     */
    val dialogModel: DialogModel by lazy {
        requireArguments().getParcelable(DIALOG_MODEL_ARGUMENT)!!
    }

    override fun setupContent(rootView: View) {
        rootView.findViewById<TextView>(R.id.dialog_unquarantine_paragraph)?.apply {
            text = when (dialogModel.type) {
                // Chooses by host count: 0 uses the unknown-hosts text and 1 inserts that host.
                // For more, a plural phrase is used, e.g. hosts [a, b, c] picks the quantity
                // string for 2 and fills it with "a" and the "other" substring formatted with 2.
                UnquarantineType.PERMANENT -> when (dialogModel.hosts.size) {
                    0 -> resources.getString(R.string.unquarantine_paragraph_permanent_placeholder_unknown_hosts)
                    1 -> resources.getString(R.string.unquarantine_paragraph_permanent_placeholder).format(dialogModel.hosts.first())
                    // First host followed by the count of the remaining hosts
                    else -> resources.getString(R.string.unquarantine_paragraph_permanent_placeholder).format(
                        resources.getQuantityString(
                            R.plurals.unquarantine_paragraph_description_substring,
                            dialogModel.hosts.size - 1
                        ).format(
                            dialogModel.hosts.first(),
                            resources.getString(R.string.suspicious_activity_device_quarantined_description_substring_other)
                                .format(dialogModel.hosts.size - 1)
                        )
                    )
                }
                // The whole hosts list is passed as the single format argument, so its String form
                // is what appears.
                UnquarantineType.TEMPORARY -> getString(R.string.unquarantine_paragraph_temporary_placeholder).format(
                    dialogModel.hosts
                )
            }
        }
        // The same layout serves both types; only the label resource changes.
        rootView.findViewById<Button>(R.id.dialog_button_unquarantine_action)?.apply {
            text = getString(
                when (dialogModel.type) {
                    UnquarantineType.PERMANENT -> R.string.unquarantine_button_permanent
                    UnquarantineType.TEMPORARY -> R.string.unquarantine_button_temporary
                }
            )
            setOnClickListener {
                // The request key given to BaseDialog's argument factory is reused here as the
                // fragment result key.
                parentFragmentManager.setFragmentResult(
                    DIALOG_REQUEST_CODE_ARGUMENT,
                    Bundle().apply {
                        putString(DEVICE_MAC_ADDRESS_RESULT, dialogModel.deviceMacAddress)
                        putParcelable(UNQUARANTINE_TYPE_RESULT, dialogModel.type)
                        // Copied into an ArrayList because putStringArrayList takes that type.
                        putStringArrayList(HOST_NAMES_RESULT, ArrayList(dialogModel.hosts))
                        putString(
                            DIALOG_PRIMARY_ACTION_RESULT,
                            dialogModel.dialogPrimaryActionResultValue
                        )
                    }
                )
                // Dismissed only after the result is posted.
                dismiss()
            }
        }
        // Cancel closes the dialog without setting any fragment result.
        rootView.findViewById<Button>(R.id.dialog_button_unquarantine_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Parcelable so the model can live in the arguments bundle and be restored after recreation.
     */
    @Parcelize
    data class DialogModel(
        val deviceMacAddress: String,
        val type: UnquarantineType,
        val hosts: List<String>,
        val dialogPrimaryActionResultValue: String,
    ) : Parcelable

    companion object {
        private const val DIALOG_REQUEST_CODE_ARGUMENT = "unquarantine dialog request code"
        private const val DIALOG_MODEL_ARGUMENT = "dialog model"

        /**
         * Public keys that a receiver uses to read the result bundle.
         */
        const val DEVICE_MAC_ADDRESS_RESULT = "device mac address"
        const val HOST_NAMES_RESULT = "host names"
        const val UNQUARANTINE_TYPE_RESULT = "unquarantine type"
        const val DIALOG_PRIMARY_ACTION_RESULT = "dialog primary action result"

        /**
         * Defaults are empty strings and no hosts. With no hosts, a permanent dialog shows the
         * unknown-hosts paragraph.
         */
        fun create(
            deviceMacAddress: String = "",
            type: UnquarantineType,
            hosts: List<String> = emptyList(),
            dialogPrimaryActionResultValue: String = "",
        ) = UnquarantineActionDialog().apply {
            // BaseDialog always gives the window a transparent background.
            arguments = BaseDialog.ARGUMENTS_FACTORY.createArguments(
                DIALOG_REQUEST_CODE_ARGUMENT,
                R.layout.dialog_unquarantine_action,
                dialogPaddingHorizontal = R.dimen.default_message_dialog_horizontal_padding,
                dialogPaddingVertical = R.dimen.default_message_dialog_vertical_padding,
                defaultWidth = R.dimen.material_dialog_icon_width
            ).apply {
                // Stored in the same bundle BaseDialog builds, so the layout settings and the
                // model are restored together.
                putParcelable(
                    DIALOG_MODEL_ARGUMENT,
                    DialogModel(deviceMacAddress, type, hosts, dialogPrimaryActionResultValue)
                )
            }
        }
    }

    /**
     * Parcelable so the type can go into both the model and the result bundle.
     */
    @Parcelize
    enum class UnquarantineType : Parcelable {
        PERMANENT,
        TEMPORARY
    }
}
