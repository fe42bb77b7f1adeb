/*
 * Shows picked local image files as square tiles of itemSize pixels. Each tile has a delete
 * control wired to DynamicAddClickListener with its position and path, and a translucent overlay
 * when the item is not available. Rows read items directly, so the list must be set before the
 * adapter is asked for views.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class DynamicAddAdapter extends BaseAdapter {
    /**
     * Width and height in pixels for each preview, applied through FrameLayout.LayoutParams.
     */
    private int itemSize;
    OnTextItemClickListener itemListener;
    ArrayList<DynamicAddItem> items;
    private Context context;

    public DynamicAddAdapter(Context context, int itemSize) {
        this.context = context;
        this.itemSize = itemSize;
    }

    public String getPath(int position){
        return items.get(position).getPath();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);
        // A fresh view is inflated on every call and convertView is not reused, so each tile gets
        // its own listener and layout params.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_img, null);
        final HolderImg holderImg = new HolderImg(convertView);
        holderImg.img_preview.setLayoutParams(layoutParams);
        String path= items.get(position).getPath();
        Picasso.with(context)
                .load(new File(path))
                .placeholder(R.drawable.ic_launcher)
                .fit()
                .tag(context)
                .centerCrop()
                .into(holderImg.img_preview);
        holderImg.img_delete.setOnClickListener(new DynamicAddClickListener(this,position,path));
        // The overlay is set in both branches so every tile gets an explicit overlay state.
        if(!items.get(position).isAvailable()) {
            holderImg.translucence_view.setVisibility(View.VISIBLE);
        } else {
            holderImg.translucence_view.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HolderImg{
        @InjectView(R.id.img_delete)
        TextView img_delete;
        @InjectView(R.id.img_preview)
        ImageView img_preview;
        @InjectView(R.id.translucence_view)
        TextView translucence_view;

        public HolderImg(View view){
            ButterKnife.inject(this,view);
        }
    }


}
