/*
 * Builds the proxy list for an address once, at construction, and exposes hasMoreRoutes, which
 * stays true while the proxy cursor is before the list end or deferred routes remain.
 * RouteSelection walks a fixed route list with its own cursor.
 */
package net.melroro

import http.Address
import http.Call
import http.EventListener
import http.Route
import java.net.InetSocketAddress
import java.net.Proxy
import routing.RouteDatabase
import util.immutableListOf
import util.toImmutableList

/**
 * Selects the proxies for the URL of [address] and tracks whether routes remain to attempt.
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener,
) {
    var proxies: List<Proxy> = emptyList()
    var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    /** Deferred routes, still counted by [hasMoreRoutes].  */
    val deferredRoutes = ArrayList<Route>()

    /** Next proxy index in the [proxies] list  */
    var nextProxyIndex: Int = 0

    init {
        val url = address.url
        val proxy = address.proxy
        // An explicit proxy on the address wins, and the selector is not consulted.
        proxies = if (proxy != null) {
            listOf(proxy)
        }else {
            val uri = url.toUri()
            if (uri.host == null) {
                immutableListOf(Proxy.NO_PROXY)
            } else {
                //  由ProxySelector解析代理服務器
                val proxiesOrNull = address.proxySelector.select(uri)
                when {
                    // A null or empty selector answer falls back to NO_PROXY, so proxies is never
                    // empty after init.
                    proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
                    else                          -> proxiesOrNull.toImmutableList()
                }
            }
        }

        nextProxyIndex = 0
    }

    /** 回報是否還有其他路由 */
    fun hasMoreRoutes(): Boolean {
        // For example, nextProxyIndex 1 with one proxy but two deferred routes still gives true.
        return hasNextProxy() or deferredRoutes.isNotEmpty()
    }

    fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }


    class RouteSelection(val routes: List<Route>) {
        var nextIndex = 0

        fun hasNext(): Boolean = nextIndex < routes.size

        operator fun next(): Route {
            // Throws once every route is consumed, for example on the third call over a two-route
            // list.
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextIndex++]
        }
    }
}
