/*
 * Parcelable value of one editor block; the Parcel constructor must read fields in the order
 * writeToParcel writes them: text, imagePath, tag, imgId.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of the editor: a text box (text set) or an image (imagePath set). tag is the block's
 * view tag; for an image it is also imgId, the key the image was inserted under.
 */
public class EditData implements Parcelable {

	public static final Parcelable.Creator CREATOR = new EditDataCreator();

	public String text;
	public String imagePath;
	public Integer tag;
	public int imgId;

	public EditData() {
	}

	public EditData(Parcel in) {
		text = in.readString();
		imagePath = in.readString();
		// readValue and writeValue carry a null tag through, which readInt could not.
		tag = (Integer) in.readValue(Integer.class.getClassLoader());
		imgId = in.readInt();
	}

	/**
	 * 0 for a text block, 1 for an image block.
	 */
	public int getType() {
		// Any block with null text counts as an image, even when imagePath is null too.
		return text != null ? 0 : 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeString(imagePath);
		dest.writeValue(tag);
		dest.writeInt(imgId);
	}
}
