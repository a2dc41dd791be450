/*
 * Shows a suspicious-hosts text from the dialog's arguments and dismisses the dialog when OK is
 * tapped.
 */
package com.galdenix.wifi.ui.quarantine

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galdenix.common.ui.dialog.BaseDialog
import com.plumewifi.plume.R

public class ShowSuspiciousHostsDialog : BaseDialog() {
    companion object {
        @JvmField
        val FLAG_NONE : Int = 0
    }

    override fun setupContent(rootView: View) {
        val paragraph = rootView.findViewById<TextView>(R.id.suspicious_hosts_paragraph);
        // The text is null when no arguments or no such key exist.
        paragraph.text = getArguments()?.getString("Suspicious Hosts")

        rootView.findViewById<Button>(R.id.suspicious_ok_action)?.setOnClickListener {
            dismiss()
        }
    }
}
