/*
 * Opens the tapped chapter in the same activity. It points the activity at the chapter's file,
 * reloads and re-renders, then scrolls back to the top.
 */
package com.valmeria;

import android.view.View;
import android.widget.AdapterView;

import com.valmeria.model.BaseResource;

/**
 * 内容子列表
 * 
 */
class ContentItemClickListener implements AdapterView.OnItemClickListener {

    final ContentActivity activity;

    ContentItemClickListener(ContentActivity act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes getChapters() directly, the same list renderContent gives to the
        // adapter.
        BaseResource chapter = (BaseResource) activity.contentInfo
                .getChapters().get(position);
        activity.fileName = chapter.getFileName();
        activity.loadContentFile();
        // loadContentFile has just replaced contentInfo, so title and author are set after it. The
        // chapter's url value is what gets shown as the author.
        String author = chapter.getUrl();
        String title = chapter.getTitle();
        activity.contentInfo.setAuthor(author);
        activity.contentInfo.setTitle(title);
        activity.renderContent();
        // 页面置顶
        activity.scrollView.scrollTo(0, 0);
    }

}
