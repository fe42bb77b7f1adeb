/*
 * Callback that receives the clicked row's item type.
 */
package com.lorlavik.app.ui.view.usercenteritem;

public interface ItemClickListener
{ void onItemClick(int type); }
