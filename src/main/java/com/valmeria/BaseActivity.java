/*
 * Base activity that calls f.b on each pause and f.a on each resume, after the framework's own
 * handling.
 */
package com.valmeria;

import android.app.Activity;

import com.baidu.mobstat.f;

public class BaseActivity extends Activity {

	@Override
	protected void onPause() {
		super.onPause();
		f.b(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f.a(this);
	}

}
