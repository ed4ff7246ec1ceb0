/*
 * Static wrappers marked as needing API 24 that pass drag and drop start, cancel and shadow
 * updates straight to the matching View methods, returning whatever the View returns; the private
 * constructor keeps the class from being instantiated.
 */
package android.support.v13.view;

import android.content.ClipData;
import android.support.annotation.RequiresApi;
import android.view.View;

/**
 * The drag and drop calls of {@link View} that API 24 has.
 */
@RequiresApi(24)
class ViewCompatApi24 {

    static boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder,
            Object myLocalState, int flags) {
        return view.startDragAndDrop(data, shadowBuilder, myLocalState, flags);
    }

    static void cancelDragAndDrop(View view) {
        view.cancelDragAndDrop();
    }

    static void updateDragShadow(View view, View.DragShadowBuilder shadowBuilder) {
        view.updateDragShadow(shadowBuilder);
    }

    private ViewCompatApi24() {}
}
