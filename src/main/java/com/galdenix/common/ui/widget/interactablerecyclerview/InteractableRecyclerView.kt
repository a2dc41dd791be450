package com.galdenix.common.ui.widget.interactablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list view of the work network's devices screen: a plain RecyclerView under the name its layout and fragment use.
 */
class InteractableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
