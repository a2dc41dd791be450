package lazyprovider

import com.galdenix.kotlin.syntacticsugar.LazyValueProvider
import dependencies.DependencyProvider

/** Wraps the function in a provider that runs it once, on first use. */
fun lazyValue(function: () -> Any?): DependencyProvider = LazyValueProvider(function)
