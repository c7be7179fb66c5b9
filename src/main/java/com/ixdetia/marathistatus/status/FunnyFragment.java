/*
 * Builds a scrolling list of 150 text entries, read from the string resources funny_1 to
 * funny_150, and shows it in a RecyclerView with AppLovin MAX native ads mixed in. onCreateView
 * inflates the fragment_status layout, finds the RecyclerView, then calls loadData. loadData fills
 * the list, wraps MyAdapter in a MaxRecyclerAdapter, attaches the wrapper and starts ad loading.
 * Only after that does onCreateView configure and initialize the AppLovin SDK. The ad adapter is
 * created for each view and released in onDestroyView, so every view creation is paired with one
 * destroy call.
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

public class FunnyFragment extends Fragment {
    /**
     * Assigned in onCreateView before loadData runs, because loadData attaches the adapter to this
     * view.
     */
    private RecyclerView recyclerView;
    /**
     * Content adapter built over arrayList. It is never set on the RecyclerView directly;
     * adAdapter wraps it and passes content positions through to it.
     */
    private MyAdapter adapter;
    /**
     * Typed as Object so the list can hold MyModel entries. loadData replaces the empty list
     * created here on each view creation, so rebuilding the view starts from a new list instead of
     * adding a second set of 150 entries to the old one.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Wrapping adapter that holds the native ad slots. loadData recreates it for each view, and
     * onDestroyView destroys it. onDestroyView reads it without a null check, so it relies on
     * onCreateView having run first.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * The fragment framework calls this no-argument constructor when it re-creates the fragment,
     * so all setup happens in the lifecycle methods.
     */
    public FunnyFragment() {
        // Required empty public constructor
    }

    /**
     * Adds nothing beyond the superclass; all setup happens per view in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the inflated view with its list and ad adapter already attached. The steps run in a
     * fixed order: inflate, find the RecyclerView, fill and attach the data, then set up the SDK.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // Must come before loadData, because loadData calls setAdapter on this field and would hit
        // a null reference if the lookup had not run yet.
        recyclerView = view.findViewById(R.id.recyclerview);
        loadData();

        // The mediation provider is set on the SDK instance before initializeSdk is called on the
        // next line.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The initialization callback does no work, so nothing here waits for it. Ad loading was
        // already requested inside loadData, before this call.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {

        });

        // The returned view already has its adapter. Because it was inflated with attachToRoot set
        // to false, the fragment framework adds it to the container itself.
        return view;
    }

    /**
     * Fills arrayList, builds both adapters and starts ad loading. It reads resources and calls
     * requireContext and requireActivity, which throw IllegalStateException when the fragment is
     * not attached. It runs from onCreateView, where the fragment is attached.
     */
    private void loadData() {
        // A fresh list on each call keeps the entries at exactly 150, even when the view is
        // created again after onDestroyView.
        arrayList = new ArrayList<>();
        // Entries are added in resource order, so funny_1 sits at content index 0 and funny_150 at
        // index 149. These are positions in MyAdapter, not in the RecyclerView once ads are
        // inserted.
        arrayList.add(new MyModel(getResources().getString(R.string.funny_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_107)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_108)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_109)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_110)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_111)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_112)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_113)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_114)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_115)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_116)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_117)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_118)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_119)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_120)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_121)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_122)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_123)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_124)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_125)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_126)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_127)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_128)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_129)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_130)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_131)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_132)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_133)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_134)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_135)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_136)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_137)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_138)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_139)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_140)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_141)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_142)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_143)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_144)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_145)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_146)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_147)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_148)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_149)));
        arrayList.add(new MyModel(getResources().getString(R.string.funny_150)));
        // The ad unit id comes from the native_id string resource, so changing the ad unit means
        // editing that resource rather than this code.
        MaxAdPlacerSettings placerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Ad slots repeat at an interval of 5 positions. With 150 content entries, the wrapped
        // list therefore grows past 150 positions once ads load, and RecyclerView positions after
        // the first ad no longer equal arrayList indices.
        placerSettings.setRepeatingInterval(5);
        // MyAdapter receives the list instance that was just filled above, so the list must be
        // complete before this line. Nothing here notifies the adapter of entries added later.
        adapter = new MyAdapter(requireContext(), arrayList);
        // The ad adapter wraps the content adapter and takes the hosting activity, not the
        // fragment's context, as its third argument.
        adAdapter = new MaxRecyclerAdapter(placerSettings, adapter, requireActivity());
        // The RecyclerView gets the wrapper, not MyAdapter, so binding and item counts go through
        // the ad placer's position mapping.
        recyclerView.setAdapter(adAdapter);
        // Ad requests start after the adapter is attached, so the content rows do not wait for
        // them.
        adAdapter.loadAds();
    }

    /**
     * Runs when the view goes away while the fragment object may live on; a later onCreateView
     * builds a new ad adapter.
     */
    @Override
    public void onDestroyView() {
        // Each onCreateView creates a new MaxRecyclerAdapter, so each one is destroyed here before
        // the superclass tears down the view.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
