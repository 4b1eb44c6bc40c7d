/*
 * Inflates the about layout once, when the object is built, and returns that same view from every
 * getView call.
 */
package com.valmeria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valmeria.R;

public class AboutView {
    private Context context;

    private View view;

    public AboutView(Context context) {
        this.context = context;
        initView();
    }

	/**
	 * 动态加载view
	 */
    private void initView() {

        // Inflating with a null root means no parent is attached here, so the caller must add the
        // view to a container.
        view = LayoutInflater.from(context).inflate(R.layout.about_layout, null);

    }


    public View getView() {
        return view;
    }
}
