package timeoutcard

import android.content.Context
import android.util.AttributeSet
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A timeout card (PersonDetailsTimeoutCardView) with one view-state type and no dialog commands of
 * its own. Like the app's Hilt view bases (e.g. widgetbase.BaseSectionView), it injects the card in
 * its constructor, so the subclass's mappers are set before its own init runs. [refresh] reloads the
 * card's state; it runs each time the hosting fragment resumes.
 */
abstract class BaseCardView<VIEW_STATE : ViewState>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : com.galdenix.common.ui.core.base.BaseCardView<VIEW_STATE, ErrorState>(context, attrs, defStyleAttr) {

    init {
        (ViewComponentManager(this, false).generatedComponent() as Injector).injectTimeoutCard(this)
    }

    open fun refresh() {}

    override fun onFragmentResumed() {
        refresh()
    }

    interface Injector {
        fun injectTimeoutCard(view: BaseCardView<*>)
    }
}
