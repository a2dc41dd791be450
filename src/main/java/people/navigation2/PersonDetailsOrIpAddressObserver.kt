package people.navigation2

import androidx.lifecycle.Observer

// kind 0 serves the person details sheet, any other value the IPv4 address screen;
// both forward the value unchanged
class PersonDetailsOrIpAddressObserver<T>(private val handler: (T) -> Unit, private val kind: Int) :
    Observer<T> {
    /**
     * The kind value is not read; every value reaches the handler unchanged.
     */
    override fun onChanged(t: T) {
        handler.invoke(t)
    }
}
