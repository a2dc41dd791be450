/*
 * Waits for the next global layout pass of a NodeScanResultCard, then calls runAfterAnimation with
 * the card's showAnimated value.
 */
package com.galdenix.common.ui.core.widgets;

import android.view.ViewTreeObserver;

public final class NodeScanResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NodeScanResultCard card;

    public NodeScanResultLayoutListener(NodeScanResultCard nodeScanResultCard) {
        this.card = nodeScanResultCard;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes this a one-shot listener, so later layout passes do not start
        // the animation again.
        this.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final NodeScanResultCard nodeScanResultCard = this.card;
        nodeScanResultCard.runAfterAnimation(nodeScanResultCard.getShowAnimated());
    }
}
