/*
 * Shows one banner's picture in a center-cropped ImageView for the convenientbanner library, which
 * calls createView to make the view and then UpdateUI to load each page's picture into it.
 */
package com.jalvelix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.model.Banner;

/**
 * One banner page: its picture.
 */
public class BannerItemViewHolder implements Holder<Banner> {

    /**
     * Set by createView; UpdateUI loads into it, so createView has to run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        // A failed load shows the app logo instead.
        Glide.with(context).load(data.getPic()).error(R.mipmap.logo).into(imageView);
    }
}
