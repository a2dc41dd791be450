package app.observers

import androidx.lifecycle.Observer
import com.galdenix.residential.ui.main.MainActivity

class SecondFunctionObserver<T>(
    private val function: (T?) -> Unit,
    private val selector: Int
) : Observer<T> {
    /**
     * Every selector value calls function with the same value; the other branch only reads
     * defaultIndex.
     */
    override fun onChanged(t: T?) {
        when (selector) {
            0 -> {
                function(t)
            }
            else -> {
                val firstItem = MainActivity.defaultIndex
                function(t)
            }
        }
    }
}
