/*
 * Shows 34 romantic quotes from string resources in a RecyclerView through a MaxRecyclerAdapter
 * that places AppLovin MAX native ads between them. onCreateView inflates fragment_status, finds
 * the RecyclerView and calls loadData. loadData fills the list from romantic_1 through
 * romantic_34, wraps MyAdapter with ads 5 positions apart, attaches the wrapper and requests ads.
 * onCreateView then sets the MAX mediation provider and starts SDK initialization with a callback
 * that does nothing. onDestroyView destroys the ad adapter created for the view.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.ixdetia.marathistatus.MyAdapter;
import com.ixdetia.marathistatus.MyModel;
import com.ixdetia.marathistatus.R;

import java.util.ArrayList;

public class RomanticFragment extends Fragment {
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Holds MyModel items. It is reassigned in loadData, so a recreated view does not append the
     * 34 quotes twice.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MaxRecyclerAdapter adAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_status, container, false);
        // Must be assigned before loadData calls setAdapter on it.
        recyclerView = rootview.findViewById(R.id.recyclerview);

        // Called while the fragment is attached, as the resource and context lookups in loadData
        // require.
        loadData();
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        return rootview;
    }

    /**
     * The list order is the row order. Index 0 is romantic_1 and index 33 is romantic_34.
     */
    private void loadData() {
        arrayList = new ArrayList<>();
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_33)));
        // Final entry. Quotes are listed one line per resource, so adding one means adding a line
        // here too.
        arrayList.add(new MyModel(getResources().getString(R.string.romantic_34)));

        // Initialize the Max Recycler Adapter by passing our ad unit ID and the fragment activity to the objects
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));  // maxAdUnitId - An ad unit ID from your AppLovin account
        // Ads are placed 5 positions apart across the wrapped list.
        settings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper, not MyAdapter, becomes the RecyclerView's adapter, so its positions include
        // ad slots.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());

        // Set the adapter and call loadAds()
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();

    }

    @Override
    public void onDestroyView() {
        // adAdapter is always assigned by loadData during onCreateView. It is destroyed before
        // super so the release happens ahead of the view teardown.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
