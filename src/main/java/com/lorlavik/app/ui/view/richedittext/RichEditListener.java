/*
 * Implemented by the editor's host; EmojiFaceListener sends onTextCountChanged and
 * ImageClickListener sends onImageClicked.
 */
package com.lorlavik.app.ui.view.richedittext;

/**
 * Reports of the rich text editor; every int is a block tag except textCount.
 */
public interface RichEditListener {
	void onTextCountChanged(int textCount);

	void onImageRemoved(int tag);

	void onImageClicked(int tag);

	void onFaceOpened(int tag);
}
