package prioritywidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The frame a person row of the traffic-priority people list (MidaNoPersonAndDevicesView) inflates
 * into. Like the app's Hilt view bases, it injects the view in its constructor, before the
 * subclass's init reads its adapter.
 */
abstract class PersonPriorityBaseView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (ViewComponentManager(this, false).generatedComponent() as Injector).injectPersonPriorityView(this)
    }

    interface Injector {
        fun injectPersonPriorityView(view: PersonPriorityBaseView)
    }
}
