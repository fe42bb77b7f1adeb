package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

class OptionAdapter$ViewHolder extends HeaderViewHolder {
  @InjectView(R.id.tv_option_enum) TextView tvOptionEnum;
  @InjectView(R.id.tv_option_content) TextView tvOptionContent;

  public OptionAdapter$ViewHolder(View view) {
      // The base constructor runs first; inject then binds the two fields from the same view.
      super(view);
      ButterKnife.inject(this, view);
    }
}
