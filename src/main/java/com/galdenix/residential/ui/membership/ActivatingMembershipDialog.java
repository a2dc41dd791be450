package com.galdenix.residential.ui.membership;

import com.galdenix.common.ui.dialog.BaseDialog;

/**
 * Dialog built on BaseDialog with an empty Companion holder.
 */
public final class ActivatingMembershipDialog extends BaseDialog {

    /**
     * Single shared Companion instance; the Companion class has no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
