/*
 * Lists 46 string resources, single_1 through single_46, in the shared status layout with MAX
 * native ads inserted. Control goes onCreateView, then loadData for the list, adapters and ad
 * loading, then MAX provider setup and SDK initialization. onDestroyView destroys the ad adapter
 * that loadData created for the current view.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.ixdetia.marathistatus.MyAdapter;
import com.ixdetia.marathistatus.MyModel;
import com.ixdetia.marathistatus.R;

import java.util.ArrayList;

/**
 * Each view it creates gets a newly built list and adapters; nothing carries over through
 * savedInstanceState.
 */
public class SingleFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Overwritten by loadData before use, so this initial list stays empty and unused by any
     * adapter.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private MyAdapter adapter;

    /**
     * Created in loadData for the current view and released in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the returned view, so attachToRoot stays false.
        View view = inflater.inflate(R.layout.fragment_status, container, false);

        recyclerView = view.findViewById(R.id.recyclerview);

        // Depends on recyclerView being found first, because loadData attaches the adapter to it.
        loadData();

        // The provider must be set on the SDK instance before the initializeSdk call below; the
        // callback does nothing.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });


        return view;
    }

    /**
     * Callable only while the fragment is attached, since it reads resources and calls
     * requireContext and requireActivity.
     */
    private void loadData() {
        // A new list per call: without it, a second view creation would append another 46 items,
        // giving 92.
        arrayList = new ArrayList<>();

        // single_1 lands at index 0 and single_46 at index 45 of the content list.
        arrayList.add(new MyModel(getResources().getString(R.string.single_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.single_46)));


        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // An ad slot repeats every 5 positions, so RecyclerView positions and list indices diverge
        // once ads are placed.
        settings.setRepeatingInterval(5);

        adapter = new MyAdapter(requireContext(), arrayList);
        // Wraps MyAdapter so ad slots and content rows share one adapter on recyclerView.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        recyclerView.setAdapter(adAdapter);

        // Ads are requested after the wrapper is attached to recyclerView.
        adAdapter.loadAds();


    }

    @Override
    public void onDestroyView() {
        // Needs adAdapter from onCreateView and runs before the superclass tears the view down.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
