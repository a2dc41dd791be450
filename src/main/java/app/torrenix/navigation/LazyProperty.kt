package app.torrenix.navigation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// The initializer is called on every read until a value has been set; its result is not stored.
class LazyProperty<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    /**
     * A null value means not yet set, so storing null makes later reads call the initializer
     * again.
     */
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value ?: initializer()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { this.value = value }
}
