/*
 * Keeps five read-only lists of image pipeline parts: interceptors, mapper/type pairs, keyer/type
 * pairs, fetcher/type pairs and decoder factories. A config is made only through the nested
 * Builder or the empty constructor. The Builder starts either empty or from copies of an existing
 * config's lists. Calls to it append entries, and build() runs each list through copy() to make a
 * new config.
 */
package image.coil

import drawable.DrawableDecoder
import util.copy
import uri.Mapper
import cache.Keyer
import fetch.RemoteAccessProtection
import intercept.Interceptor

/**
 * The constructor is private, so callers must use the empty constructor or Builder.build().
 */
class RegistryConfig private constructor(
    val adapters:       List<Interceptor>,
    val serializers:    List<Pair<Mapper<*, *>, Class<*>>>,
    val deserializers:  List<Pair<Keyer<*>, Class<*>>>,
    val typeAdapters:   List<Pair<RemoteAccessProtection.Fetcher<*>, Class<*>>>,
    val wrappers:       List<DrawableDecoder.Factory>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    class Builder {

        val adapters            : MutableList<Interceptor> 
        val serializers         : MutableList<Pair<Mapper<*, *>, Class<*>>>
        val deserializers       : MutableList<Pair<Keyer<*>, Class<*>>>
        val typeAdapters        : MutableList<Pair<RemoteAccessProtection.Fetcher<*>, Class<*>>>
        val wrappers            : MutableList<DrawableDecoder.Factory>

        constructor() {
            adapters            = mutableListOf()
            serializers         = mutableListOf()
            deserializers       = mutableListOf()
            typeAdapters        = mutableListOf()
            wrappers            = mutableListOf()
        }

        // toMutableList makes new lists, so adding to this builder never changes the passed
        // registry.
        constructor(registry: RegistryConfig) {
            this.adapters       = registry.adapters.toMutableList()
            this.serializers    = registry.serializers.toMutableList()
            this.deserializers  = registry.deserializers.toMutableList()
            this.typeAdapters   = registry.typeAdapters.toMutableList()
            this.wrappers       = registry.wrappers.toMutableList()
        }

        // The shared T makes a fetcher pair only with a Class of its own type. Entries are
        // appended in call order and duplicates are kept. apply returns the builder so calls can
        // be chained.
        fun <T> addTypeAdapter(adapter: RemoteAccessProtection.Fetcher<T>, type: Class<T>) = apply {
            this.typeAdapters.add(Pair(adapter, type))
        }

        // Only the mapper's input type must match the Class. Its output type is left open.
        fun <T> addSerializer(adapter: Mapper<T, *>, type: Class<T>) = apply {
            this.serializers.add(Pair(adapter, type))
        }

        fun build() = RegistryConfig(
            adapters            = this.adapters.copy(),
            serializers         = this.serializers.copy(),
            deserializers       = this.deserializers.copy(),
            typeAdapters        = this.typeAdapters.copy(),
            wrappers            = this.wrappers.copy()
        )
    }
}
