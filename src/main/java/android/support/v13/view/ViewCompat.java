/*
 * Picks one of two drag-and-drop implementations once, in a static initializer, based on whether
 * the platform is at least Nougat. The public static methods then forward every call to that
 * choice. On older platforms, starting a drag uses the legacy View.startDrag, and cancelling or
 * updating the shadow does nothing. On Nougat and later, all three calls go to ViewCompatApi24.
 */
package android.support.v13.view;

import android.content.ClipData;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.os.BuildCompat;
import android.view.View;

/**
 * Helper for accessing features in {@link View}.
 */
public class ViewCompat extends android.support.v4.view.ViewCompat {

    /**
     * Assigned exactly once by the static block below, before any public method can run. All three
     * public methods dispatch through it, so it is never null when they are called.
     */
    static ViewCompatImpl impl;

    static {
        // The check runs at class-load time, so the choice stays fixed for the life of the
        // process.
        if (android.support.v4.os.BuildCompat.isAtLeastN()) {
            impl = new Api24ViewCompatImpl();
        } else {
            impl = new BaseViewCompatImpl();
        }
    }

    interface ViewCompatImpl {
        boolean startDragAndDrop(@NonNull View view, @NonNull ClipData data,
                @NonNull View.DragShadowBuilder shadowBuilder, @Nullable Object myLocalState,
                int flags);
        void cancelDragAndDrop(@NonNull View view);
        void updateDragShadow(@NonNull View view, @NonNull View.DragShadowBuilder shadowBuilder);
    }

    /**
     * Fallback for platforms before Nougat: only starting a drag has a legacy equivalent.
     */
    private static class BaseViewCompatImpl implements ViewCompatImpl {

        @Override
        public boolean startDragAndDrop(@NonNull View view, @NonNull ClipData data,
                @NonNull View.DragShadowBuilder shadowBuilder, @Nullable Object myLocalState,
                int flags) {
            // The legacy call takes the same four arguments, and its boolean result is passed back
            // unchanged.
            return view.startDrag(data, shadowBuilder, myLocalState, flags);
        }

        @Override
        public void cancelDragAndDrop(@NonNull View view) {
            // Do nothing before Nougat.
        }

        @Override
        public void updateDragShadow(@NonNull View view,
                @NonNull View.DragShadowBuilder shadowBuilder) {
            // Do nothing before Nougat.
        }
    }

    /**
     * Instantiated only when the Nougat check passed, so its forwarding calls into ViewCompatApi24
     * run only where those APIs exist.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private static class Api24ViewCompatImpl implements ViewCompatImpl {

        @Override
        public boolean startDragAndDrop(@NonNull View view, @NonNull ClipData data,
                @NonNull View.DragShadowBuilder shadowBuilder, @Nullable Object myLocalState,
                int flags) {
            return ViewCompatApi24.startDragAndDrop(view, data, shadowBuilder, myLocalState, flags);
        }

        @Override
        public void cancelDragAndDrop(@NonNull View view) {
            ViewCompatApi24.cancelDragAndDrop(view);
        }

        @Override
        public void updateDragShadow(@NonNull View view,
                @NonNull View.DragShadowBuilder shadowBuilder) {
            ViewCompatApi24.updateDragShadow(view, shadowBuilder);
        }
    }

    public static boolean startDragAndDrop(@NonNull View view, @NonNull ClipData data,
            @NonNull View.DragShadowBuilder shadowBuilder, @Nullable Object myLocalState,
            int flags) {
        return impl.startDragAndDrop(view, data, shadowBuilder, myLocalState, flags);
    }

    public static void cancelDragAndDrop(@NonNull View view) {
        impl.cancelDragAndDrop(view);
    }

    public static void updateDragShadow(@NonNull View view,
            @NonNull View.DragShadowBuilder shadowBuilder) {
        impl.updateDragShadow(view, shadowBuilder);
    }

    /**
     * The private constructor keeps this a static-only helper.
     */
    private ViewCompat() {}
}
