/*
 * LifecycleRegistry for a view that is itself a LifecycleOwner, which serves as the registry's
 * provider.
 */
package app.ui.support

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner<VIEW_WITH_LIFECYCLE : View>(view: VIEW_WITH_LIFECYCLE) : LifecycleRegistry(view)
        where VIEW_WITH_LIFECYCLE : LifecycleOwner
