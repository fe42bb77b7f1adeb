/*
 * Shows or hides the soft keyboard for an EditText through delayed runnables posted to a Handler
 * supplied by the caller.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

	
	/**
	 * Shows the keyboard for editText 200 ms later on mHandler's thread, not immediately.
	 */
	public static void showKeyboard(final EditText editText, Handler mHandler) {
	    //调用系统输入法
	    mHandler.postDelayed(
	        new Runnable() {
	            @Override
	            public void run() {
	                // The input method service is looked up from the view's context when the
	                // runnable runs, not when it is posted.
	                InputMethodManager inputManager = (InputMethodManager) 
	                		editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	                inputManager.showSoftInput(editText, 0);
	                
	            }
	        },
	        200);
		
	}
	
	public static void hideKeyboard(final EditText et,Handler mHandler){
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager)et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The window token is read when the runnable runs, so et must still be
                        // attached to a window at that moment.
                        inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    }
                },
                200);
	}
	
}
