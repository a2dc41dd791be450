package provider

import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The function as a Lazy: it runs on the first get(), and that value is kept. */
val <T> (() -> T).lazyValue: Lazy<T>
    get() = DoubleCheck.lazy(Provider { this() })
