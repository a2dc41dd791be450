/*
 * Holds static helpers with no shared state: assertion checks that format a message and throw
 * AssertionError, extensions on c_2 that build a URL string from its fields and set its path list,
 * a Fragment injector lookup, and set removal helpers. It is also a ValueSupplier. The URL builder
 * calls getOrigin first, then adds b and possibly c.
 */
package app.navigation6

import android.util.Log
import androidx.fragment.app.Fragment
import collect.CountedCollection
import injection.InjectorProvider
import io.ktor.http.CodecsKt
import io.ktor.http.URLUtilsKt
import io.ktor.http.c_2
import io.ktor.http.d_2
import java.util.Objects
import measurement.SupplierRegistry
import measurement.Suppliers
import measurement.ValueSupplier

object Assertions : ValueSupplier {
    /**
     * Fail with a message.
     *
     * @param message a message for the assertion
     * @param formatArgs vararg objects to be formatted into the message
     */
    @JvmStatic
    fun assertionFailed(message: String?, vararg formatArgs: Any?): AssertionError {
        // Always throws, so the AssertionError return type only lets callers write throw
        // assertionFailed(...). A null message fails at message!!, and String.format throws if the
        // message needs more arguments than were passed.
        throw AssertionError("INTERNAL ASSERTION FAILED: ${String.format(message!!, *formatArgs)}")
    }

    @JvmStatic
    fun c_2.buildUrlString(): String {
        // Appends the origin, then b, then ":" and c only when c is non-zero and differs from a.b.
        // For example, c = 0 or c equal to a.b adds nothing, and c = 8080 otherwise adds ":8080".
        return buildString {
            append(getOrigin())
            append(this@buildUrlString.b)
            val portValue = this@buildUrlString.c
            if (portValue != 0 && portValue != this@buildUrlString.a.b) {
                append(":")
                append(this@buildUrlString.c.toString())
            }
        }
    }

    @JvmStatic
    fun c_2.getPathString(): String = when {
        // An empty h gives "". A single segment is returned as is, or "/" if it is empty. More
        // segments are joined with "/", so ["", "a"] becomes "/a".
        h.isEmpty() -> ""
        h.size == 1 -> h.first().ifEmpty { "/" }
        else -> h.joinToString(separator = "/")
    }

    @JvmStatic
    fun c_2.getOrigin(): String = buildString {
        URLUtilsKt.e(this, this@getOrigin.e, this@getOrigin.f)
    }

    // Looks for an injector in the parent fragments, then the activity, then the application.
    @JvmStatic
    fun injectFragment(fragment: Fragment) {
        Objects.requireNonNull(fragment, "fragment")
        var parent: Fragment? = fragment.parentFragment
        while (parent != null && parent !is InjectorProvider) {
            parent = parent.parentFragment
        }
        val owner: Any = if (parent != null) {
            parent
        } else {
            val activity = fragment.activity
            if (activity is InjectorProvider) {
                activity
            } else if (activity!!.application is InjectorProvider) {
                activity.application
            } else {
                throw IllegalArgumentException(
                    String.format("No injector was found for %s", fragment.javaClass.canonicalName)
                )
            }
        }
        val injectorProvider = owner as InjectorProvider
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d(
                "dagger.android.support",
                String.format(
                    "An injector for %s was found in %s",
                    fragment.javaClass.canonicalName,
                    injectorProvider.javaClass.canonicalName
                )
            )
        }
        val injector = injectorProvider.injector()
        if (injector == null) {
            val canonicalName = injectorProvider.javaClass.canonicalName
            throw NullPointerException("%s.androidInjector() returned null".replace("%s", canonicalName))
        }
        injector.inject(fragment)
    }

    @JvmStatic
    fun c_2.setPathSegments(vararg path: String) {
        h = path.map { CodecsKt.h(it, false) }
    }

    @JvmStatic
    fun c_2.setPath(value: String) {
        // Blank input clears the path and "/" uses d_2.a. Anything else is split on '/', so "/a/b"
        // gives ["", "a", "b"], which getPathString joins back to "/a/b".
        e(when {
            value.isBlank() -> listOf<String>()
            value == "/" -> d_2.a
            else -> value.split('/').toMutableList()
        })
    }

    override fun get(): Any? {
        // Reading the registry makes sure it is initialised first.
        val registry: SupplierRegistry = Suppliers.registry
        return com.google.android.gms.internal.measurement.l_2.c.x().l()
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String?, vararg formatArgs: Any?) {
        if (!condition) {
            throw assertionFailed(message, *formatArgs)
        }
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String?, vararg formatArgs: Any?): Any {
        if (value == null) {
            throw assertionFailed(message, *formatArgs)
        }
        return value
    }

    @JvmStatic
    fun removeAll(set: MutableSet<Any?>, iterator: Iterator<*>): Boolean {
        var changed = false
        while (iterator.hasNext()) {
            // Unlike ||, or does not short-circuit, so every later element is still removed after
            // the first success. The result is false for an empty iterator.
            changed = changed or set.remove(iterator.next())
        }
        return changed
    }

    @JvmStatic
    fun removeAll(set: MutableSet<Any?>, collection: Collection<*>): Boolean {
        var elements: Collection<*> = Objects.requireNonNull(collection)
        if (elements is CountedCollection<*>) {
            // A CountedCollection is replaced by its distinct elements, so each value is looked up
            // once.
            elements = elements.distinctElements()
        }
        // When the other collection is a larger set, walk this set instead
        if (elements is Set<*> && elements.size > set.size) {
            // With 3 entries here and a Set of 10, this loop checks 3 entries instead of 10, and
            // equal sizes take the iterator path below. The set's iterator must support remove.
            val iterator = set.iterator()
            var changed = false
            while (iterator.hasNext()) {
                if (elements.contains(iterator.next())) {
                    iterator.remove()
                    changed = true
                }
            }
            return changed
        }
        return removeAll(set, elements.iterator())
    }
}
