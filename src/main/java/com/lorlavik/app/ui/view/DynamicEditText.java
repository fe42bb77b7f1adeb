/*
 * An EditText that shows emoji images over bracketed tags in its text. insertFace caches the
 * chosen face's drawable under an <img src="..."> key and inserts its text at the cursor.
 * parseEmojiTags scans the text for [..] runs and records each run's start in tagByPosition.
 * insertEmoji then covers each run with an ImageSpan whose drawable comes from FaceImageManager's
 * face map and that cache. computeDiff and updateTagPositions shift recorded positions after an
 * edit, and deleteEmojiTag removes a whole tag on backspace.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.InputFaceEvent;
import com.lorlavik.app.util.AsyncImageGetter;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.FaceImageManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入框，可动态添加表情
 *
 */
public class DynamicEditText extends EditText{
	private AsyncImageGetter emojiLoader;
	private int emojiSize;
	/**
	 * Drawables keyed by the <img src="..."> string built in insertFace; insertEmoji looks them up
	 * using face-map values.
	 */
	private Map<String, Drawable> drawableByTag = new HashMap<String, Drawable>();
	/**
	 * Start offset of each tag in the text, mapped to the tag string with its brackets.
	 */
	private Map<Integer, String> tagByPosition = new HashMap<Integer, String>();
	String previousText = "";
	OnTextChangeListener faceListener;

	public DynamicEditText(Context context){
		super(context);
		readAttributes(null);
	}

	public DynamicEditText(Context context, AttributeSet attrs){
		super(context, attrs);
		readAttributes(attrs);
	}

	public DynamicEditText(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	private void insertEmoji(int from, String tag, int tagLength, Spannable sb){
		tagByPosition.put(from, tag);
		int to = from + tagLength;
		// Drops the first and last characters and re-brackets the rest, so a tag "[smile]" is
		// looked up as "[smile]".
		tag = tag.substring(1, tag.length() - 1);
		tag = "[" + tag + "]";
		String text = FaceImageManager.getInstance().getFaceMap(getContext()).get(tag);
		// If no drawable is cached for that face-map value, the exception is printed and the tag
		// stays plain text.
		try{
			Drawable d = drawableByTag.get(text);
			int vAlign = DisplayUtils.dipToPx(8f, getResources());
			// The drawable is emojiSize square and shifted down by 8 dp.
			d.setBounds(0, vAlign, emojiSize, emojiSize + vAlign);
			ImageSpan iSpan = new ImageSpan(d, 0);
			sb.setSpan(iSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void updateTagPositions(Spannable sb){
		Object[] diffAndPosition = computeDiff(sb.toString(), previousText);	
		String diff = (String) diffAndPosition[0];
		if (  !diff.equals("")){
			int additionalOffset = diff.length();
			// The diff length becomes a negative shift when the text got shorter.
			if ( sb.toString().length() < previousText.length() ){
				additionalOffset = -additionalOffset;
			}
			int position = (Integer) diffAndPosition[1];
			Map<Integer, String> newPositions = new HashMap<Integer, String>();
			// Starts from a copy, so shifted tags are added while their old keys remain: with tags
			// at 2 and 10, typing "ab" at 5 adds key 12 alongside 10.
			newPositions.putAll(tagByPosition);
			for (Integer key : tagByPosition.keySet()){
				if (key > position){
					String tag = tagByPosition.get(key);
					newPositions.put(key + additionalOffset, tag);
				}
			}
			tagByPosition = newPositions;
		}
	}

	void parseEmojiTags(Spannable sb, boolean isRemove){
		int length = sb.length();
		StringBuilder tagBuilder = new StringBuilder();
		if ( 0 >= length){ 
			// Empty text forgets every recorded tag.
			tagByPosition.clear();
			return;
		}
		
		if ( isRemove ){
			this.updateTagPositions(sb);
		}
		
		int position = 0;
		int tagCounter = 0;
		int tagStart = 0;
		boolean tagging = false;	
		Map<Integer, String> newPositions = new HashMap<Integer, String>();
		
		do {
			// Reads one character at a time; a '[' met while already inside a tag becomes part of
			// that tag.
			String characterUnder = sb.subSequence(position, position + 1).toString();
			//start
			if ( !tagging && characterUnder.equals("[")){
				tagBuilder = new StringBuilder();
				tagging = true;
				tagCounter = 0;
				tagStart = position;
			}
			if ( tagging ){
				tagBuilder.append(characterUnder);
				tagCounter++;
				//insert
				if ( characterUnder.equals("]")){
					tagging = false;
					String tag = tagBuilder.toString();
					
					int from = tagStart;
					newPositions.put(tagStart, tag);
					
					if ( tagByPosition.containsKey(tagStart) 
							&& tagByPosition.get(tagStart).equals(tag)){
						insertEmoji(from, tag, tagCounter, sb);
					}
					else {
						insertEmoji(from, tag, tagCounter, sb);
					}
				}
			} 
			position ++;
		} while( position < length);
		// The map then holds only the tags found in this scan, so any other entries left by
		// updateTagPositions are dropped.
		tagByPosition = newPositions;
		
	}

	private void readAttributes(AttributeSet attrs){
		if ( attrs == null ){
			// Without attributes, emoji are drawn at the text size.
			emojiSize = (int) this.getTextSize();
		}else{
			TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.emojIcon);
			emojiSize = (int) arr.getDimension(R.styleable.emojIcon_emojiconSize, getTextSize());
			arr.recycle();
		}
		emojiLoader = new AsyncImageGetter(this, getResources(), Picasso.with(getContext().getApplicationContext()));
		// Registers a DynamicTextWatcher bound to this view.
		this.addTextChangedListener(new DynamicTextWatcher(this));
	}

	/*
	 * Compute diff between newText and oldText Finds the first character difference, and the appended characters, if any
	 * 
	 * @param newText - New text
	 * @param oldText - old text
	 * @return (diff, position) - difference between the next text and the old text
	 */
	private Object[] computeDiff(String newText, String oldText){

		Object[] result;
		if ( newText.equals(oldText)){
			// 1. newText equals oldText
			result = new Object[] { "", 0 };
		}else{
			// 2. newText starts with oldText
			if (newText.startsWith(oldText)){
				// Example: old "ab" and new "abcd" give ("cd", 2).
				result = new Object[] { newText.replace(oldText, ""), oldText.length() };
			}else if ( newText.endsWith(oldText)){
				//3. newText ends with oldText
				result = new Object[] { newText.replace(oldText, ""), 0 };
			}else if ( oldText.endsWith(newText)){
				// Text cut from the front: returns the removed prefix and its length.
				result = new Object[] { oldText.replace(newText, ""), oldText.replace(newText, "").length() };
			}else if ( oldText.startsWith(newText)){
				result = new Object[] { oldText.replace(newText, ""), oldText.length() };
			}else{
				// search the longer text for the longest prefix of the shorter one
				String searching = oldText;
				String shorter = newText;
				if ( newText.length() > oldText.length()){
					searching = newText;
					shorter = oldText;
				}

				String longest = "";
				// Example: old "abcx" and new "abyz" share the prefix "ab", which gives change 2
				// and appended "cx".
				for( int i = 0; i < shorter.length() && searching.contains(shorter.substring(0, i + 1)); i++){
					longest = shorter.substring(0, i + 1);
				}

				int change = longest.length();
				String appended = searching.replace(longest, "").replace(shorter.replace(longest, ""), "");
				result = new Object[] { appended, change };
			}
		}
		return result;
	}

	public void deleteEmojiTag(){
		int start = this.getSelectionStart();
		// Nothing is deleted at the start of the text, or when there is no cursor.
		if ( start <= 0 ){
			return;
		}
		Editable myEditable = this.getText();
		int selectedCount = 1;
		String nextTag = "" + myEditable.charAt(start - 1);
		if (nextTag.equals("]")){
			String lastText = myEditable.toString().substring(0, start);
			int ix = lastText.lastIndexOf("[");
			if ( ix >= 0 ){
				String lastTag = lastText.substring(ix);
				// A whole tag is removed only if the text from the last '[' to the cursor is a
				// face-map key: "hi[smile]" with the cursor at 9 deletes 7 characters; otherwise
				// one character goes.
				String removed = FaceImageManager.getInstance().getFaceMap(getContext()).containsKey(lastTag) ? lastTag : nextTag;
				selectedCount = removed.length();
			}
		}

		if ( myEditable.length() > 0){
			myEditable.delete(start - selectedCount, start);
		}

	}

	public void insertFace(InputFaceEvent e){
		String iconText = "<img src=\"" + e.getText() + "\">";
		CharSequence text = e.getExtra();
		Drawable itemDrawable = emojiLoader.getDrawable(e.getText());
		// Nothing is inserted when the loader gives no drawable.
		if ( itemDrawable != null ){
			if ( !drawableByTag.containsKey(iconText)){
				if ( itemDrawable != null ){
					drawableByTag.put(iconText, itemDrawable);
				}
			}
			int start = this.getSelectionStart();
			int end = this.getSelectionEnd();
			// A negative start means there is no selection, so the text is appended; otherwise it
			// replaces the selected range.
			if ( start < 0 ){
				append(text);
			}else{
				Editable obj = getText();
				obj.replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
			}
		}
	}

	public void setFaceListener(OnTextChangeListener faceListener){
		this.faceListener = faceListener;
	}
}
