/*
 * Fills a fixed 28-cell grid of face images, where cells past the end of faces hide a placeholder
 * and cell 27 shows a delete icon. For example, with 10 faces, cells 0–9 load images, 10–26 are
 * invisible and 27 is the delete icon. With 28 or more faces, cell 27 shows a face instead.
 * setFaces must run before the grid draws, since getView reads faces.size().
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FaceAdapter extends BaseAdapter{
    // Face对象集合
    private List<UserFaceModel> faces;
    private Context context;

    public FaceAdapter(Context context) {
        this.context = context;
    }

    public UserFaceModel getFace(int position) {
        // Returns null for the padding cells past the list instead of throwing.
        return position >= faces.size() ? null : faces.get(position);
    }

    public void setFaces(List<UserFaceModel> faces) {
        this.faces = faces;
    }

    @Override
    public int getCount() {
        // Always 28 so the grid keeps its shape whatever the number of faces.
        return 28; //方便填充，但是只能显示对应数目的face
    }

    @Override
    public Object getItem(int position) {
        return getFace(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_face,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position >= faces.size()) {
            holder.img_face.setVisibility(View.INVISIBLE);
            // Resetting the image clears the picture left in a recycled cell.
            holder.img_face.setImageResource(R.drawable.temp_face);
            if (position == 27) {
                holder.img_face.setVisibility(View.VISIBLE);
                holder.img_face.setImageResource(R.drawable.delete_icon);
            }
        } else {
            holder.img_face.setVisibility(View.VISIBLE);
            final UserFaceModel face = faces.get(position);
            Picasso.with(context)
                    .load(face.getUrl())
                    .placeholder(R.drawable.temp_face)
                    .fit()
                    .tag(context)
                    .centerInside()
                    .into(holder.img_face);
        }
        // Decided from the visibility just set: visible cells get the selector background, and
        // hidden ones get the plain border color.
        if (holder.img_face.getVisibility()==View.VISIBLE) {
            convertView.setBackgroundResource(R.drawable.userface_selector);
        } else {
            convertView.setBackgroundResource(R.color.class_edti_border);
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.img_face)
        ImageView img_face;
        ViewHolder (View view) {
            ButterKnife.inject(this,view);
        }
    }
}
