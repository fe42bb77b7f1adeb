/*
 * Order matters: the ratioDatum attribute's integer picks a constant by its ordinal.
 */
package com.lorlavik.app.ui.view.ratiolayout;

/**
 * The side whose measured size is kept; the other side follows the ratio.
 */
public enum RatioDatumMode {
	DATUM_WIDTH, DATUM_HEIGHT
}
