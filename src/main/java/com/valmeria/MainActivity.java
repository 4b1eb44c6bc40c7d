/*
 * Home screen, made of a sliding side menu with home, option, favorite, recommend and about
 * entries, plus a grid of categories parsed from AppConfig.mainListFile in the assets. Each
 * entry's panel is placed in its own frame. onCreate keeps a fixed order: context and inflater
 * first, because the panels are built with them; the sliding menu next, because bindViews searches
 * its menu; then the views and listeners, and the grid data last. Many fields are package-private
 * so the separate listener classes can reach them. The back key calls slidingMenu.a() when
 * slidingMenu.c() is true, and otherwise asks ToastUtil to confirm exit.
 */
package com.valmeria;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitial;
import com.valmeria.util.ActivityHelper;
import com.valmeria.util.AppConfig;
import com.valmeria.util.ContentParser;
import com.valmeria.util.StreamReader;
import com.valmeria.util.ToastUtil;
import com.valmeria.view.AboutView;
import com.valmeria.view.FavoriteView;
import com.valmeria.view.OptionView;
import com.valmeria.view.RecommendView;
import com.slidingmenu.lib.SlidingMenu;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainActivity extends BaseActivity {

    private LayoutInflater inflater;

    /**
     * One instance serves both the share and refresh buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new MainClickListener(this);

    SlidingMenu slidingMenu;

    GridView gridView;

    TextView logoText;

    RelativeLayout homeLayout;

    ImageView shareButton;
    ImageView refreshButton;

    FrameLayout optionLayout;

    FrameLayout favLayout;

    FrameLayout recommendLayout;

    FrameLayout aboutLayout;

    LinearLayout optionMenu;
    ImageView optionIcon;
    TextView optionText;

    LinearLayout homeMenu;
    ImageView homeIcon;
    TextView homeText;

    LinearLayout commendMenu;
    ImageView commendIcon;
    TextView commendText;

    LinearLayout favMenu;
    ImageView favIcon;
    TextView favText;

    LinearLayout aboutMenu;
    ImageView aboutIcon;
    TextView aboutText;

    /**
     * Categories parsed from the main list file. TitleItemClickListener indexes this list directly
     * by grid position.
     */
    List items;
    Context context;

    private ImageView menuButton;

    /**
     * Kept so MainClickListener can ask it to reload.
     */
    RecommendView recommendPanel;

    /**
     * Kept so MainClickListener can read and clear its favorites.
     */
    FavoriteView favPanel;

    /**
     * Set in loadDataAndLayout before loadMainList reads it.
     */
    private AssetManager assets;

    /**
     * Starts an InstallCheckThread on this activity. onCreate calls this first.
     */
    private void startBackgroundTask() {
        new InstallCheckThread(this).start();
    }

    private void initContext() {
        context = this;
        inflater = LayoutInflater.from(context);
    }

    private void loadDataAndLayout() {
        assets = getResources().getAssets();
        loadMainList();

        // Registered after items is loaded, so the list is in place when a layout pass fires the
        // listener.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GridSizeListener(this));
    }

    /**
     * An open failure is only printed, and the read then goes ahead with a null stream.
     */
    private void loadMainList() {
        InputStream inputStream = null;
        try {
            inputStream = assets.open(AppConfig.mainListFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String mainConfig = StreamReader.readString(inputStream);
        items = ContentParser.parseCategories(mainConfig);
    }

    private void showInterstitialAd() {
        AdBaiduInterstitial interstitialAd = new AdBaiduInterstitial(this,
                "MAIN_INTERSTITIAL_AD_ID");
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd));
        interstitialAd.loadAd();
    }

    private void bindViews() {
        gridView = (GridView) findViewById(R.id.mygridview);

        logoText = (TextView) findViewById(R.id.logoText);
        menuButton = (ImageView) findViewById(R.id.menuBtn);
        homeLayout = (RelativeLayout) findViewById(R.id.homeLayout);

        shareButton = (ImageView) findViewById(R.id.shareBtn);
        refreshButton = (ImageView) findViewById(R.id.refshBtn);

        // The menu must already exist here, which is why setupSlidingMenu runs before bindViews.
        View sliderMenu = slidingMenu.getMenu();

        homeMenu = (LinearLayout) findViewById(R.id.menu_home);
        homeIcon = (ImageView) findViewById(R.id.menu_home_img);
        homeText = (TextView) findViewById(R.id.menu_home_txt);

        favMenu = (LinearLayout) findViewById(R.id.menu_fav);
        favIcon = (ImageView) findViewById(R.id.menu_fav_img);
        favText = (TextView) findViewById(R.id.menu_fav_txt);

        // Only this entry is looked up inside the menu view. The others are found through the
        // activity.
        optionMenu = (LinearLayout) sliderMenu.findViewById(R.id.menu_option);
        optionIcon = (ImageView) findViewById(R.id.menu_option_img);
        optionText = (TextView) findViewById(R.id.menu_option_txt);

        commendMenu = (LinearLayout) findViewById(R.id.menu_commend);
        commendIcon = (ImageView) findViewById(R.id.menu_commend_img);
        commendText = (TextView) findViewById(R.id.menu_commend_txt);

        aboutMenu = (LinearLayout) findViewById(R.id.menu_about);
        aboutIcon = (ImageView) findViewById(R.id.menu_about_img);
        aboutText = (TextView) findViewById(R.id.menu_about_txt);

        // Needs context and inflater, so initContext must run first.
        setupPanels();

        shareButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
        homeMenu.setOnClickListener(new HomeTabListener(this));
        optionMenu.setOnClickListener(new OptionTabListener(this));
        favMenu.setOnClickListener(new FavTabListener(this));
        commendMenu.setOnClickListener(new RecommendTabListener(this));
        aboutMenu.setOnClickListener(new AboutTabListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
        gridView.setOnItemClickListener(new TitleItemClickListener(this));
    }

    /**
     * Hides only the buttons that are still visible, then calls slidingMenu.a(), the same call the
     * back key makes when slidingMenu.c() is true.
     */
    final void hideShareAndRefresh() {
        if (shareButton.getVisibility() == ImageView.VISIBLE)
            shareButton.setVisibility(ImageView.GONE);
        if (refreshButton.getVisibility() == ImageView.VISIBLE)
            refreshButton.setVisibility(ImageView.GONE);
        slidingMenu.a();
    }

    /**
     * Builds four panels, each added to its own frame. Only favPanel and recommendPanel are kept
     * in fields for the listeners.
     */
    private void setupPanels() {
        optionLayout = (FrameLayout) findViewById(R.id.optionLayoutView);
        OptionView optionPanel = new OptionView(context, inflater);
        optionLayout.addView(optionPanel.getRootView());

        favLayout = (FrameLayout) findViewById(R.id.myFavLayoutView);
        favPanel = new FavoriteView(inflater, context);
        favLayout.addView(favPanel.getView());

        recommendLayout = (FrameLayout) findViewById(R.id.recommendLayoutView);
        recommendPanel = new RecommendView(inflater, context);
        recommendLayout.addView(recommendPanel.getView());

        aboutLayout = (FrameLayout) findViewById(R.id.aboutLayoutView);
        AboutView aboutPanel = new AboutView(context);
        aboutLayout.addView(aboutPanel.getView());
    }

    /**
     * Configures the sliding menu and gives it R.layout.menu. The layout's entries are the ones
     * bindViews looks up afterwards.
     */
    private void setupSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.8f);
        slidingMenu.a(this, 1);
        slidingMenu.setMenu(R.layout.menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_layout);

        startBackgroundTask();

        initContext();

        showInterstitialAd();

        setupSlidingMenu();

        bindViews();
        loadDataAndLayout();

        // The home entry is highlighted as the starting tab. This needs the fields bindViews has
        // set.
        ActivityHelper.highlightMenu(context, homeLayout, homeMenu, homeIcon, homeText);
        ActivityHelper.initMenu(context, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOK = true;
        // Menu and back both return true, so the default back handling does not finish the
        // activity. Every other key goes to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The same call the on-screen menu button makes through MenuClickListener.
                slidingMenu.b();
                break;

            case KeyEvent.KEYCODE_BACK:
                if (slidingMenu.c()) {
                    slidingMenu.a();
                } else {
                    ToastUtil.confirmExit(this);

                }
                break;

            default:
                isOK = super.onKeyDown(keyCode, event);
                break;
        }
        return isOK;
    }

    /**
     * Only calls super, so BaseActivity's resume call still runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }



}
