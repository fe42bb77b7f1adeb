/*
 * RatioLayoutHelper.measure casts its view to this type to hand over the sizes it computed.
 */
package com.lorlavik.app.ui.view.ratiolayout;

/**
 * A view whose measured size RatioLayoutHelper may set.
 */
public interface RatioHost {
	void setDelegateMeasuredDimension(int width, int height);
}
