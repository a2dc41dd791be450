/*
 * Shows a node's hardware details in a dialog and copies any shown value to the clipboard when it
 * is tapped. When the view is created, it asks the view model to load details for the node id from
 * the navigation arguments. It then fills the rows on each emission of the view state. The serial
 * number and hardware model are set only when they are non-blank. Each other row's container is
 * shown or hidden depending on whether its value is blank.
 */
package com.galdenix.wifi.ui.node.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.mapper2.UiMapper
import app.node.ui.NodeHardwareInfoSheetArgs
import app.device.model2.DeviceModel
import app.model.NodeHardwareInfoViewState

@AndroidEntryPoint
class NodeHardwareInfoSheet : Hilt_NodeHardwareInfoSheet() {

    /**
     * Maps the node's DeviceModel to a hardware UI model, whose displayName is shown, or its
     * string resource when displayName is null.
     */
    @Inject
    lateinit var nodeModelTypePresentationToUiMapper:
            UiMapper<DeviceModel, NodeDetailsUiModel.HardwareModel>

    override val layoutId: Int = R.layout.dialog_hardware_info

    private val viewModel: NodeHardwareInfoSheetViewModel by viewModels()
    private val navArgs by navArgs<NodeHardwareInfoSheetArgs>()

    /**
     * Lazy, so the context is first required on the first copy, when the fragment is attached and
     * showing.
     */
    private val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the details; the result arrives through the viewState observer below. This runs
        // on every view creation, so a recreated view requests again.
        viewModel.getNodeDetails(navArgs.nodeId)
        view.findViewById<TextView>(R.id.hardware_info_hide_hardware_label)
            .setOnClickListener { dismiss() }

        // Observed with the view's lifecycle as owner, so the callback is removed along with the
        // view.
        viewModel.viewState.observe(viewLifecycleOwner) { nodeDetails ->
            nodeDetails as NodeHardwareInfoViewState
            requireView().run {
                // Keys are the texts and values are view ids, so equal texts collapse. If the node
                // id and the model name were both "X1", only the hardware view would receive it.
                // Blank texts are filtered out, so their views keep their layout text and get no
                // copy listener.
                val allCopiableFields = mapOf(
                    nodeDetails.nodeId to R.id.hardware_info_serial_number_value,
                    nodeModelTypePresentationToUiMapper.map(nodeDetails.model)
                        .run { displayName ?: getString(displayNameResId) } to
                        R.id.hardware_info_hardware_value
                ).filterKeys { content -> content.isNotBlank() }
                    allCopiableFields.forEach { (content, viewId) ->
                        findViewById<TextView>(viewId).run {
                            text = content
                            // The listener passes the view's text at tap time, not the value
                            // captured here.
                            setOnClickListener { onFieldValueClick(text) }
                        }
                    }

                // Each Triple is a value, the TextView that shows it, and the container that holds
                // the row. Adding a row needs all three ids from dialog_hardware_info.
                listOf(
                    Triple(
                        nodeDetails.firmwareVersion,
                        R.id.hardware_info_firmware_value,
                        R.id.hardware_info_firmware_container
                    ),
                    Triple(
                        nodeDetails.ip,
                        R.id.hardware_info_lan_ip_address_value,
                        R.id.hardware_info_lan_ip_address_container
                    ),
                    Triple(
                        nodeDetails.macAddress,
                        R.id.hardware_info_ethernet_mac_value,
                        R.id.hardware_info_ethernet_mac_container
                    ),
                    Triple(
                        nodeDetails.ethernet1Mac,
                        R.id.hardware_info_ethernet_2_mac_value,
                        R.id.hardware_info_ethernet_2_mac_container
                    ),
                    Triple(
                        nodeDetails.radioMac24,
                        R.id.hardware_info_mac_2_4_value,
                        R.id.hardware_info_mac_2_4_container
                    ),
                    Triple(
                        nodeDetails.radioMac50,
                        R.id.hardware_info_mac_5_value,
                        R.id.hardware_info_mac_5_container
                    ),
                    Triple(
                        nodeDetails.radioMac50U,
                        R.id.hardware_info_mac_5_1_value,
                        R.id.hardware_info_mac_5_1_container
                    ),
                    Triple(
                        nodeDetails.radioMac50L,
                        R.id.hardware_info_mac_5_2_value,
                        R.id.hardware_info_mac_5_2_container
                    ),
                    Triple(
                        nodeDetails.radioMac60,
                        R.id.hardware_info_mac_6_value,
                        R.id.hardware_info_mac_6_container
                    ),
                    Triple(
                        nodeDetails.wanIp,
                        R.id.hardware_info_public_ip_address_value,
                        R.id.hardware_info_public_ip_address_container
                    )
                ).forEach { (value, valueViewId, containerViewId) ->
                    findViewById<View>(containerViewId).run {
                        // A blank value hides the whole row, label included.
                        isVisible = value.isNotBlank()
                    }

                    // Skipping here leaves a hidden row with no text and no listener from this
                    // pass.
                    if (value.isBlank()) return@forEach

                    findViewById<TextView>(valueViewId).run {
                        text = value
                        setOnClickListener { onFieldValueClick(text) }
                    }
                }
            }
        }
    }

    // Copies the tapped value to the clipboard.
    private fun TextView.onFieldValueClick(text: CharSequence?) {
        // Guards against empty copies. This matters for views whose text was never set by the
        // observer.
        if (text.isNullOrBlank()) return
        // The value doubles as the clip label, so the clipboard entry is labelled with its own
        // content.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(text.toString(), text.toString())
        )
    }
}
