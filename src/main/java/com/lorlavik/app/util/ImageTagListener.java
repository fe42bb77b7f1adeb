package com.lorlavik.app.util;

/**
 * Callbacks from ImageTagHandler: one for each collected image URL and one for each tap.
 */
public interface ImageTagListener {

	public abstract void onImageAdded();

	public abstract void onImageClicked(String imageUrl);

}
