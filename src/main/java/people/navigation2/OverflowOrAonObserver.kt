package people.navigation2

import androidx.lifecycle.Observer

// kind 0 serves the household card overflow sheet, any other value the AON/pod setup sheet;
// both forward the value unchanged
class OverflowOrAonObserver<T>(private val handler: (T) -> Unit, private val kind: Int) :
    Observer<T> {
    /**
     * The kind value is stored but never read here; both kinds handle the value the same way.
     */
    override fun onChanged(t: T) {
        handler.invoke(t)
    }
}
