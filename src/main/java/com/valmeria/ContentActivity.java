/*
 * Shows one article read from the app's assets. The intent names an asset file, which is parsed
 * into a ContentInfo, rendered as styled HTML in a web view, and followed by a list of its
 * chapters. onCreate starts an interstitial ad, binds the views and only then reads the extras,
 * because rendering writes into those views. contentInfo, fileName, imageUrl and scrollView are
 * package-private so the separate click listeners can load another chapter, save a favorite or
 * share the title. When the isMain extra is set, the back key starts MainActivity and finishes
 * this activity.
 */
package com.valmeria;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitial;
import com.valmeria.adapter.ListAdapter;
import com.valmeria.util.AppConfig;
import com.valmeria.util.ActivityHelper;
import com.valmeria.util.ContentParser;
import com.valmeria.util.StreamReader;
import com.valmeria.model.ContentInfo;
import com.valmeria.widget.MyWebView;

import java.io.IOException;
import java.io.InputStream;

public class ContentActivity extends BaseActivity {

    private ImageView menuButton;
    private TextView logoText;
    private ImageView shareButton;
    private ImageView favButton;

    private MyWebView webView;

    private ListView aboutListView;

    private TextView titleView;

    private TextView authorView;

    /**
     * Replaced as a whole by each loadContentFile call, so any change made to it before a reload
     * is lost.
     */
    ContentInfo contentInfo;
    /**
     * Asset path of the shown article. ContentItemClickListener overwrites it before reloading.
     */
    String fileName;
    /**
     * Outside this class it is read only by FavoriteClickListener, which stores it with the
     * favorite.
     */
    String imageUrl;

    private View aboutLayout;

    ScrollView scrollView;

    private boolean isMainEntry;// 是否是首页进入

    /**
     * Stores the extras and loads the file before rendering.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        fileName = intent.getStringExtra("file");
        imageUrl = intent.getStringExtra("img");
        isMainEntry = intent.getBooleanExtra("isMain", false);
        loadContentFile();
        // The author extra must be applied after loadContentFile builds contentInfo and before
        // renderContent shows it. Otherwise the parsed author would replace it or it would never
        // appear.
        String newAuthor = intent.getStringExtra("author");
        if (newAuthor != null) {
            contentInfo.setAuthor(newAuthor);
        }
        renderContent();
    }

    /**
     * Writes the current contentInfo into the header texts, the web view and the chapter list.
     * Callers must have loaded contentInfo first.
     */
    final void renderContent() {
        logoText.setText(contentInfo.getPageName());
        titleView.setText(contentInfo.getTitle());
        authorView.setText(contentInfo.getAuthor());
        String styleTemplate;
        try {
    // Font size is 17 plus the offset, so an offset of 3 gives 20px; content is appended after
    // formatting, so a % in it stays text.
    styleTemplate = String
    .format(
    "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\"><style>* {font-size:%dpx;line-height:30px;} p {margin-bottom:0px;} a {color:#3E62A6;} </style></head><body style='margin:0px;padding-left:10px;padding-right:10px;padding-top:10px;background:%s;color:%s'>",
    17 + AppConfig.textSize, AppConfig.webColor,
    AppConfig.textColor) + contentInfo.getDescription();
        } catch (Exception e1) {
            // Reached when formatting with the AppConfig values throws. It retries with a fixed
            // 17px font, a white background and black text.
            try {
            styleTemplate = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\"><style>* {font-size:17px;line-height:30px;} p {margin-bottom:0px;} a {color:#3E62A6;} </style></head><body style='margin:0px;padding-left:10px;padding-right:10px;padding-top:10px;background:#FFFFFF;color:#000000'>"
            + contentInfo.getDescription();
            } catch (Exception e2) {
                // Last resort when even the description cannot be added. The page shows a failure
                // message asking the user to reopen instead of the article.
                styleTemplate = "<html><head><meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\"><style>* {font-size:17px;line-height:30px;} p {margin-bottom:0px;} a {color:#3E62A6;} </style></head><body style='margin:0px;padding-left:10px;padding-right:10px;padding-top:10px;background:#FFFFFF;color:#000000'>内容加载失败,请重新打开";
                e2.printStackTrace();
            }
        }
        try {
            // The body and html tags are closed here for whichever template was built. The base
            // URL and history URL are both null.
            webView.loadDataWithBaseURL(null, styleTemplate + "</body></html>",
                    "text/html", "utf-8", null);
        } catch (Exception e) {
            // The failure message is loaded without any style template.
            webView.loadDataWithBaseURL(null, "内容加载失败,请重新打开", "text/html",
                    "utf-8", null);
            e.printStackTrace();
        }

        // A new adapter is built on each render, so the list shows the freshly parsed chapters.
        aboutListView.setAdapter(new ListAdapter(this, contentInfo
                .getChapters()));
    }

    /**
     * Opens the asset named by fileName, reads it as text and replaces contentInfo with the parse
     * result. An open failure is only printed, and the read then goes ahead with a null stream.
     */
    final void loadContentFile() {
        InputStream infoStream = null;
        AssetManager assetManager = getResources().getAssets();
        try {
            infoStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = StreamReader.readString(infoStream);
        contentInfo = ContentParser.parseContent(content);
    }

    private void bindViews() {
        scrollView = (ScrollView) findViewById(R.id.content_scrollview);

        menuButton = (ImageView) findViewById(R.id.menuBtn);
        logoText = (TextView) findViewById(R.id.logoText);
        shareButton = (ImageView) findViewById(R.id.shareBtn);
        favButton = (ImageView) findViewById(R.id.favBtn);
        webView = (MyWebView) findViewById(R.id.content_webview);
        aboutListView = (ListView) findViewById(R.id.content_about_listview);
        titleView = (TextView) findViewById(R.id.content_title);
        authorView = (TextView) findViewById(R.id.content_author);
        aboutLayout = findViewById(R.id.content_about_layout);

        // This runs after aboutLayout is found, because configureWebView hands that view to the
        // web view.
        configureWebView();

        // The content page reuses the shared header, so the menu icon becomes a back arrow and the
        // share and favorite buttons are made visible.
        menuButton.setImageResource(R.drawable.back);
        shareButton.setVisibility(View.VISIBLE);
        favButton.setVisibility(View.VISIBLE);

        menuButton.setOnClickListener(new CloseClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        favButton.setOnClickListener(new FavoriteClickListener(this));
        aboutListView
                .setOnItemClickListener(new ContentItemClickListener(this));

    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setView(aboutLayout);
    }

    /**
     * Only starts the request. InterstitialListener shows the ad on this activity once it has
     * loaded.
     */
    private void showInterstitialAd() {
        AdBaiduInterstitial interstitialAd = new AdBaiduInterstitial(this,
                "CONTENT_INTERSTITIAL_AD_ID");
        interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd));
        interstitialAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.content_layout);

        showInterstitialAd();

        bindViews();
        // Runs after bindViews, because rendering fills the views bound there.
        readIntentExtras();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the page was opened from the home page. ActivityHelper.init runs before
        // MainActivity starts, and the key still goes on to the default handling afterwards.
        if (KeyEvent.KEYCODE_BACK == keyCode && isMainEntry) {
            ActivityHelper.init(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
