/*
 * Builds the favorites screen. The constructor inflates the layout, attaches click and long-click
 * listeners that reach back into this object, then loads every stored favorite and binds the list
 * to an adapter. The favorites list and the adapter are package-visible shared state that the
 * listeners change, so each change to the list must be followed by notifyDataSetChanged.
 */
package com.valmeria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.adapter.CollectListAdapter;
import com.valmeria.db.FavoriteStore;

import java.util.List;

public class FavoriteView {

    CollectListAdapter adapter;
    private LayoutInflater inflater;
    private ListView listView;
    private View view;

    Context context;
    public List favorites;

    public FavoriteView(LayoutInflater inflater, Context context) {
        this.inflater = inflater;
        this.context = context;
        // initView must run first, because setupAdapter needs listView.
        initView();
        setupAdapter();
    }

    private void initView() {
        view = inflater.inflate(R.layout.coolect_layout, null);
        listView = (ListView) view.findViewById(R.id.coolect_listview);

        TextView tvEmptyView = (TextView) view.findViewById(R.id.fav_EmptyTextView);
        tvEmptyView.setText(context.getString(R.string.myFav_noCollect));
        // The empty view is shown whenever the adapter has no rows, including after
        // clearFavorites.
        listView.setEmptyView(tvEmptyView);

        listView.setOnItemClickListener(new FavoriteItemClickListener(this));

        listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
    }

    private void loadFavorites() {
        FavoriteStore store = new FavoriteStore(context);
        favorites = store.queryAll();
    }

    public View getView() {
        return view;
    }

    /**
     * Calling this again reloads from the store and replaces both the list and the adapter.
     */
    public void setupAdapter() {
        loadFavorites();
        adapter = new CollectListAdapter(context, favorites);
        listView.setAdapter(adapter);
    }

    /**
     * Clears only the in-memory list; the store is not touched here. When the list is already
     * empty, the refresh is skipped.
     */
    public void clearFavorites() {
        if (favorites.size() > 0) {
            favorites.clear();
            adapter.notifyDataSetChanged();
        }
    }

}
