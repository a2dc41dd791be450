/*
 * Decides per call whether the feature's redirect handling runs, passing along the plugin's
 * allowHttpsDowngrade setting when it does.
 */
package com.galdenix.common.data.network.feature

import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.HttpRedirect
import io.ktor.client.request.HttpRequestBuilder
import redirect.ExcludedPaths
import sender.RequestSender

internal class KeepAuthorizationRedirectInstallHook(
    private val plugin: HttpRedirect,
    private val feature: KeepAuthorizationRedirectFeature
) {

    suspend fun invoke(context: RequestSender, call: HttpClientCall, builder: HttpRequestBuilder): Any? {
        // With checkHttpMethod off, every call goes to handleCall. With it on, only calls whose
        // call.c().G() value is in ExcludedPaths.paths go there, and all others are returned as
        // they are.
        if (plugin.checkHttpMethod && !ExcludedPaths.paths.contains(call.c().G())) {
            return call
        }
        return feature.handleCall(context, builder, call, plugin.allowHttpsDowngrade)
    }
}
