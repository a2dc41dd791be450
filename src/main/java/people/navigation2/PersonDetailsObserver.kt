/*
 * Adapts a lambda to a LiveData Observer for the person details sheet and forwards every change
 * unchanged to the handler.
 */
package people.navigation2

import androidx.lifecycle.Observer

class PersonDetailsActionSheetObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        handler.invoke(t)
    }
}
