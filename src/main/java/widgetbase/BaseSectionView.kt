package widgetbase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A vertical section (MidaNoPeopleListView) that holds the views its subclass inflates into it. Like
 * the app's Hilt view bases (e.g. PersonSelectorHiltBase), it injects the view in its constructor, so
 * the subclass's injected fields are set before the subclass's own init reads them.
 */
abstract class BaseSectionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        (ViewComponentManager(this, false).generatedComponent() as Injector).injectSectionView(this)
    }

    interface Injector {
        fun injectSectionView(view: BaseSectionView)
    }
}
