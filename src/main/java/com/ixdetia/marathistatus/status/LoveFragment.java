/*
 * Builds a scrolling list of 200 text entries read from string resources and shows it in a
 * RecyclerView through an AppLovin MAX native ad placer that mixes ads in among those entries.
 * onCreateView inflates the layout, finds the list view and calls loadData. loadData fills the
 * list, wraps MyAdapter in a MaxRecyclerAdapter, attaches it and starts ad loading. Only after
 * that does onCreateView set the mediation provider and start SDK initialization. The wrapper is
 * kept in a field so onDestroyView can destroy it, which pairs each view creation with one wrapper
 * and each view teardown with its release.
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
 * A Fragment subclass whose fields are all rebuilt on each view creation; nothing here writes
 * state into a Bundle, so a recreated fragment starts from the resources again.
 */
public class LoveFragment extends Fragment {

    /**
     * Assigned in onCreateView before loadData runs, because loadData calls setAdapter on it;
     * calling loadData before this assignment would throw a NullPointerException.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter over the plain entries only; it is handed to the MAX wrapper as its content source
     * instead of being attached to the RecyclerView directly.
     */
    private MyAdapter adapter;

    /**
     * Typed as a list of Object, though only MyModel instances are added here; loadData replaces
     * this initial empty list each time the view is created, so entries never pile up across view
     * recreations.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();

    /**
     * The adapter the RecyclerView actually shows; it stays null until loadData first runs and
     * must be destroyed in onDestroyView.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * The framework restores fragments through this no-argument constructor, so any value set by
     * another constructor would be lost on restore.
     */
    public LoveFragment() {
        // Required empty public constructor
    }



    /**
     * Only delegates to the superclass; all setup sits in onCreateView so it is redone every time
     * a new view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the inflated root with the wrapped adapter already attached; requireContext and the
     * resource reads rely on the fragment being attached, which holds during onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_status, container, false);

        // Looked up on the freshly inflated view rather than the activity, since this view is not
        // yet part of the window hierarchy.
        recyclerView = view.findViewById(R.id.recyclerview);

        // Must follow the recyclerView lookup, because loadData ends by setting the adapter on it.
        loadData();
        // Selects MAX as the mediation provider on the shared SDK instance before initializeSdk is
        // called below.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // Starts SDK initialization with an empty completion callback, so nothing in this fragment
        // waits for or reacts to initialization finishing; this runs again on every view creation.
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });



        // The view goes back to the FragmentManager already holding the wrapper, so entries appear
        // as soon as the list is laid out.
        return view;
    }

    /**
     * Rebuilds the content list, wraps MyAdapter in the MAX placer adapter and starts ad loading;
     * it reads resources and the context, so it may only run while the fragment is attached and
     * after recyclerView is set.
     */
    private void loadData() {

        // A new list rather than a clear(), so an adapter from an earlier view never sees its list
        // change underneath it.
        arrayList = new ArrayList<>();

        // Entries go in resource order, love_1 through love_200, so content index i holds
        // love_(i+1); nothing enumerates the resources, so adding or dropping an entry means
        // adding or dropping a line here.
        arrayList.add(new MyModel(getResources().getString(R.string.love_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_107)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_108)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_109)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_110)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_111)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_112)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_113)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_114)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_115)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_116)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_117)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_118)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_119)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_120)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_121)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_122)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_123)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_124)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_125)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_126)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_127)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_128)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_129)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_130)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_131)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_132)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_133)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_134)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_135)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_136)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_137)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_138)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_139)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_140)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_141)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_142)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_143)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_144)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_145)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_146)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_147)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_148)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_149)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_150)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_151)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_152)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_153)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_154)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_155)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_156)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_157)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_158)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_159)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_160)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_161)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_162)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_163)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_164)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_165)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_166)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_167)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_168)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_169)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_170)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_171)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_172)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_173)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_174)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_175)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_176)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_177)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_178)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_179)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_180)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_181)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_182)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_183)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_184)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_185)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_186)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_187)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_188)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_189)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_190)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_191)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_192)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_193)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_194)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_195)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_196)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_197)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_198)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_199)));
        arrayList.add(new MyModel(getResources().getString(R.string.love_200)));

        // The placer is keyed by the native ad unit identifier kept in string resources, so
        // changing that resource changes which ads are requested without touching this code.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Spaces ad slots five positions apart. Once slots are inserted among the entries, a
        // RecyclerView position no longer equals an index into arrayList: with one ad slot ahead
        // of an entry at index i, that entry shows at position i+1. Any code that maps positions
        // or clicks back to arrayList has to account for that shift.
        settings.setRepeatingInterval(5);
        // MyAdapter receives the same list object that was just filled, so all 200 entries exist
        // before it is created.
        adapter = new MyAdapter(requireContext(), arrayList);
        // The wrapper's constructor takes an Activity, supplied by requireActivity, which throws
        // IllegalStateException if the fragment has been detached.
        adAdapter = new MaxRecyclerAdapter(settings, adapter, requireActivity());
        // The wrapper, not MyAdapter, goes on the RecyclerView so ad rows and content rows come
        // from one adapter.
        recyclerView.setAdapter(adAdapter);
        // Ad requests start only after the adapter is attached, so content rows can show at once
        // while ad rows fill in as ads load.
        adAdapter.loadAds();
    }

    /**
     * Releases the wrapper together with the view that displays it; the next onCreateView builds a
     * fresh one.
     */
    @Override
    public void onDestroyView() {
        // adAdapter was set by loadData during onCreateView, so it is non-null on a normal
        // teardown; it is released before super while the view still exists.
        adAdapter.destroy();
        // Called last, after the view-tied resources this fragment owns have been released.
        super.onDestroyView();
    }
}
