/*
 * Shows a scrolling list of fifty-five strings, read in order from the family_1 to family_55
 * resources, with AppLovin native ads placed between them. onCreateView inflates the
 * fragment_status layout, finds its RecyclerView and calls loadData. loadData builds the MyModel
 * items, hands them to a MyAdapter, wraps that in a MaxRecyclerAdapter, attaches the wrapper and
 * starts ad loading. The wrapper is kept in a field, and onDestroyView releases it when the view
 * goes away.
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

public class FamilyFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Content adapter built in loadData; it reaches the RecyclerView only through adAdapter.
     */
    private MyAdapter adapter;
    /**
     * Replaced in loadData before it is used, so the initial empty list is never shown.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Null until loadData runs inside onCreateView; onDestroyView calls destroy on it without
     * checking, so that order must hold.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached because the fragment manager adds the returned view to
        // the container.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        // recyclerView has to be set before loadData, which attaches the adapter to it; setting
        // the mediation provider and initializing the SDK come only after ad loading has already
        // been started.
        loadData(); AppLovinSdk.getInstance( requireContext()).setMediationProvider( "max" );
        // The initialization callback is empty, so nothing here is gated on the SDK being ready.
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
        } );

        return view;


    }

    private void loadData() {

        // A new list on each call means a recreated view shows the fifty-five entries once rather
        // than twice.
        arrayList = new ArrayList<>();
        // Entries go in resource-number order, so index i holds family_(i+1), giving indexes 0 to
        // 54.
        arrayList.add(new MyModel(getResources().getString(R.string.family_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.family_55)));

       // Uses the native_id string resource as the ad unit id; with no fixed positions set, ad
       // placement comes only from the repeating interval.
       final MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id) );
        // Named an offset, but it is only passed to setRepeatingInterval and sets the spacing
        // between ad slots.
        final int adPlacementOffset = 5;
        // With an interval of 5, ad slots recur through the list, so the RecyclerView's adapter
        // positions include them and differ from indexes in arrayList.
        settings.setRepeatingInterval( adPlacementOffset );
        adapter = new MyAdapter(requireContext(), arrayList);
        // Takes the host activity rather than the fragment context; it supplies ad rows and
        // delegates content rows to adapter.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        // Setting the wrapper instead of MyAdapter is what places the ad slots in the list.
        recyclerView.setAdapter( adAdapter );
        // Starts ad requests only after the wrapper is attached to the RecyclerView.
        adAdapter.loadAds();
    }


    @Override
    public void onDestroyView() {
        // Releases the ad adapter before the base class tears the view down; a later onCreateView
        // builds a new wrapper through loadData.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
