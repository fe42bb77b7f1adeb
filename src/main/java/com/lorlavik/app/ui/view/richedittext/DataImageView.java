/*
 * An ImageView that also carries the file path of the picture it shows. The path is set when an
 * image is inserted and read back when the editor collects its content.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DataImageView extends ImageView {

	private String absolutePath;

	public DataImageView(Context context) {
		this(context, null);
	}

	public DataImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DataImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}

}
