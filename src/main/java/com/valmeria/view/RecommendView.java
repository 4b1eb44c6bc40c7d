/*
 * Builds the recommendations screen and loads its data in the background. loadRecommends checks
 * connectivity, then shows the loading panel and starts a RecommendThread. That thread fills
 * recommends and signals handler, the RecommendHandler created in initView, which hides the panel
 * and installs the adapter. The fields those two classes read are package-visible.
 */
package com.valmeria.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.util.ActivityHelper;
import com.valmeria.util.ToastUtil;

import java.util.List;

public class RecommendView {
    Context context;
    private LayoutInflater inflater;
    ListView listView;
    LinearLayout loadingLayout;

    List recommends;
    Handler handler;
    /**
     * Set by loadRecommends, even when the network is down.
     */
    private boolean loading;

    private View view;

    public TextView emptyText;

    public RecommendView(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.recommend_layout, null);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        listView = (ListView) view.findViewById(R.id.coolect_listview);

        emptyText = (TextView) view.findViewById(R.id.fav_EmptyTextView);
        emptyText.setText(context.getString(R.string.noRecomend));
        listView.setEmptyView(emptyText);
        // Created on the thread that runs initView, so its messages are handled on that thread.
        handler = new RecommendHandler(this);
    }

    public View getView() {
        return view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadRecommends() {
        loading = true;
        // When offline, no thread is started and the empty view text changes to the no-network
        // message.
        if (!ActivityHelper.isNetworkAvailable(context)) {
            emptyText.setText(context.getString(R.string.noNet));
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            new RecommendThread(this).start();
        }
    }

    /**
     * Unlike loadRecommends, being offline here shows a toast and leaves loading unchanged.
     */
    public void loadIfOnline() {
        if (!ActivityHelper.isNetworkAvailable(context)) {
            ToastUtil.show(context.getString(R.string.checkNet),
                    (Activity)context);
        } else {
            loadRecommends();
        }
    }
}
