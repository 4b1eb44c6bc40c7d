package com.valmeria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * Article view that shows the block set by setView, the chapter list under the article, once the
 * page has been laid out, so the list does not show above an empty page.
 */
public class MyWebView extends WebView {

	private View view;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setView(View view) {
		this.view = view;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// This is also called on the first layout, when the size grows from 0; that is when the
		// list first shows. Later calls set it visible again.
		super.onSizeChanged(w, h, oldw, oldh);
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}
}
