/*
 * Lists the titles parsed from the asset file named in the intent, under a header that shows the
 * category title and a back button. onCreate reads the title and image extras, binds the views,
 * then builds the list, because setupList writes the title into the header and needs the views.
 * The adapter is given a height of nineteen sixtieths of the display and may supply a header view
 * placed above the rows.
 */
package com.valmeria;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.adapter.ListAdapter;
import com.valmeria.util.ContentParser;
import com.valmeria.util.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TitleListActivity extends BaseActivity {

    private ListView listView;

    private TextView logoText;
    private ImageView menuButton;

    private TextView emptyView;

    List items;

    String title;// 本页标题
    String imageUrl;

    private void setupList() {
        menuButton.setImageResource(R.drawable.back);
        logoText.setText(title);
        loadListData();

        // 获取窗口的高度
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // Integer arithmetic: a display 1280 pixels high gives 1280 * 19 = 24320, and 24320 / 60 =
        // 405.
        ListAdapter adapter = new ListAdapter(this, items, height * 19 / 60);
        View headerView = adapter.buildHeadView();
        // The header is added before setAdapter, which older ListView versions require. With a
        // header present, position 0 is the header and the rows start at 1.
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TitleListItemClickListener(this,adapter));
    }

    /**
     * Opens the asset named by the file extra and parses it into items. An open failure is only
     * printed, and the read then goes ahead with a null stream.
     */
    private void loadListData() {
        InputStream infoStream = null;
        AssetManager assetManager = getResources().getAssets();
        String fileName = getIntent().getStringExtra("file");
        try {
            infoStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = StreamReader.readString(infoStream);
        items = ContentParser.parseTitles(content);
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.titleListView);
        logoText = (TextView) findViewById(R.id.logoText);
        emptyView = (TextView) findViewById(R.id.list_empty);
        menuButton = (ImageView) findViewById(R.id.menuBtn);
        // Shown in place of the list while the adapter has no rows.
        listView.setEmptyView(emptyView);
        menuButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_layout);


        // Read before setupList, which puts the title into the header.
        title = getIntent().getStringExtra("logoText");
        imageUrl = getIntent().getStringExtra("img");

        bindViews();
        setupList();

    }


}
