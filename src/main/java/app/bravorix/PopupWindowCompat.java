package app.bravorix;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {
    /**
     * The gravity overload of showAsDropDown from API 19: xoff and yoff are the x and y offsets.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(view, xoff, yoff, gravity);
    }
}
