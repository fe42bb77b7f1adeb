/*
 * Raw Parcelable.Creator that rebuilds EditData through its Parcel constructor and allocates
 * EditData arrays; the Object-typed overrides forward to the typed methods.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.os.Parcel;
import android.os.Parcelable;

final class EditDataCreator implements Parcelable.Creator
{
    public EditData createEditData(Parcel parcel)
    {
        return new EditData(parcel);
    }

    public EditData[] newEditDataArray(int size)
    {
        return new EditData[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createEditData(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newEditDataArray(size);
    }
}
