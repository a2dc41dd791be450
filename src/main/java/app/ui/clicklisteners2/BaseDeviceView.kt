package app.ui.clicklisteners2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The frame a device row of the traffic-priority people list (MidaNoDeviceView) inflates into. Like
 * the app's Hilt view bases, it injects the view in its constructor.
 */
abstract class BaseDeviceView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        (ViewComponentManager(this, false).generatedComponent() as Injector).injectDeviceView(this)
    }

    interface Injector {
        fun injectDeviceView(view: BaseDeviceView)
    }
}
