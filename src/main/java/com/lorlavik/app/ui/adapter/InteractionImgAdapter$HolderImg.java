package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * img_preview is filled by ButterKnife.inject in the constructor and can be used as soon as it
 * returns.
 */
class InteractionImgAdapter$HolderImg {
  @InjectView(R.id.img_preview) ImageView img_preview;
  final InteractionImgAdapter adapter;

  public InteractionImgAdapter$HolderImg(InteractionImgAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }
}
