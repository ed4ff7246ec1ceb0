/*
 * Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner), which no registry here
 * serves: makes one page's view and fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
