/*
 * Builds one tree row in code: a horizontal content row holding a left icon, a single-line name
 * and a fixed-width right click area with its own right-aligned icon, stacked above a bottom
 * divider. The constructors run initViews, which loads every pixel size before any child is
 * created, because each child's size and padding is read from those fields. The public setters
 * then restyle the same children for deeper tree levels by moving or shrinking the left icon,
 * shrinking the text and right icon, and insetting or thickening the divider. The getters hand the
 * children out so callers can fill in content and listeners.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.util.DisplayUtils;

public class PracticeTreeCommonLayout extends LinearLayout {

	public int thinDividerHeight;
	public int thickDividerHeight;

	public int thirdLevelIconSize; // 第三级左ICON大小

	public int indentStep; // 缩进的基本单位,名称框左padding
	public int secondLevelIconSize; // 第二级左ICON大小,名称框右padding

	public int baseIndent; // 基本缩进,层级1起始的缩进大小
	public int iconSize; // 默认ICON大小

	public int rightIconSize; // 点击区域右侧ICON大小
	public int rowHeight; // 条目的高度
	public int rightClickAreaWidth; // 点击区域的宽度

	protected View rightIconView; // 点击区域右侧的图标

	protected LinearLayout contentRow; // 条目中的一行

	protected RelativeLayout rightClickArea; // 条目中的点击区域

	private View leftIconView; // 条目中最左的图标

	private TextView nodeNameTextView; // 节点名称的TextView

	private View dividerView; // 底部的分割线
	private int explicitRowHeight = 0; // 显式设置的行高，0表示未设置
	protected Context context;

	public PracticeTreeCommonLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public PracticeTreeCommonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/** 初始化Views */
	private void initViews() {
		configureRoot();
		// Must run before the create methods, since they size children from these fields; before
		// it runs every size is 0.
		loadDimensions();

		// Creation order sets child order, so the row ends up left icon, name, then click area
		// from left to right.
		createContentRow();

		createLeftIcon();
		createNodeName();
		createRightClickArea();
		createDivider();
	}

	/** 配置layout属性 */
	private void configureRoot() {
		ViewGroup.LayoutParams lpFill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(lpFill);
		setOrientation(LinearLayout.VERTICAL);
	}

	/** 创建一行：这一行包括了一个图标 和文字名称 ，还有一个点击区域（点击区域里面也包含一个图标）*/
	private void createContentRow() {
		// Field initializers have already run at this point, so this is 0 and the row takes
		// rowHeight (55dp).
		if (explicitRowHeight == 0) {
			explicitRowHeight = rowHeight;
		}

		contentRow = new LinearLayout(context);
		contentRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, explicitRowHeight));
		contentRow.setOrientation(LinearLayout.HORIZONTAL);
		contentRow.setPadding(baseIndent, 0, 0, 0);
		contentRow.setGravity(Gravity.CENTER_VERTICAL);
		addView(contentRow);
	}

	/** 创建最左侧的图标 */
	private void createLeftIcon() {
		leftIconView = new View(context);
		leftIconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
		contentRow.addView(leftIconView);
	}

	/** 节点名称 */
	private void createNodeName() {
		nodeNameTextView = new TextView(context);
		nodeNameTextView.setPadding(indentStep, 0, secondLevelIconSize, 0);
		// Width 0 with weight 1 gives the name only the space left after the icon and the 65dp
		// click area, so a long name is cut off with an ellipsis instead of pushing the click area
		// out of the row.
		nodeNameTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		nodeNameTextView.setMaxLines(1);
		nodeNameTextView.setEllipsize(TextUtils.TruncateAt.END);
		nodeNameTextView.setFocusable(false);
		nodeNameTextView.setTextColor(getResources().getColor(R.color.emailreset_showinfo));
		nodeNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		contentRow.addView(nodeNameTextView);
	}

	/** 创建底部分割线 */
	private void createDivider() {
		dividerView = new View(context);
		// LayoutParams here is LinearLayout.LayoutParams; the divider is the root's second child,
		// so it sits below the row.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, thinDividerHeight);
		dividerView.setLayoutParams(lp);
		dividerView.setBackgroundResource(R.color.hint_line_color);
		addView(dividerView);
	}

	/** 加载相关尺寸 */
	protected void loadDimensions() {
		Resources resources = getResources();
		thinDividerHeight = DisplayUtils.dipToPx(0.5f, resources);
		// If 0.5dp converts to less than one pixel, the height is clamped to 1 so the divider
		// stays visible.
		if (thinDividerHeight < 1)
			thinDividerHeight = 1;

		thickDividerHeight = DisplayUtils.dipToPx(1.5f, resources);

		thirdLevelIconSize = DisplayUtils.dipToPx(7.5f, resources);

		indentStep = DisplayUtils.dipToPx(8, resources);
		secondLevelIconSize = DisplayUtils.dipToPx(10f, resources);

		baseIndent = DisplayUtils.dipToPx(12, resources);
		iconSize = DisplayUtils.dipToPx(15, resources);

		rightIconSize = DisplayUtils.dipToPx(20f, resources);
		rowHeight = DisplayUtils.dipToPx(55, resources);
		rightClickAreaWidth = DisplayUtils.dipToPx(65, resources);
	}

	/** 创建右侧点击区域 */
	protected void createRightClickArea() {
		rightClickArea = new RelativeLayout(context);
		// The area fills the row's height; its 10dp right padding keeps the right icon off the
		// edge.
		LayoutParams lp = new LinearLayout.LayoutParams(rightClickAreaWidth, LayoutParams.MATCH_PARENT);
		rightClickArea.setLayoutParams(lp);
		rightClickArea.setPadding(0, 0, secondLevelIconSize, 0);
		contentRow.addView(rightClickArea);

		// 右边的图标
		rightIconView = new View(context);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(rightIconSize, rightIconSize);
		// Together with ALIGN_PARENT_RIGHT this centers the icon vertically against the right
		// padding.
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightIconView.setLayoutParams(iconParams);
		rightClickArea.addView(rightIconView);
	}

	public View getLeftIconView() {
		return leftIconView;
	}

	public TextView getNodeNameTextView() {
		return nodeNameTextView;
	}

	public RelativeLayout getRightClickArea() {
		return rightClickArea;
	}

	public View getRightIconView() {
		return rightIconView;
	}

	public void setLeftIconMargin(int left, int top, int right, int bottom) {
		// The cast holds because leftIconView is a child of contentRow, which gives it
		// LinearLayout.LayoutParams.
		LinearLayout.LayoutParams param = (LayoutParams)leftIconView.getLayoutParams();
		param.setMargins(left, top, right, bottom);
		leftIconView.requestLayout();
	}

	public void setRootDividerClosed() {
		// These two methods change only height and color, so margins set by setSubDivider stay in
		// place.
		dividerView.getLayoutParams().height = thinDividerHeight;
		dividerView.setBackgroundResource(R.color.hint_line_color);
		dividerView.requestLayout();
	}

	public void setRootDividerOpened() {
		dividerView.getLayoutParams().height = thickDividerHeight;
		dividerView.setBackgroundResource(R.color.hint_line_color);
		dividerView.requestLayout();
	}

	public void setSecondLeftIconMargin() {
		// With the dp values above this is 15 + 2 × 8 = 31dp of left margin.
		setLeftIconMargin(iconSize + indentStep * 2, 0, 0, 0);
	}

	public void setSecondLeftIconSize() {
		leftIconView.getLayoutParams().width = secondLevelIconSize;
		leftIconView.getLayoutParams().height = secondLevelIconSize;
		leftIconView.requestLayout();
	}

	public void setSubDivider() {
		LinearLayout.LayoutParams lp = (LayoutParams)dividerView.getLayoutParams();
		lp.height = thinDividerHeight;
		// Left inset is 8 + 12 + 15 = 35dp and right inset is 10 + 12 + 15 = 37dp, in converted
		// pixels.
		int margin = indentStep + baseIndent + iconSize;
		
		
		int rmargin = secondLevelIconSize + baseIndent + iconSize;
		lp.setMargins(margin, 0, rmargin, 0);
		// Uses a different color from the root divider; the root methods reset the color but not
		// these margins.
		dividerView.setBackgroundResource(R.color.wqc_divier2);
		dividerView.requestLayout();
	}

	public void setSubNodeNameTextSize() {
		nodeNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	}

	public void setSubRightIconSize() {
		// Shrinks the right icon from 20dp to the 15dp default size.
		rightIconView.getLayoutParams().width = iconSize;
		rightIconView.getLayoutParams().height = iconSize;
		rightIconView.requestLayout();
	}

	public void setThirdLeftIconMargin() {
		// With the dp values above this is 2 × 15 + 3 × 8 = 54dp, one step further in than the
		// second level.
		setLeftIconMargin(iconSize * 2 + indentStep * 3, 0, 0, 0);
	}

	public void setThirdLeftIconSize() {
		// Third-level icons are 7.5dp square.
		leftIconView.getLayoutParams().width = thirdLevelIconSize;
		leftIconView.getLayoutParams().height = thirdLevelIconSize;
		leftIconView.requestLayout();
	}
}
