/*
 * Lets the user pick gallery images or take a new photo, then returns the chosen paths to the
 * caller under IMGLIST with result code 2. onCreate sizes the grid cells from the screen width,
 * builds RollListAdapter with the MAXPLUS value and starts RollImageLoader on a shared executor.
 * Tapping item 0 opens the camera with request code 1. A capture writes into a file made under the
 * album folder and keeps its path in currentImagePath until onActivityResult returns it.
 * Confirming returns the adapter's selected paths, or shows a dialog when there are none.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.net.DcimFileResolver;
import com.lorlavik.app.common.net.FileResolver;
import com.lorlavik.app.common.net.PicturesFileResolver;
import com.lorlavik.app.ui.adapter.RollListAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.view.DialogBuilder;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.ExecutorHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 问题图片列表
 */
public class ActivityDyImgGrid extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.gv_roll)
    GridView gv_roll;

    RollListAdapter adapter;
    private int maxSelect;
    /**
     * Set once a capture file exists and cleared when making it fails, so handleCaptured returns
     * only a path that a file was created for.
     */
    private String currentImagePath;

    /**
     * Picked in onCreate by API level, and getAlbumDir calls it, so captures rely on onCreate
     * having run.
     */
    private FileResolver storageHelper = null;
    Handler handler;

    View.OnClickListener titleBarListener = new ImgGridClickListener(this);

    //初始化页面
    private void loadRollImages() {

        //加载漫游图片
        ExecutorHolder.getInstance().getExecutor().execute(new RollImageLoader(this));
    }

    private void captureImage(int requestCode) {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File pictureFile;
        // If the file cannot be made, the camera is still started but without EXTRA_OUTPUT, and
        // the null path then makes handleCaptured return nothing.
        try {
            pictureFile = prepareImageFile();
            currentImagePath = pictureFile.getAbsolutePath();
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pictureFile));
        } catch (IOException e1) {
            e1.printStackTrace();
            currentImagePath = null;
        }

        startActivityForResult(pictureIntent, requestCode);
    }

    private void finishWithImages(String[] array) {
        Intent result = new Intent();
        result.putExtra("IMGLIST", array);
        // The caller reads result code 2 together with the IMGLIST array once this screen is left
        // through onBackPressed.
        setResult(2, result);
        this.onBackPressed();
    }

    //完成按钮点击事件
    final void onConfirm() {
        String[] array = adapter.getSelectedPaths();
        // A null or empty selection keeps the screen open and shows a dialog instead.
        if (array != null && array.length > 0) {
            finishWithImages(array);
        } else {

            DialogBuilder builder = new DialogBuilder(this);
            builder.setMessage(getString(R.string.no_img_anymore))
                    .setPositiveButton(getString(R.string.confirm), new DismissDialogListener(this));
            builder.create().show();
        }
        System.gc();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getAlbumDir()      /* directory */
        );

        return image;
    }

    private String getAlbumDirName() {
        return "MoTK";
    }

    /**
     * Returns null when external storage is not mounted, or when the folder could not be made and
     * does not already exist. mkdirs returns false for a folder that already exists, hence the
     * second check. With a null directory, createTempFile falls back to the default temp folder.
     */
    private File getAlbumDir() {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            storageDir = storageHelper.resolve(getAlbumDirName());

            if (storageDir != null) {
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        return null;
                    }
                }
            }

        }

        return storageDir;
    }

    private File prepareImageFile() throws IOException {
        File imageFile = createImageFile();

        currentImagePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * The media scan broadcast lets the gallery index the new file before its path is returned as
     * a one-element array.
     */
    private void handleCaptured() {
        if (currentImagePath != null) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(currentImagePath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            finishWithImages(new String[]{currentImagePath});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the camera, is handled, and only on RESULT_OK, so a cancelled
        // capture leaves the screen open.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    handleCaptured();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra("MAXPLUS"))
            maxSelect = intent.getIntExtra("MAXPLUS", 0);

        setContentView(R.layout.activity_class_dyimggrid);

        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));
        setRightButton(getString(R.string.dynamic_select), 0, true);
        setRightClickListener(titleBarListener);
        setLeftClickListener(titleBarListener);
        ButterKnife.inject(this);

        if (Build.VERSION.SDK_INT >= 8) {
            storageHelper = new PicturesFileResolver();
        } else {
            storageHelper = new DcimFileResolver();
        }

        setTitle(R.string.Camera_roll);

        int screenWidth = DisplayUtils.getScreenSize(this).getWidth();
        // Four cells share the width left after 35 dp of spacing. If dipToPx(35) gave 105 on a
        // 1080 px screen, each cell would be (1080 - 105) / 4 = 243 px, using integer division.
        int imgHeight = (screenWidth - DisplayUtils.dipToPx(35.0F, getResources())) / 4;
        adapter = new RollListAdapter(getApplicationContext(), imgHeight,maxSelect );
        gv_roll.setAdapter(adapter);
        gv_roll.setOnItemClickListener(this);
        handler = new ImgGridHandler(this, getMainLooper());
        //初始化页面
        loadRollImages();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //第0项为拍照入口
        if (position == 0) {
            captureImage(1);
        }
    }
}
