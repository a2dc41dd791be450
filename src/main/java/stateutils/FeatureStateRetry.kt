package stateutils

import app.speedtest2.FeatureState
import app.util2.ViewUtils

/** Whether the feature state counts as retryable (ViewUtils.isRetryable: a disabled capability). */
fun FeatureState.isRetryable(): Boolean = ViewUtils.isRetryable(this)
