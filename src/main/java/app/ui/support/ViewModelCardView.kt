/*
 * Base card view typed to ViewState and ErrorState; each instance creates its own
 * ActionSheetViewModel, and @JvmOverloads adds the two-argument constructor that XML inflation
 * calls.
 */
package app.ui.support

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.core.base.BaseCardView
import logging3.ActionSheetViewModel

abstract class ViewModelCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : BaseCardView<ViewState, ErrorState>(context, attrs, defStyle) {
    override val viewModel = ActionSheetViewModel()
}
