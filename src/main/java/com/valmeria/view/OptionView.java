/*
 * Builds the options screen and holds the state that its dialogs share. The constructor opens the
 * private shared preferences, inflates the layout and calls initViews. initViews looks up the
 * rows, turns the current AppConfig font size, font color and background color into list indexes,
 * shows the matching names and attaches listeners. Each setting keeps a working index, changed as
 * the user picks in a dialog, and an original index, the last confirmed value. Confirm listeners
 * copy the working index into AppConfig and the preferences, and cancel listeners copy the
 * original back. Notice switching and cache clearing are done here, called from
 * OptionClickListener.
 */
package com.valmeria.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.valmeria.R;
import com.valmeria.util.AppConfig;
import com.valmeria.util.FileUtil;
import com.valmeria.util.ToastUtil;

import java.io.File;

public class OptionView {
    /**
     * The context, resources, prefs, index and summary fields are package-visible so the listener
     * classes in this package can read and write them directly.
     */
    Context context;
    Resources resources;
    SharedPreferences prefs;

    /**
     * Original indexes are set in initViews and again by each confirm, so a later cancel restores
     * the last confirmed value.
     */
    int originalFontSizeIndex;
    int originalFontColorIndex;
    int originalWebColorIndex;

    /**
     * Working indexes, set by the choice listeners while a dialog is open and read by the confirm
     * listeners.
     */
    int fontSizeIndex;
    int fontColorIndex;
    int webColorIndex;

    /**
     * Summary labels beside each setting; the confirm listeners rewrite them with the chosen name.
     */
    TextView fontSizeDesc;
    TextView fontColorDesc;
    TextView webColorDesc;
    private View rootView;

    private RelativeLayout noticeLayout;
    private View clearLayout;
    private RelativeLayout versionLayout;
    private View helpLayout;

    private TextView versionNum;
    // 推送按钮
    private ViewSwitcher noticeSwitcher;
    private RelativeLayout textSizeLayout;
    /**
     * The order of the names defines the size indexes, and it must match FontSizeConfirmListener
     * and the size switch in initViews.
     */
    String fontSizeNames[] = { "特大字号", "大字号", "中字号", "小字号" };
    private RelativeLayout textColorLayout;
    private RelativeLayout webColorLayout;

    /**
     * Positions line up with the color strings in FontColorConfirmListener and initViews.
     */
    String fontColorNames[] = { "淡蓝色", "淡绿色", "亮绿色", "紫色", "黑色", "白色" };
    /**
     * Eight names, indexes 0 to 7, matched by position with WebColorConfirmListener and initViews.
     */
    String webColorNames[] = { "白色", "杨妃色", "蓝灰色", "天边黄", "靛蓝色", "象皮灰", "棕色",
            "黑色" };

    /**
     * One listener instance serves the notice, version, clear and help rows and tells them apart
     * by view id.
     */
    private View.OnClickListener clickListener = new OptionClickListener(this);

    public OptionView(Context context, LayoutInflater inflater) {
        this.context = context;
        prefs = this.context.getSharedPreferences(AppConfig.PREFS_NAME,
                Activity.MODE_PRIVATE);
        resources = context.getResources();
        // Inflated with no parent; getRootView hands it to the caller to attach.
        rootView = inflater.inflate(R.layout.option_layout, null);
        initViews();
    }

    private void initViews() {
        webColorLayout = (RelativeLayout) rootView.findViewById(R.id.option_webcolor);
        webColorDesc = (TextView) rootView.findViewById(R.id.webColorDesc);
        noticeSwitcher = (ViewSwitcher) rootView.findViewById(R.id.tuisongView);
        textSizeLayout = (RelativeLayout) rootView.findViewById(R.id.option_textsize);
        textColorLayout = (RelativeLayout) rootView.findViewById(R.id.option_textcolor);

        noticeLayout = (RelativeLayout) rootView.findViewById(R.id.tongzhi_layout);
        versionLayout = (RelativeLayout)rootView.findViewById(R.id.option_vertion_layout);
        clearLayout = rootView.findViewById(R.id.option_clear_layout);
        helpLayout = rootView.findViewById(R.id.option_help_layout);

        fontSizeDesc = (TextView) rootView.findViewById(R.id.fontSizeDesc);
        fontColorDesc = (TextView) rootView.findViewById(R.id.fontColorDesc);
        versionNum = (TextView) rootView.findViewById(R.id.option_vertion_num);

        // The stored sizes 6, 4, 2 and 0 are turned into indexes 0 to 3; for example, a textSize
        // of 4 becomes index 1.
        fontSizeIndex = AppConfig.textSize;
        switch (fontSizeIndex) {
        case 0:
            fontSizeIndex = 3;
            break;
        case 2:
            fontSizeIndex = 2;
            break;
        case 4:
            fontSizeIndex = 1;
            break;
        case 6:
            fontSizeIndex = 0;
            break;
        }
        originalFontSizeIndex = fontSizeIndex;
        fontSizeDesc.setText(fontSizeNames[originalFontSizeIndex]);

        // Reverse of FontColorConfirmListener; an unrecognized string selects index 4, the entry
        // that listener also uses as its default.
        String fontColor = AppConfig.textColor;
        if ("#297997".equals(fontColor)) {
            fontColorIndex = 0;
        } else if ("#526353".equals(fontColor)) {
            fontColorIndex = 1;
        } else if ("#34B788".equals(fontColor)) {
            fontColorIndex = 2;
        } else if ("#CD00CD".equals(fontColor)) {
            fontColorIndex = 3;
        } else if ("#000000".equals(fontColor)) {
            fontColorIndex = 4;
        } else if ("#FFFFFF".equals(fontColor)) {
            fontColorIndex = 5;
        } else {
            fontColorIndex = 4;
        }
        originalFontColorIndex = fontColorIndex;
        fontColorDesc.setText(fontColorNames[originalFontColorIndex]);

        // Reverse of WebColorConfirmListener; an unrecognized value falls back to index 0, which
        // that listener also uses as its default.
        String webColor = AppConfig.webColor;
        if ("#FFFFFF".equals(webColor)) {
            webColorIndex = 0;
        } else if ("#FBFBEA".equals(webColor)) {
            webColorIndex = 1;
        } else if ("#D5F3F4".equals(webColor)) {
            webColorIndex = 2;
        } else if ("#F0DAD2".equals(webColor)) {
            webColorIndex = 3;
        } else if ("#8080C0".equals(webColor)) {
            webColorIndex = 4;
        } else if ("#E8E8FF".equals(webColor)) {
            webColorIndex = 5;
        } else if ("#E8D098".equals(webColor)) {
            webColorIndex = 6;
        } else if ("#000000".equals(webColor)) {
            webColorIndex = 7;
        } else {
            webColorIndex = 0;
        }
        originalWebColorIndex = webColorIndex;
        webColorDesc.setText(webColorNames[originalWebColorIndex]);

        // A failure to read the package version is caught and printed, so the rest of the screen
        // is still set up and the version label keeps its inflated text.
        try {
			showVersion();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
        // The switcher starts on its first child; when notices are off, it is moved forward once
        // so the shown child matches the stored setting.
        if (! AppConfig.useNotice) {
            noticeSwitcher.showNext();
        }

        //设置点击监听器
        noticeLayout.setOnClickListener(clickListener);
        clearLayout.setOnClickListener(clickListener);
        versionLayout.setOnClickListener(clickListener);
        helpLayout.setOnClickListener(clickListener);

        // Each dialog row gets its own click listener that holds this OptionView, and its dialog
        // listeners reach the shared indexes through it.
        textSizeLayout.setOnClickListener(new FontSizeClickListener(this));

        textColorLayout.setOnClickListener(new FontColorClickListener(this));

        webColorLayout.setOnClickListener(new WebColorClickListener(this));


    }


    /**
     * 是否推送
     */
    final void toggleNotice() {
        // 切换
        if (noticeSwitcher.getCurrentView().getId() == R.id.tuisongClose) {
            // When the closed child is showing, notices are off, so this branch turns them on: it
            // animates forward, saves isUseNotice as true and sets AppConfig.
            noticeSwitcher.setOutAnimation(context, R.anim.out_to_left);
            noticeSwitcher.setInAnimation(context, R.anim.int_to_right);
            noticeSwitcher.showNext();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isUseNotice", true);
            editor.commit();
            AppConfig.useNotice = true;
        } else {
            // Otherwise it animates back and saves false; each branch writes both the preference
            // and AppConfig.
            noticeSwitcher.setOutAnimation(context, android.R.anim.slide_out_right);
            noticeSwitcher.setInAnimation(context, android.R.anim.slide_in_left);
            noticeSwitcher.showPrevious();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isUseNotice", false);
            editor.commit();
            AppConfig.useNotice = false;
        }
    }

    /**
     * 显示当前版本号
     * @throws PackageManager.NameNotFoundException
     */
	private void showVersion() throws PackageManager.NameNotFoundException {
		// Reads the versionName of this app's own package; a NameNotFoundException is passed up to
		// initViews.
		PackageManager manager = context.getPackageManager();
	    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
	    String version = info.versionName;
	    versionNum.setText("当前版本为" + version);
	}

	/**
	 * 清除缓存
	 */
    final void clearCache() {
        // Only AppConfig.DOWNLOAD_DIR is cleared; if it does not exist, nothing is deleted and a
        // different toast is shown.
        File cacheTextDir = new File(AppConfig.DOWNLOAD_DIR);
        if (cacheTextDir.exists()) {
            FileUtil.deleteFiles(cacheTextDir);
            // The toasts cast the context to Activity, so this view must be built with an Activity
            // context.
            ToastUtil.show(context.getString(R.string.clear_success),
                    (Activity)context);
        } else {
            ToastUtil.show(context.getString(R.string.clear_no),
                    (Activity)context);
        }
    }

    public View getRootView() {
        return rootView;
    }
}
