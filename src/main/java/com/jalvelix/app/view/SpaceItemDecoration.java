package com.jalvelix.app.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even space around the items of a grid: each item gets half the space on every side, so two
 * neighbours sit one space apart. With skipFirst the first item (a header) gets none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean skipFirst;

    public SpaceItemDecoration(int space) {
        this(space, false);
    }

    public SpaceItemDecoration(int space, boolean skipFirst) {
        this.space = space;
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skipFirst && parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
