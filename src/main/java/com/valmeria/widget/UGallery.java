package com.valmeria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class UGallery extends Gallery {

	public UGallery(Context context) {
		super(context);
	}

	public UGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Turns a fling into a single left/right key step so only one item scrolls at a time
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int keyCode = 0;
		if (isSwipeRight(e1, e2)) {
			// A rightward swipe steps back one item and any other swipe steps forward.
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		// Returning true consumes the fling, so the Gallery never runs its own momentum scroll.
		return true;
	}

	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
		// Equal X positions count as a left swipe.
		return e2.getX() > e1.getX();
	}

}
