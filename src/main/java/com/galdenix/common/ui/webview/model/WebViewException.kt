/*
 * Exception that pairs its message with an integer error code, exposed as a plain Java field.
 */
package com.galdenix.common.ui.webview.model

class WebViewException(
    @JvmField val errorCode: Int,
    description: String
) : Exception(description)
