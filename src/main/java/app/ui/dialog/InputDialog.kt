/*
 * Gives MaterialInputDialog a name in this package and adds no behavior of its own.
 */
package app.ui.dialog

import android.content.Context
import com.galdenix.common.ui.core.dialog.MaterialInputDialog

class InputDialog(context: Context) : MaterialInputDialog(context)
