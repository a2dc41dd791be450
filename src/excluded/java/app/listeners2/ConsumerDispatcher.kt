package app.listeners2

import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import io.reactivex.functions.Consumer

/**
 * The target's type has to match kind. A mismatched cast throws when accept is called, not at
 * construction.
 */
class ConsumerDispatcher(val target: Any, val kind: Int): Consumer<Any>{
    override fun accept(t: Any?) {
        when(kind){
            // Kind 0 clears the card's flag; any other kind forwards the value to the wrapped function
            0 -> (target as NodeScanResultCard).apply { isAnimating = false }
            else -> {
                val wrapped = target as (Any?) -> Unit
                wrapped(t)
            }
        }

    }
}
