/*
 * Help screen without a title bar. It shows help_layout, sets the header text to the help string
 * and turns the menu button into a back arrow that finishes the activity.
 */
package com.valmeria;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class HelpActivity extends BaseActivity {

	private ImageView menuButton;
	private TextView logoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help_layout);

		menuButton = (ImageView) findViewById(R.id.menuBtn);
		logoText = (TextView) findViewById(R.id.logoText);

		menuButton.setImageResource(R.drawable.back);
		logoText.setText(getString(R.string.help));

		menuButton.setOnClickListener(new HelpCloseListener(this));
	}

}
