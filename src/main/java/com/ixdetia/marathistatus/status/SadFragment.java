/*
 * Shows a fixed list of 114 string resources, sad_1 through sad_114, in a RecyclerView with
 * AppLovin MAX native ads mixed in. onCreateView inflates the status layout, finds the
 * RecyclerView and calls loadData. loadData builds a fresh list of MyModel items, wraps a
 * MyAdapter over it in a MaxRecyclerAdapter, attaches that wrapper and starts ad loading. Only
 * after loadData returns does onCreateView set the MAX mediation provider and start SDK
 * initialization. The ad adapter is the one piece of state that spans calls: loadData creates it
 * and onDestroyView releases it, so each view the fragment creates gets its own list, adapter and
 * ad adapter.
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
 * Keeps nothing in savedInstanceState, so the list is rebuilt from string resources each time
 * onCreateView runs.
 */
public class SadFragment extends Fragment {

    /**
     * Assigned from the inflated layout in onCreateView; loadData calls setAdapter on it, so it
     * must be assigned before loadData runs.
     */
    private RecyclerView recyclerView;
    /**
     * Starts as an empty list but is replaced in loadData before any adapter sees it; only MyModel
     * instances are added, though the element type is Object.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Content adapter built over arrayList; it reaches the RecyclerView only through adAdapter,
     * never directly.
     */
    private MyAdapter adapter;

    /**
     * The adapter the RecyclerView actually uses; created in loadData and destroyed in
     * onDestroyView, which assumes onCreateView ran first.
     */
    private MaxRecyclerAdapter adAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the whole screen in one pass: layout, RecyclerView lookup, list and ad setup, then
     * MAX SDK setup. requireContext throws IllegalStateException if the fragment is not attached,
     * which the fragment lifecycle rules out at this point.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view a parent too early.
        View view = inflater.inflate(R.layout.fragment_status,container,false);

        recyclerView = view.findViewById(R.id.recyclerview);

        // Must come after the findViewById call above, because loadData ends by setting the
        // adapter on recyclerView.
        loadData();

        // The mediation provider is set on the shared SDK instance before initializeSdk is called,
        // so the initialization started on the next line uses MAX.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The completion callback is empty: nothing here waits for initialization to finish, and
        // the view is returned right away.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });



        return view;
    }

    /**
     * Builds the list, wires both adapters and starts ad loading. It uses getResources,
     * requireContext and requireActivity, so it may only run while the fragment is attached, as it
     * is inside onCreateView.
     */
    private void loadData() {
        // A new list on each call keeps entries from doubling when onCreateView runs again, for
        // example when the fragment returns from the back stack: reusing the old list would start
        // with 114 items and end with 228.
        arrayList = new ArrayList<>();

        // Entries are added in resource order, so sad_1 sits at index 0 and sad_114 at index 113.
        // Adding or removing a string means adding or removing its line here, since nothing
        // enumerates the resources.
        arrayList.add(new MyModel(getResources().getString(R.string.sad_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_107)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_108)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_109)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_110)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_111)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_112)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_113)));
        arrayList.add(new MyModel(getResources().getString(R.string.sad_114)));

        // The native ad unit id comes from the native_id string resource.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // A repeating interval of 5 makes the ad placer keep inserting ad slots every 5 positions
        // through the list. Once ads are placed, a RecyclerView position no longer equals the
        // matching index in arrayList.
        settings.setRepeatingInterval( 5 );

        // Built over the same list object held in arrayList, after all 114 items have been added.
        adapter=new MyAdapter(requireContext(),arrayList);
        // The ad placer takes the settings, the content adapter it wraps and the hosting Activity.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());
        // The RecyclerView gets the wrapping adapter, not MyAdapter, so ad slots and content rows
        // come through one adapter.
        recyclerView.setAdapter(adAdapter);
        // Starts requesting ads for the slots described by settings, with the wrapper already
        // attached to recyclerView.
        adAdapter.loadAds();

    }

    /**
     * Releases the ad adapter created for this view before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        // Relies on loadData having run in onCreateView; before that, adAdapter is still null.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
