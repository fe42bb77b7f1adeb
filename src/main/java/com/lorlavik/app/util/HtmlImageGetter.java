/*
 * Resolves each <img> source for Html.fromHtml into a drawable at once: it blocks the calling
 * thread while Picasso fetches a URL, or decodes inline Base64 for a data URI. The returned
 * HtmlDrawable carries two sets of bounds. setDrawableBounds sizes the inner bitmap and lifts it
 * by the extra line spacing, while getDrawable gives the outer one the plain size used for layout.
 * Both scale by density and then shrink to maxWidth when it is nonzero.
 */
package com.lorlavik.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.widget.TextView;

import com.lorlavik.app.common.DisplayScale;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Handles <img> tags by loading the images synchronously with {@link Picasso},
 * or by decoding them directly when the source is a data URI.
 */
public class HtmlImageGetter implements Html.ImageGetter {
	final TextView textView;
	final Resources resources;
	final Picasso picasso;
	/**
	 * Read once from DisplayScale.scale when the getter is built.
	 */
	float density;

    private int maxWidth;
	
	public HtmlImageGetter(TextView textView, Resources resources, Picasso picasso, int maxWidth) {
		this.textView = textView;
		this.resources = resources;
		this.picasso = picasso;
		this.density = DisplayScale.scale;

        this.maxWidth = maxWidth;
	}

    /**
     * 把Base64字符串转为Bitmap对象
     */
    public static Bitmap decodeBase64(String base64Data) {
        //Base64字符串转byte数组
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        //byte数组转bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }


    /**
     * Offsets the drawable by the extra line spacing and scales it down to maxWidth.
     */
    @SuppressWarnings("deprecation")
    protected void setDrawableBounds(BitmapDrawable drawable) {
        float lineHeight = 1.5f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lineHeight = textView.getLineSpacingMultiplier();
        }
        // Keeps only the spacing beyond single lines, so a multiplier of 1.2 leaves 0.2; below
        // Jelly Bean a multiplier of 1.5 is assumed.
        lineHeight = lineHeight - 1.0f;
        // ascent is negative, so this is the negated font height, and drawableY comes out
        // negative, moving the image up; with a 40 px font and 0.2 extra, drawableY is -8.
        float ascentToDescent = -(textView.getPaint().descent() - textView.getPaint().ascent());
        int drawableY = (int) (lineHeight * ascentToDescent);

        int drawableWidth = (int) (drawable.getIntrinsicWidth() * density);
        int drawableHeight = (int) (drawable.getIntrinsicHeight() * density + drawableY);

        if (maxWidth != 0 && drawableWidth > maxWidth){
            // Multiplies before dividing to keep integer precision: ignoring the offset, 200×100
            // with maxWidth 150 becomes 150×75.
            drawableHeight = drawableHeight*maxWidth/drawableWidth;
            drawableWidth = maxWidth;
        }

        drawable.setBounds(0, drawableY, drawableWidth, drawableHeight);

    }

	@Override
	public Drawable getDrawable(String source) {
		BitmapDrawable bitmapDrawable;
		final HtmlDrawable drawable = new HtmlDrawable();
		try {

            if (source.startsWith("data")) {
                // The part after the first comma of the data URI is taken as the Base64 payload.
                bitmapDrawable = new BitmapDrawable(resources, decodeBase64(source.split(",")[1]));
            } else {
                bitmapDrawable = new BitmapDrawable(resources, picasso.load(source).get());
            }

            setDrawableBounds(bitmapDrawable);
            drawable.setDelegate(bitmapDrawable);


            int drawableWidth = (int) (bitmapDrawable.getIntrinsicWidth() * density);
            int drawableHeight = (int) (bitmapDrawable.getIntrinsicHeight() * density);
            if (maxWidth != 0 && drawableWidth > maxWidth) {
                drawableHeight = drawableHeight * maxWidth / drawableWidth;
                drawableWidth = maxWidth;
            }

            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
		
		} catch (IOException e) {
			// On IOException the empty HtmlDrawable is returned with no delegate and zero bounds,
			// so it draws nothing.
			e.printStackTrace();
		}
		
		return drawable;
	}


}
