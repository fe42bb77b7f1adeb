/*
 * Fills a grid of square thumbnails from an array of image URLs, one cell per URL. Each getView
 * call sizes the preview view to imageSize by imageSize. It then has Picasso load the URL, fit it
 * to the view and center-crop it. Every request is tagged with the context, so Picasso can pause
 * or cancel the requests as a group.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.squareup.picasso.Picasso;

public class InteractionImgAdapter extends BaseAdapter {

    private Context context;
    private String[] imageUrls;
    /**
     * This is the side length of each square cell, used as both width and height of the preview's
     * layout params.
     */
    private int imageSize;//图片区域大小

    public InteractionImgAdapter(Context context, String[] imageUrls, int imageSize) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderImg holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_interaction_photo, null);
            holder = new HolderImg(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderImg) convertView.getTag();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                imageSize, imageSize);
        holder.img_preview.setLayoutParams(params);
        HolderImg holderImg = new HolderImg(this, convertView);
        holderImg.img_preview.setLayoutParams(params);

        // position indexes the URL array directly, so it must stay below imageUrls.length, which
        // is the value getCount reports.
        String url = imageUrls[position];
        Picasso.with(context).load(url).fit().tag(context).centerCrop()
                .into(holderImg.img_preview);

        return convertView;
    }

    static class HolderImg {
        @InjectView(R.id.img_preview) ImageView img_preview;
        final InteractionImgAdapter adapter;

        public HolderImg(InteractionImgAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
