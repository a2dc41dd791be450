package com.galdenix.wifi.data.node.datasource.remote

import api.ApiHeader

/**
 * Always returns false, whatever the header; isOptional is accepted but never read.
 */
public class NodesPredicate(isOptional: Boolean) : (ApiHeader) -> Boolean {
    override fun invoke(it: ApiHeader) = false
}
