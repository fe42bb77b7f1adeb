/*
 * A scrolling rich-text editor built as a vertical LinearLayout of EditText boxes and image
 * FrameLayouts. Each child receives a unique Integer tag from tagCounter. Images are inserted by
 * splitting the focused box at the cursor, and removing an image or pressing backspace at the
 * start of a box merges neighbouring text boxes. The small listener classes call back into the
 * package-private methods and fields here, and lastFocusEdit, kept current by FocusChangeListener,
 * is where insertions happen. getEditData turns the children, in order, into EditData items.
 */
package com.lorlavik.app.ui.view.richedittext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.DynamicEditText;
import com.lorlavik.app.ui.view.EmojiMap;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.KeyboardUtil;
import com.lorlavik.app.util.TextUtil;
import com.squareup.picasso.Picasso;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class RichTextEditor extends ScrollView {

	/**
	 * Source of child tags; it starts at 1 and grows for both text boxes and image layouts, so a
	 * tag names exactly one child of either kind.
	 */
	private int tagCounter;
	private Context context;
	LinearLayout container;
	private Picasso picasso;
	private LayoutInflater inflater;
	/**
	 * Scratch position shared by removeItem, insertLineBreakAfter and showUploadError;
	 * mergeAdjacentEditTexts reads it, so it must be set just before a merge.
	 */
	private int childIndex;
	private View.OnKeyListener keyListener;
	private View.OnClickListener deleteListener;
	private View.OnClickListener lineBreakListener;
	private View.OnFocusChangeListener focusListener;
	RichEditListener changeListener;
	EditText firstEditor;
	EditText lastFocusEdit;
	/**
	 * Character count that FocusChangeListener subtracts from 2000 when sizing the focused box's
	 * length limit.
	 */
	int textCount;
	/**
	 * Text that filterEmoji puts back into a box when it finds a mapped emoji.
	 */
	String pendingText;
	int lastTextLength;
	EmojiMap emojiMap;

	public RichTextEditor(Context context) {
		this(context, null);
	}

	public RichTextEditor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		tagCounter = 1;
		childIndex = 0;
		textCount = 0;
		pendingText = "";
		lastTextLength = 0;
		emojiMap = new EmojiMap();
		this.context = context;
		picasso = Picasso.with(context);
		inflater = LayoutInflater.from(context);

		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundColor(Color.WHITE);
		LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container, lp);

		keyListener = new BackspaceKeyListener(this);
		deleteListener = new DeleteClickListener(this);
		lineBreakListener = new LineBreakClickListener(this);
		focusListener = new FocusChangeListener(this);

		LinearLayout.LayoutParams editParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The first box is created here so that lastFocusEdit is never null before any focus
		// event, since insertions target it.
		firstEditor = createEditText(getResources().getString(R.string.said_what));
		container.addView(firstEditor, editParam);
		lastFocusEdit = firstEditor;
		KeyboardUtil.showKeyboard(lastFocusEdit, new Handler());
	}

	/**
	 * 获取当前光标所在的位置，插入图片，返回图片布局的Tag
	 */
	private int insertImageAtCursor(Bitmap bitmap, String imagePath) {
		String content = lastFocusEdit.getText().toString();
		int cursorIndex = lastFocusEdit.getSelectionStart();

		// Both halves are trimmed: with "abc def" and the cursor after "abc", textBefore is "abc"
		// and textAfter is "def".
		String textBefore = content.substring(0, cursorIndex).trim();
		int currentIndex = container.indexOfChild(lastFocusEdit);

		int imageTag;
		// With the cursor at the start or only whitespace before it, the image goes in at this
		// box's own index, ahead of it, and the box keeps all its text.
		if (content.length() == 0 || textBefore.length() == 0) {
			// 如果当前文本框是空的，则使用它原来的布局显示，接下来插入imageView
			imageTag = insertImage(currentIndex, bitmap, imagePath);
		} else {
			// 如果文本框内有文字，并且光标不在最初始的位置
			this.lastTextLength = textBefore.length();
			lastFocusEdit.setText(textBefore);

			String textAfter = content.substring(cursorIndex).trim();
			int editIndex;
			// A new box for the remaining text is made when there is text after the cursor, or
			// when this box is the last child, so something editable stays below the image.
			if (container.getChildCount() - 1 == currentIndex || textAfter.length() > 0) {
				editIndex = currentIndex + 1;
				insertTextAt(editIndex, textAfter);
			}
			// The new text box is already added at currentIndex + 1 when insertImage receives that
			// same index.
			imageTag = insertImage(currentIndex + 1, bitmap, imagePath);
			lastFocusEdit.requestFocus();
			lastFocusEdit.setSelection(textBefore.length(), textBefore.length());
		}
		hideKeyboard();
		return imageTag;
	}

	/**
	 * 在指定位置插入一张图片，返回图片布局的Tag，失败时返回-1
	 */
	private int insertImage(final int index, Bitmap bitmap, String imagePath) {
		FrameLayout imageLayout = createImageView();
		final DataImageView imageView = (DataImageView) imageLayout.findViewById(R.id.edit_imageView);
		FrameLayout errorLayout = (FrameLayout) imageLayout.findViewById(R.id.uploadErro);

		// Width available to the image is the screen width minus the layout's horizontal padding;
		// the context must be an Activity for this cast.
		final int screenWidth = DisplayUtils.getScreenSize((Activity) context).getWidth()
				- imageLayout.getPaddingLeft() - imageLayout.getPaddingRight();

		int imgHeight;
		int imgWidth;

		// 适应屏幕的宽度
		if (bitmap == null)
			bitmap = decodeSampledBitmap(imagePath, screenWidth);

		// Returns -1 without adding anything when the picture cannot be decoded or no path is
		// given.
		if (bitmap == null || imagePath == null) {
			return -1;
		} else {
			imageView.setAbsolutePath(imagePath);
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new ImageClickListener(this, imageLayout));
			int desireHeight = dp2px(85);

			// Images shorter than 85dp are scaled up to that height: at density 2 that is 170px,
			// so a 100x50 bitmap shows at 340x170. Images wider than the space are scaled down to
			// its width, keeping the aspect ratio with integer math.
			if (bitmap.getHeight() < desireHeight) {
				imgWidth = bitmap.getWidth() * desireHeight / bitmap.getHeight();
				imgHeight = desireHeight;
			} else if (bitmap.getWidth() > screenWidth) {
				imgHeight = bitmap.getHeight() * screenWidth / bitmap.getWidth();
				imgWidth = screenWidth;
			} else {
				imgHeight = bitmap.getHeight();
				imgWidth = bitmap.getWidth();
			}
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imgWidth, imgHeight);
			imageView.setLayoutParams(lp);
			errorLayout.setLayoutParams(lp);
			// The control strip gets the image's height so it spans the picture.
			imageLayout.findViewById(R.id.ll_img_control).getLayoutParams().height = imgHeight;

		}

		// indexOfChild gives -1 when lastFocusEdit is not in the container, and addView with -1
		// appends at the end right away. Any other index is handed, with the layout, to an
		// ImageInsertTask posted 200 ms later.
		if (index < 0)
			container.addView(imageLayout, index);
		else {
			container.postDelayed(new ImageInsertTask(this, imageLayout, index), 200);
		}

		// This is the tag createImageView assigned, the value showUploadError later looks children
		// up by.
		return (Integer) imageLayout.getTag();
	}

	/**
	 * 按照图片合适的大小来解析图片
	 */
	private Bitmap decodeSampledBitmap(String path, int width) {
		int defaultHeight = dp2px(85);
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the file's size into outWidth and outHeight.
		options.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeFile(path, options);

		int widthScale = 1;
		if (options.outWidth > width) {
			// The sample factor comes from width alone: a 3000px-wide file with width 1000 gives
			// 3000 / 1001 = 2, while 2000px gives 1, so nothing narrower than twice the target is
			// subsampled.
			widthScale = options.outWidth / (width + 1);
		}

		// 图片无法解析时高度为0
		if (options.outHeight > 0 && options.outHeight < defaultHeight) {
			options.outWidth = options.outWidth * defaultHeight / options.outHeight;
			options.outHeight = defaultHeight;
		}

		if (options.outWidth > width) {
			options.outHeight = options.outHeight * width / options.outWidth;
			options.outWidth = width;
		}

		// The outWidth and outHeight edits above do not steer this decode; the second pass samples
		// only by widthScale.
		options.inJustDecodeBounds = false;
		options.inSampleSize = widthScale;
		bitmap = BitmapFactory.decodeFile(path, options);
		return bitmap;
	}

	/**
	 * 将文本转换成以逗号分隔的十六进制码点
	 */

	public static String toHexCodePoints(byte[] bytes) {
		// Decodes the bytes as UTF-8 and lists each code point in lowercase hex followed by a
		// comma, so "A" gives "41,"; any exception yields null.
		try {
			String text = new String(bytes, Charset.forName("UTF-8"));
			int codePointArray[] = toCodePoints(text);
			String result = "";
			for (int i = 0; i < codePointArray.length; i++) {
				result += Integer.toHexString(codePointArray[i]) + ",";
			}
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * The new box comes from createEditText, so it gets the shared listeners and the next tag
	 * before its text is set.
	 */
	private void insertTextAt(int index, String text) {
		EditText et = createEditText("");
		lastTextLength = text.length();
		et.setText(text);
		container.addView(et, index);
	}

	void filterEmoji(Editable s, DynamicEditText editText) {
		int position = 0;
		// Any exception in the check is caught and ignored.
		try {
			if (s != null) {
				position = s.toString().length();
				// Each code point, written as "[hex]", is looked up among emojiMap keys; the first
				// match replaces the whole box text with pendingText and hides the keyboard.
				String str = toHexCodePoints(s.toString().getBytes());
				String result[] = str.split(",");
				for (int i = 0; i < result.length; i++) {
					if (emojiMap.getMap().containsKey("[" + result[i] + "]")) {
						editText.setText(pendingText);
						KeyboardUtil.hideKeyboard(editText, new Handler());
						break;
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Removes an image layout, reports its tag through onImageRemoved, then merges the boxes that
	 * were on either side. childIndex keeps the old position, which after removal points at the
	 * following child: removing index 1 from text, image, text compares children 0 and 1.
	 */
	void removeItem(View view) {
		childIndex = container.indexOfChild(view);
		container.removeView(view);
		changeListener.onImageRemoved((Integer) view.getTag());
		mergeAdjacentEditTexts();
	}

	/**
	 * Acts only when the cursor is at position 0. For the first child getChildAt(-1) returns null
	 * and nothing happens; a previous image is removed, and a previous text box absorbs this box's
	 * text with the cursor placed at the join.
	 */
	void mergeWithPrevious(EditText editText) {
		if (editText.getSelectionStart() == 0) {
			int currentIndex = container.indexOfChild(editText);
			View prevChild = container.getChildAt(currentIndex - 1);
			if (prevChild != null) {
				if (prevChild instanceof FrameLayout) {
					// 如果它的前一个控件是ImageView,那么直接删除前一个控件
					removeItem(prevChild);
				} else if (prevChild instanceof EditText) {
					// 如果它的前一个控件是EditText，则合并文本
					String currentText = editText.getText().toString();
					EditText preEditText = (EditText) prevChild;
					String previousText = preEditText.getText().toString();

					// This box is removed before the previous one takes focus, and lastFocusEdit
					// is moved so later insertions target the surviving box.
					container.removeView(editText);
					preEditText.setText(previousText + currentText);
					preEditText.requestFocus();
					preEditText.setSelection(previousText.length(), previousText.length());
					lastFocusEdit = preEditText;
				}
			}
		}
	}

	/**
	 * Surrogate pairs count as one code point, so a character outside the Basic Multilingual Plane
	 * becomes a single entry rather than two chars.
	 */
	public static int[] toCodePoints(String str) {
		char[] ach = str.toCharArray();
		int len = ach.length;
		int[] acp = new int[Character.codePointCount(ach, 0, len)];
		int j = 0;
		for (int i = 0, cp; i < len; i += Character.charCount(cp)) {
			cp = Character.codePointAt(ach, i);
			acp[j++] = cp;
		}
		return acp;
	}

	/**
	 * If a text box already follows the image, only the keyboard is shown for it; if the image is
	 * last or followed by another image, an empty box is inserted right after it.
	 */
	void insertLineBreakAfter(View view) {
		childIndex = container.indexOfChild(view);
		View nextChild = container.getChildAt(childIndex + 1);
		if (nextChild != null && nextChild instanceof EditText) {
			KeyboardUtil.showKeyboard((EditText) nextChild, new Handler());
		} else if (nextChild == null || nextChild instanceof FrameLayout) {

			insertTextAt(childIndex + 1, "");
			EditText editText = (EditText) container.getChildAt(childIndex + 1);
			KeyboardUtil.showKeyboard(editText, new Handler());
		}
	}

	/**
	 * Every box gets the shared key and focus listeners, a new tag, and its own click and emoji
	 * listeners; the inflated layout must be a DynamicEditText for the cast to hold.
	 */
	private EditText createEditText(String hint) {
		DynamicEditText editText = (DynamicEditText) inflater.inflate(R.layout.edit_item, null);
		editText.setHint(hint);
		editText.setOnKeyListener(keyListener);
		editText.setTag(tagCounter++);
		editText.setOnFocusChangeListener(focusListener);
		editText.setOnClickListener(new EditTextClickListener(this));
		editText.setFaceListener(new EmojiFaceListener(this, editText));
		return editText;
	}

	/**
	 * The delete button carries the same tag as its layout, and both buttons must sit two levels
	 * below the layout because the click listeners reach it through getParent().getParent().
	 */
	private FrameLayout createImageView() {
		FrameLayout imageLayout = (FrameLayout) inflater.inflate(R.layout.edit_imageview, null);
		imageLayout.setTag(tagCounter++);
		View close = imageLayout.findViewById(R.id.tv_delete_img);
		close.setTag(imageLayout.getTag());
		close.setOnClickListener(deleteListener);
		imageLayout.findViewById(R.id.tv_line_break).setOnClickListener(lineBreakListener);
		return imageLayout;
	}

	/**
	 * 删除图片之后，查看它的前后是否是EditText如果两者都是EditText,将两个合并
	 */
	private void mergeAdjacentEditTexts() {
		// childIndex must hold the removed child's old position, so these are the children that
		// were just after and just before it.
		View nextChild = container.getChildAt(childIndex);
		View preChild = container.getChildAt(childIndex - 1);
		if (preChild != null && (preChild instanceof EditText) && (nextChild != null) && (nextChild instanceof EditText)) {
			Log.d("EditorTest", "合并EditText");
			EditText preEditText = (EditText) preChild;
			EditText nextEditText = (EditText) nextChild;
			String previousText = preEditText.getText().toString();
			String nextText = nextEditText.getText().toString();
			String mergedText;
			// A newline joins the texts only when the lower box has text: "ab" and "cd" give
			// "ab\ncd", while "ab" and "" give "ab".
			if (nextText.length() > 0) {
				mergedText = previousText + "\n" + nextText;
			} else {
				mergedText = previousText;
			}
			container.removeView(nextEditText);
			preEditText.setText(mergedText);
			preEditText.requestFocus();
			// The cursor lands at the end of the former upper text, right at the join.
			preEditText.setSelection(previousText.length(), previousText.length());
		}
	}

	public int dp2px(float dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 85dp at density 2.75 is 233.75, and adding 0.5 then
		// truncating gives 234.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Uses the window token of lastFocusEdit, so it works whichever box currently holds focus.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
	}

	/**
	 * Finds the child by tag, not by position, and shows its error overlay; the tag is the value
	 * insertImage returned. Every child must carry an Integer tag, which createEditText and
	 * createImageView give them.
	 */
	public void showUploadError(int index) {
		childIndex = index;
		int childCount = container.getChildCount();
		View view = null;
		int i = 0;
		while (i < childCount) {
			View child = container.getChildAt(i);
			int tag = (Integer) child.getTag();
			if (index == tag) {
				view = child;
				break;
			}
			i++;
		}
		if (view != null) {
			view.findViewById(R.id.uploadErro).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 对外提供的接口, 插入图片到当前EditText的位置
	 */
	public int insertImage(String imagePath) {
		// Decodes at the editor's current width before inserting at the cursor; a null result
		// makes the private insertImage decode again at screen width and return -1 if that also
		// fails.
		Bitmap bitmap = decodeSampledBitmap(imagePath, getWidth());
		return insertImageAtCursor(bitmap, imagePath);
	}

	/**
	 * 对外提供的接口，获得所有的数据
	 */
	public ArrayList<EditData> getEditData() {
		// Hides the keyboard, then walks the children in order: text boxes give their text, image
		// layouts give path and imgId, and every item gets the child's tag.
		hideKeyboard();
		ArrayList<EditData> list = new ArrayList<>();
		int num = container.getChildCount();
		for (int index = 0; index < num; index++) {
			View itemView = container.getChildAt(index);
			EditData itemData = new EditData();
			if (itemView instanceof EditText) {
				String input = ((EditText) itemView).getText().toString();
				// 假如最后一个EditView没有内容，那么就忽略这个控件
				if (index == num - 1 && TextUtil.isBlank(input)) {
					break;
				}

				itemData.text = input;
			} else if (itemView instanceof FrameLayout) {
				DataImageView imageView = (DataImageView) itemView.findViewById(R.id.edit_imageView);
				itemData.imagePath = imageView.getAbsolutePath();
				itemData.imgId = (Integer) itemView.getTag();
			}
			itemData.tag = (Integer) itemView.getTag();
			list.add(itemData);
		}

		return list;
	}

	/**
	 * The cast holds because every box comes from createEditText, which inflates a
	 * DynamicEditText.
	 */
	public DynamicEditText getLastFocusEdit() {
		return (DynamicEditText) lastFocusEdit;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Enables or disables every text box and shows or removes the control strip of each image.
	 */
	public void setEditable(boolean canUse) {
		int num = container.getChildCount();
		for (int index = 0; index < num; index++) {
			View itemView = container.getChildAt(index);
			if (itemView instanceof EditText) {
				itemView.setEnabled(canUse);
			} else if (itemView instanceof FrameLayout) {
				View view = itemView.findViewById(R.id.ll_img_control);
				int visible = canUse ? View.VISIBLE : View.GONE;
				view.setVisibility(visible);
			}
		}
	}

	/**
	 * Focus changes, text-box clicks and image removal use this listener without a null check, so
	 * it must be set before any of them can happen.
	 */
	public void setRichTextChangeListener(RichEditListener listener) {
		this.changeListener = listener;
	}
}
