// Stand-in for the AppLovin MAX SDK (not served here): wraps the app's adapter and, as no
// native ad ever fills, shows exactly its rows.
package com.applovin.mediation.nativeAds.adPlacer;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MaxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter adapter;

    // The settings and activity are ignored in this stub; the SDK's adapter uses them to insert ad
    // rows.
    public MaxRecyclerAdapter(MaxAdPlacerSettings settings, RecyclerView.Adapter adapter, Activity activity) {
        this.adapter = adapter;
    }

    public void loadAds() {
    }

    // No native ad is ever loaded, so there is nothing to release.
    public void destroy() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
