/*
 * Stand-in for the SlidingMenu UI library, which no registry serves as a jar: only the members
 * the app calls. The activity's content lies above; the menu, with its shadow at the right edge,
 * is shown over the content's left part when open and hidden when closed. There is no swiping:
 * toggle() and b() open or close it, a() closes it, c() tells whether it is open.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

	private final FrameLayout above;
	private final LinearLayout behind;
	private final FrameLayout menuHolder;
	private final View shadow;
	private View menu;

	public SlidingMenu(Activity activity) {
		super(activity);
		above = new FrameLayout(activity);
		behind = new LinearLayout(activity);
		menuHolder = new FrameLayout(activity);
		shadow = new View(activity);
		behind.addView(menuHolder, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		behind.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		behind.setVisibility(GONE);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Only the menu on the left is offered. */
	public void setMode(int mode) {
	}

	/** Touch modes do not apply: the menu does not follow a swipe. */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	/** How much of the content stays uncovered at the right when the menu is open. */
	public void setBehindOffsetRes(int resId) {
		((LayoutParams) behind.getLayoutParams()).rightMargin = getResources()
				.getDimensionPixelSize(resId);
	}

	/** The content is not faded while the menu is open. */
	public void setFadeDegree(float degree) {
	}

	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, menuHolder, false);
		menuHolder.addView(menu);
	}

	public View getMenu() {
		return menu;
	}

	/** Attaches to the activity: its content moves above the menu, all in the window. */
	public void a(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View view = content.getChildAt(0);
		content.removeView(view);
		above.addView(view);
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		behind.setVisibility(c() ? GONE : VISIBLE);
	}

	public void b() {
		toggle();
	}

	/** Closes the menu, showing the content. */
	public void a() {
		behind.setVisibility(GONE);
	}

	public boolean c() {
		return behind.getVisibility() == VISIBLE;
	}
}
