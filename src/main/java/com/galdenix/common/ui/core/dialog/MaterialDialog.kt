/*
 * Extends the BaseDialog from the ui.dialog package through its no-argument constructor.
 * InfoSingleActionDialog adds no members of its own.
 */
package com.galdenix.common.ui.core.dialog

import com.galdenix.common.ui.dialog.BaseDialog

abstract class MaterialDialog : BaseDialog() {
    class InfoSingleActionDialog : MaterialDialog()
}
