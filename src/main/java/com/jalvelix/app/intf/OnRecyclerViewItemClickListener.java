/*
 * Callback for a tapped list row, given its view and position.
 */
package com.jalvelix.app.intf;

import android.view.View;

public interface OnRecyclerViewItemClickListener {

    void onRecyclerViewItemClick(View view, int position);
}
