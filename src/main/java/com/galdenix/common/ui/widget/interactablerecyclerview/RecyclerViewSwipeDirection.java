/*
 * Maps each swipe direction to an int flag, with IDLE marked by -1.
 */
package com.galdenix.common.ui.widget.interactablerecyclerview;

public enum RecyclerViewSwipeDirection {
    IDLE(-1),
    LEFT(4),
    RIGHT(8);

    public final int flag;

    RecyclerViewSwipeDirection(int flag) {
        this.flag = flag;
    }
}
