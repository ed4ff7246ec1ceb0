package com.jalvelix.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the rows of a vertical list, under each row, with an optional left inset.
 */
public class LeftSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;

    public LeftSpaceItemDecoration(Context context, int space) {
        this(context, space, 0);
    }

    public LeftSpaceItemDecoration(Context context, int space, int left) {
        this.space = space;
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, 0, 0, space);
    }
}
