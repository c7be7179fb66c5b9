/*
 * Shows 38 text entries, read from the string resources inspiraton_1 to inspiraton_38, in a
 * RecyclerView with AppLovin MAX native ads placed between them. onCreateView finds the list and
 * calls loadData, which builds the content adapter, wraps it in the ad adapter and starts ad
 * loading. The SDK is configured and initialized after that, and onDestroyView destroys the ad
 * adapter created for the current view.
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

public class InspirationFragment extends Fragment {
    /**
     * Assigned in onCreateView before loadData, which attaches the ad adapter to it.
     */
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * Replaced by loadData on each view creation, so the entry count stays at 38 rather than
     * growing.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * One instance per view, created in loadData and destroyed in onDestroyView without a null
     * check.
     */
    private MaxRecyclerAdapter adAdapter;

    public InspirationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Must precede loadData, since setAdapter there would otherwise be called on a null field.
        recyclerView = view.findViewById(R.id.recyclerview);
        loadData();

        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // Nothing runs when initialization completes; ad loading was already started inside
        // loadData.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {

        });

        return view;
    }


    private void loadData() {
        // Starting from a new list keeps a re-created view from holding 76 entries instead of 38.
        arrayList = new ArrayList<>();
        // inspiraton_1 becomes content index 0 and inspiraton_38 index 37 in MyAdapter; these
        // differ from RecyclerView positions once ads are placed.
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.inspiraton_38)));

        MaxAdPlacerSettings placerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Ad slots repeat at an interval of 5 positions, so the wrapped list reports more than 38
        // positions once ads arrive.
        placerSettings.setRepeatingInterval(5);
        adapter = new MyAdapter(requireContext(), arrayList);
        // The RecyclerView is given this wrapper rather than MyAdapter, so item counts and binding
        // pass through the ad placer's mapping.
        adAdapter = new MaxRecyclerAdapter(placerSettings, adapter, requireActivity());
        recyclerView.setAdapter(adAdapter);
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad adapter of the view being destroyed, before the superclass tears that
        // view down; each new view gets a fresh one from loadData.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
