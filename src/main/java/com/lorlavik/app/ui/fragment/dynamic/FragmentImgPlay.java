/*
 * Full-screen image page that takes a URL from its IMAGEURL argument. Once its view exists it
 * starts a LoadImageTask, and tapping the image finishes the host activity. onCreate keeps a
 * Picasso instance and a main-looper Handler, and a static helper turns a Base64 string into a
 * Bitmap.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.TouchImageView;
import com.lorlavik.app.util.ExecutorHolder;
import com.squareup.picasso.Picasso;

public class FragmentImgPlay extends Fragment {
  @InjectView(R.id.img)
  TouchImageView image;

  private Handler handler;
  String imageUrl;
  Picasso picasso;

  public static FragmentImgPlay newInstance(String url) {
    FragmentImgPlay fragment = new FragmentImgPlay();
    Bundle args = new Bundle();
    args.putString("IMAGEURL", url);
    fragment.setArguments(args);
    return fragment;
  }

  private void loadImage() {
    // Runs on ExecutorHolder's shared executor, with a single null Void argument.
    new LoadImageTask(this).executeCompat(
        ExecutorHolder.getInstance().getExecutor(), new Void[]{null});
  }

  /**
   * Invalid Base64 makes Base64.decode throw IllegalArgumentException. Bytes that do not form a
   * decodable image make decodeByteArray return null.
   */
  public static Bitmap decodeBase64Image(String img) {
    byte[] decodedString = Base64.decode(img, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      imageUrl = getArguments().getString("IMAGEURL");
    }
    this.picasso = Picasso.with(getActivity());

    handler = new Handler(getActivity().getMainLooper());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_image, container, false);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With a null or empty URL, no task starts and the image view stays empty.
    if (imageUrl != null && !imageUrl.equals("")) {
      this.loadImage();
    }
  }

  @OnClick(R.id.img)
  void breakWindow() {
    getActivity().finish();
  }
}
