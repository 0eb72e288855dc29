// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: thin wrapper over the BottomSheetBehavior of a layout's sheet view.
package pe.com.sielibsdroid.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SDBottomSheet {

    private final BottomSheetBehavior<View> ioBehavior;

    /**
     * The view must be a child of a CoordinatorLayout with a BottomSheetBehavior.
     */
    public SDBottomSheet(View poSheet) {
        this.ioBehavior = BottomSheetBehavior.from(poSheet);
    }

    public void setExpanded() {
        ioBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setCollapsed() {
        ioBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The sheet no longer follows drags; only setExpanded/setCollapsed move it.
     */
    public void disabledDrag() {
        ioBehavior.setDraggable(false);
    }
}
