/*
 * Shows a fixed list of 150 motivation quotes, read from string resources, in a RecyclerView whose
 * adapter is wrapped by AppLovin MAX's MaxRecyclerAdapter so that native ads are placed between
 * the rows. Each time the view is created, onCreateView inflates the fragment_status layout, finds
 * the RecyclerView and calls loadData. loadData builds the list, puts MyAdapter inside the ad
 * adapter, attaches it and asks it to load ads. Only after that does onCreateView set the
 * mediation provider and start SDK initialization. onDestroyView destroys the ad adapter that the
 * view's creation produced.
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

/**
 * Takes no arguments and keeps no saved state. Everything it shows is rebuilt from resources on
 * each onCreateView, so a fragment whose view was destroyed and recreated gets a fresh list and a
 * fresh ad adapter.
 */
public class MotivationFragment extends Fragment {
    /**
     * Assigned in onCreateView before loadData runs. loadData calls setAdapter on it, so it must
     * already be set at that point.
     */
    private RecyclerView recyclerView;
    /**
     * Content adapter fed with arrayList. It is never set on the RecyclerView directly, only
     * through adAdapter.
     */
    private MyAdapter adapter;
    /**
     * Typed as a list of Object, although only MyModel items are added. The initializer's value is
     * discarded because loadData assigns a new list on each call, so recreating the view does not
     * append the 150 quotes a second time.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Ad-placing wrapper around adapter, and the adapter the RecyclerView actually shows.
     * Positions the RecyclerView reports belong to this wrapper and can differ from indices in
     * arrayList once ads are placed.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Only forwards to the superclass. No arguments or saved state are read here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the layout's root parameters resolve against it.
        View rootview = inflater.inflate(R.layout.fragment_status, container, false);
        // Must come before loadData, which attaches the adapter to this field.
        recyclerView = rootview.findViewById(R.id.recyclerview);

        // Builds the list and the ad adapter synchronously. The getResources, requireContext and
        // requireActivity calls inside it work here because the fragment is attached during
        // onCreateView.
        loadData();
        // Selects MAX as the mediation provider on the SDK instance for this context, before
        // initialization is requested on the next line.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The completion callback is empty, so nothing in this fragment waits for or reacts to the
        // SDK configuration result.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        // The view is returned with its adapter already set and ad loading already requested.
        return rootview;
    }

    /**
     * Fills arrayList with the quotes, then sets up the ad-wrapped adapter on recyclerView. It
     * needs recyclerView assigned and the fragment attached; otherwise getResources,
     * requireContext or requireActivity throw, or setAdapter hits a null field.
     */
    private void loadData() {
        // List order is display order. Index i holds string motivation_(i+1), so index 0 is
        // motivation_1 and index 149 is motivation_150.
        arrayList = new ArrayList<>();
        // Each string is resolved once, when the list is built, against the current resources. A
        // configuration change therefore only shows new text after the view and list are rebuilt.
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_107)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_108)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_109)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_110)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_111)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_112)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_113)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_114)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_115)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_116)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_117)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_118)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_119)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_120)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_121)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_122)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_123)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_124)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_125)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_126)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_127)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_128)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_129)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_130)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_131)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_132)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_133)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_134)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_135)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_136)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_137)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_138)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_139)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_140)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_141)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_142)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_143)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_144)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_145)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_146)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_147)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_148)));
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_149)));
        // Last of the 150 entries. Nothing loops over the ids, so adding a quote takes a new
        // string resource plus one more line here.
        arrayList.add(new MyModel(getResources().getString(R.string.motivation_150)));


        // Initialize the Max Recycler Adapter by passing our ad unit ID and the fragment activity to the objects
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));  // maxAdUnitId - An ad unit ID from your AppLovin account
        // Places the inserted ads 5 positions apart, so they recur down the whole 150-item list
        // rather than appearing once.
        settings.setRepeatingInterval(5);
        // MyAdapter receives the context and the full quote list. Ad rows are handled by the
        // wrapper created on the next line.
        adapter = new MyAdapter(requireContext(), arrayList);
        // The placer is given the settings, the content adapter and the Activity. requireActivity
        // throws IllegalStateException if the fragment is not attached to one.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());

        // Set the adapter and call loadAds()
        recyclerView.setAdapter(adAdapter);
        // Ads are requested only after the wrapper is attached, so the quote rows can display
        // before any ad has loaded.
        adAdapter.loadAds();
    }

    /**
     * Runs when the view is torn down, which can happen while the fragment instance lives on. The
     * ad adapter is created per view, so it is released here rather than in onDestroy.
     */
    @Override
    public void onDestroyView() {
        // adAdapter is non-null here because onCreateView calls loadData, which assigns it. It is
        // destroyed before super so the release happens ahead of the superclass's view teardown.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
