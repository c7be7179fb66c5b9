/*
 * Shows a scrolling list of fifty strings, read in order from the emotional_1 to emotional_50
 * resources, with AppLovin native ads placed between them. onCreateView inflates the
 * fragment_status layout, keeps its RecyclerView and then calls loadData. loadData builds the
 * MyModel items, gives them to a MyAdapter, wraps that adapter in a MaxRecyclerAdapter, sets the
 * wrapper on the RecyclerView and requests ads. The wrapper stays in a field so onDestroyView can
 * release it with the view.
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

public class EmotionalFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * The content adapter; the RecyclerView never holds it directly, only through adAdapter.
     */
    private MyAdapter adapter;
    /**
     * The field initializer is replaced in loadData before anything reads it, so the list seen by
     * MyAdapter is always the one built there.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Assigned in loadData during onCreateView; onDestroyView calls destroy on it with no null
     * check, so it relies on onCreateView having run first.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        // recyclerView must already be found before loadData runs, because loadData ends by
        // setting the adapter on it; the SDK mediation provider and initialization are set up only
        // after ads have been requested.
        loadData(); AppLovinSdk.getInstance( requireContext()).setMediationProvider( "max" );
        // The callback does nothing, so no step in this fragment depends on initialization
        // completing.
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
        } );

        return view;


    }

    private void loadData() {

        // Starts from an empty list on each call, so a recreated view rebuilds the fifty entries
        // instead of appending them again.
        arrayList = new ArrayList<>();
        // Index i holds emotional_(i+1): fifty items, indexes 0 to 49, in resource-number order.
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.emotional_50)));

      // The ad unit id is read from the native_id string resource; only a repeating interval is
      // set, with no fixed positions.
      final MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id) );
        final int adPlacementOffset = 5;
        // An interval of 5 makes an ad slot recur after each run of content positions, so
        // RecyclerView positions count ad slots too and stop matching indexes in arrayList once
        // the first ad appears.
        settings.setRepeatingInterval( adPlacementOffset );
        adapter = new MyAdapter(requireContext(), arrayList);
        // Wraps adapter so content rows come from MyAdapter and ad rows from the placer; it is
        // built with the host activity, not the fragment context.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        // Setting the wrapper here instead of MyAdapter is what makes ad slots appear in the list
        // at all.
        recyclerView.setAdapter( adAdapter );
        // Requests ads only once the wrapper is attached.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Frees the ad adapter first, then lets the base class finish tearing down the view.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
