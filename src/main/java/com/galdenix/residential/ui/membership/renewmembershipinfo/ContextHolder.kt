package com.galdenix.residential.ui.membership.renewmembershipinfo

import android.content.Context

/**
 * Wraps a Context so it can be passed around as a single typed value.
 */
class ContextHolder(val context: Context)
