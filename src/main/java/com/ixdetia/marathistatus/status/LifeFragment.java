/*
 * Shows a fixed list of 107 text entries, read from string resources, in a RecyclerView and mixes
 * native ads into it by wrapping the content adapter in an AppLovin MAX ad-placing adapter. When
 * the view is created, the layout is inflated and the RecyclerView is found. loadData then builds
 * the list, wires both adapters and starts the ad load. After that, the SDK is given its mediation
 * provider and initialized. The ad adapter created in loadData is released in onDestroyView, so
 * that method depends on onCreateView having run first.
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

public class LifeFragment extends Fragment {

    /**
     * Holds MyModel instances, one per string resource; the field initializer is discarded because
     * loadData assigns a new list every time the view is created.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Assigned in onCreateView before loadData runs, because loadData sets the adapter on it.
     */
    private RecyclerView recyclerView;
    /**
     * Content adapter over arrayList; it is handed to the ad adapter and never set on the
     * RecyclerView directly.
     */
    private MyAdapter adapter;
    /**
     * Wrapper that inserts ad slots between the content rows; created in loadData and destroyed in
     * onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * must stay even though it does nothing.
     */
    public LifeFragment() {
    }

    /**
     * Only delegates to Fragment; no state is restored from savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call builds a fresh view, list and pair of adapters; nothing from a previous view is
     * reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Must come before loadData, otherwise recyclerView is still null when setAdapter is
        // called there.
        recyclerView = view.findViewById(R.id.recyclerview);

        // Runs before the SDK calls below, so the ad adapter is created and asked to load ads
        // before initializeSdk is invoked.
        loadData();

        // The mediation provider is set on the SDK instance before initializeSdk, so it is in
        // place when initialization runs.
        AppLovinSdk.getInstance( requireContext() ).setMediationProvider( "max" );

        // The completion callback is empty, so nothing in this fragment waits on or reacts to
        // initialization finishing.
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
        } );

        return view;
    }

    /**
     * Starting from a new list means a re-created view gets exactly the 107 entries again, with no
     * duplicates from an earlier call.
     */
    private void loadData() {
        arrayList = new ArrayList<>();

        // Entries are added in resource order life_1 through life_107; getResources needs the
        // fragment to be attached, which holds during onCreateView.
        arrayList.add(new MyModel(getResources().getString(R.string.life_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.life_107)));
        // The ad unit id comes from the native_id string resource, so changing placements means
        // editing resources, not this code.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString( R.string.native_id ) );
        // Ad positions are derived from this interval, so RecyclerView adapter positions include
        // ad slots and stop matching arrayList indices once ads are placed.
        settings.setRepeatingInterval( 5 );
        // The adapter gets the same list object held in arrayList, not a separate copy made here.
        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper takes the content adapter and the hosting activity; requireActivity throws
        // if the fragment is not attached to one.
        adAdapter = new MaxRecyclerAdapter( settings, adapter, requireActivity() );
        // The RecyclerView is given the wrapper, so it sees content rows and ad rows through a
        // single adapter.
        recyclerView.setAdapter(adAdapter);
        // Called only after the wrapper is attached to the RecyclerView, so placed ads have
        // somewhere to appear.
        adAdapter.loadAds();
    }

    /**
     * adAdapter is non-null here only if onCreateView reached loadData; if loadData threw earlier,
     * this call fails with a NullPointerException.
     */
    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView, while the view it is attached to still exists; a
        // new wrapper is built on the next onCreateView.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
