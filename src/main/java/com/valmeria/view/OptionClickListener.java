/*
 * Routes clicks from the four option rows that share this listener, by view id: the notice toggle,
 * the version check, cache clearing and opening the help screen. Any other id is ignored.
 */
package com.valmeria.view;

import android.content.Intent;
import android.view.View;

import com.valmeria.HelpActivity;
import com.valmeria.R;
import com.valmeria.util.ActivityHelper;

/**
 * 选项页面监听器
 *
 */
 class OptionClickListener implements View.OnClickListener {

    final OptionView owner;

    OptionClickListener(OptionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tongzhi_layout://推送
            // The switch animation, the stored preference and the AppConfig flag are all handled
            // in OptionView.toggleNotice.
            owner.toggleNotice();
            break;
        case R.id.option_vertion_layout: // 当前版本
            ActivityHelper.checkVersion(owner.context, false);
            break;
        case R.id.option_clear_layout: // 清空缓存
            owner.clearCache();
            break;
        case R.id.option_help_layout://使用方法
            // The help screen is started from the options screen's own context.
            Intent intent = new Intent(owner.context, HelpActivity.class);
            owner.context.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
