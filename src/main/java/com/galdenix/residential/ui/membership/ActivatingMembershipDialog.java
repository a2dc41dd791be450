/*
 * Builds the dialog that shows the activating-membership layout. Callers use the static factory
 * rather than the constructor, so the arguments are always present.
 */
package com.galdenix.residential.ui.membership;

import com.galdenix.common.ui.dialog.BaseDialog;
import com.plumewifi.plume.R;

public final class ActivatingMembershipDialog extends BaseDialog {

    /**
     * An empty holder that mirrors BaseDialog's Companion access pattern. It has no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * The request code is handed to BaseDialog, which reports this dialog's results under it.
     */
    public static ActivatingMembershipDialog newInstance(String requestCode) {
        ActivatingMembershipDialog dialog = new ActivatingMembershipDialog();
        // The arguments carry the dialog_activating_membership layout along with the default
        // dialog radius and padding dimension resources, and are set before the dialog is
        // returned.
        dialog.setArguments(BaseDialog.Companion.getARGUMENTS_FACTORY().createArguments(
            requestCode, R.layout.dialog_activating_membership, false, false,
            R.dimen.default_dialog_radius, R.dimen.default_dialog_padding, R.dimen.default_dialog_padding, 0, 0));
        return dialog;
    }
}
