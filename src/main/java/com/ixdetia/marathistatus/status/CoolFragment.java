/*
 * Shows a scrolling list of forty strings, read in order from the cool_1 to cool_40 resources,
 * with AppLovin native ads placed between them. onCreateView inflates the fragment_status layout,
 * finds its RecyclerView and calls loadData. loadData builds MyModel items, wraps a MyAdapter for
 * them in a MaxRecyclerAdapter, attaches that wrapper to the list and starts ad loading. The
 * wrapper is kept in a field so that onDestroyView can release it when the view is torn down.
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

public class CoolFragment extends Fragment {

    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Holds the MyModel items shown in the list; its element type is Object, and MyAdapter
     * receives this same list in loadData.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Set only in loadData, so it is null until the first onCreateView; onDestroyView depends on
     * it being set by then.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        // loadData needs recyclerView to be assigned first, because it attaches the adapter at its
        // end; the SDK setup calls only come after the adapter and ad loading are in place.
        loadData(); AppLovinSdk.getInstance( requireContext()).setMediationProvider( "max" );
        // The completion callback is empty, so nothing here waits on or reacts to SDK
        // initialization finishing.
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
        } );

        return view;


    }

    private void loadData() {

        // Replacing the list on every call, rather than adding to the existing one, keeps a
        // recreated view from showing each entry twice.
        arrayList = new ArrayList<>();
        // Entries are added in resource-number order, so list index i holds cool_(i+1): forty
        // items, indexes 0 to 39.
        arrayList.add(new MyModel(getResources().getString(R.string.cool_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.cool_40)));



        // The ad unit id comes from the native_id string resource; no fixed ad positions are
        // added, so placement rests only on the repeating interval.
        final MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id) );
        final int adPlacementOffset = 5;
        // With an interval of 5, one ad slot repeats after each run of content positions, so
        // adapter positions in the RecyclerView include ad slots and no longer match indexes in
        // arrayList.
        settings.setRepeatingInterval( adPlacementOffset );
        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper takes the activity rather than the fragment context, and delegates content
        // rows to adapter while it supplies the ad rows.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        // The RecyclerView gets the wrapper, not MyAdapter directly; without this step no ad slots
        // would be shown.
        recyclerView.setAdapter( adAdapter );
        // Ad requests start only after the wrapper is attached to the RecyclerView.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad adapter before the base class tears the view down.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
