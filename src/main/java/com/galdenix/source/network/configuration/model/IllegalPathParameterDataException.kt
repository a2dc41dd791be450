/*
 * A Throwable, not an Exception, whose message names the templated path and the key that had no
 * value.
 */
package com.galdenix.source.network.configuration.model

class IllegalPathParameterDataException(key: String, parametrizedPath: String) :
    Throwable("Templated path: $parametrizedPath requires a $key parameter which wasn't populated.") {
}
