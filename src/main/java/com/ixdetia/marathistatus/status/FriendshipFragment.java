/*
 * Shows a scrolling list of 200 text entries read from string resources, with native ads from the
 * AppLovin MAX SDK placed between them. When the fragment's view is created, onCreateView inflates
 * the layout and finds the RecyclerView. It then calls loadData, which builds a fresh list of
 * MyModel items, wraps MyAdapter in a MaxRecyclerAdapter that adds ad slots, attaches that wrapper
 * to the list and starts loading ads. The SDK is initialized only after that, with an empty
 * completion callback, so nothing in this class waits for initialization to finish. The
 * recyclerView, adapter and adAdapter fields are rebuilt for each new view, and onDestroyView
 * releases the ad wrapper when that view goes away.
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
 * Each instance drives one list screen, and its useful state exists only while a view exists,
 * since every field except the initial empty list is set during onCreateView.
 */
public class FriendshipFragment extends Fragment {

    /**
     * The content adapter over arrayList. It is never given to the RecyclerView directly, only
     * wrapped by adAdapter, so the list reaches its rows through the ad wrapper.
     */
    private MyAdapter adapter;
    /**
     * Holds the MyModel items in display order. The empty list created here is replaced by
     * loadData before any adapter sees it, so this first instance is never shown.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Must be assigned in onCreateView before loadData runs, because loadData calls setAdapter on
     * it. It refers to the RecyclerView of the most recently created view.
     */
    private RecyclerView recyclerView;
    /**
     * Wrapper adapter that merges ad slots with MyAdapter's rows. A new one is created each time
     * loadData runs, and it is destroyed in onDestroyView together with the view it serves.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Fragments must keep a public no-argument constructor because the framework re-creates them
     * by reflection after configuration changes or process restore. Any input must therefore go
     * through an arguments Bundle, not constructor parameters.
     */
    public FriendshipFragment() {
    }

    /**
     * Adds nothing to the base behaviour. All setup happens in onCreateView, so it is redone
     * whenever a new view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and passing true would give the view a parent twice and throw. The
        // layout must contain a view with id recyclerview, or findViewById returns null and
        // loadData fails at setAdapter.
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);

        // Must run after recyclerView is assigned on the line above. It also needs the fragment to
        // be attached, because getResources, getString, requireContext and requireActivity throw
        // IllegalStateException otherwise, and attachment holds during onCreateView.
        loadData();

        // Runs every time a new view is created, so returning to this fragment sets the provider
        // and requests initialization again. The provider is set first so that it is already in
        // place when initializeSdk starts.
        AppLovinSdk.getInstance( requireContext() ).setMediationProvider( "max" );
        // The completion callback is empty, so no code here reacts to the returned configuration.
        // The adapters and the ad load in loadData have already been started by the time this call
        // is made.
        AppLovinSdk.initializeSdk( requireContext(), configuration -> {
        } );

        // The returned view is the one whose RecyclerView now holds adAdapter.
        return view;
    }

    /**
     * Builds the items, both adapters and the ad placement, then starts ad loading. It is called
     * only from onCreateView and expects recyclerView to be set and the fragment to be attached.
     */
    private void loadData() {
        // A new list is created on each call, so when the view is re-created, for example after
        // returning from the back stack, the 200 items are not appended a second time to the old
        // list.
        arrayList = new ArrayList<>();

        // Items appear in the order they are added, one MyModel per string resource: friendship_1
        // first and friendship_200 last. The strings are resolved against the current resources,
        // so the text follows the configuration in effect when the view is built.
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_73)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_74)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_75)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_76)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_77)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_78)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_79)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_80)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_81)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_82)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_83)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_84)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_85)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_86)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_87)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_88)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_89)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_90)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_91)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_92)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_93)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_94)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_95)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_96)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_97)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_98)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_99)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_100)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_101)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_102)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_103)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_104)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_105)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_106)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_107)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_108)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_109)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_110)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_111)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_112)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_113)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_114)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_115)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_116)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_117)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_118)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_119)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_120)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_121)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_122)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_123)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_124)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_125)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_126)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_127)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_128)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_129)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_130)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_131)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_132)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_133)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_134)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_135)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_136)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_137)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_138)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_139)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_140)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_141)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_142)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_143)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_144)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_145)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_146)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_147)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_148)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_149)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_150)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_151)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_152)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_153)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_154)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_155)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_156)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_157)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_158)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_159)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_160)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_161)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_162)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_163)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_164)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_165)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_166)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_167)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_168)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_169)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_170)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_171)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_172)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_173)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_174)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_175)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_176)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_177)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_178)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_179)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_180)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_181)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_182)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_183)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_184)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_185)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_186)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_187)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_188)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_189)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_190)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_191)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_192)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_193)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_194)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_195)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_196)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_197)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_198)));
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_199)));
        // Last entry, which brings the list to 200 items, one per add call. Nothing enumerates the
        // resources automatically, so adding or removing an entry means changing both the string
        // resource and its line here.
        arrayList.add(new MyModel(getResources().getString(R.string.friendship_200)));


        // Native ads are placed among the list items
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // The placer settings take the native_id string resource and repeat an ad slot every five
        // positions of the combined list. Once ads are placed, a row's position in the
        // RecyclerView no longer equals its index in arrayList, because the wrapper shifts content
        // rows around the ad slots.
        settings.setRepeatingInterval(5);
        // MyAdapter receives the same list object that was just filled, so it renders exactly
        // those 200 items. A new MyAdapter is built on each call and replaces the previous one in
        // the field.
        adapter = new MyAdapter(requireContext(),arrayList);
        // The wrapper takes the activity, not just the context, and sits in front of MyAdapter. It
        // forwards content rows to MyAdapter and serves the ad rows itself.
        adAdapter = new MaxRecyclerAdapter(settings, adapter,requireActivity() );

        // The RecyclerView gets the wrapper, not MyAdapter, and this is what makes ad rows appear.
        // Setting MyAdapter here instead would show the items with no ads.
        recyclerView.setAdapter(adAdapter);
        // Called after the wrapper is attached to the list, so the ads fetched for the slots are
        // inserted into a list that is already on screen.
        adAdapter.loadAds();
    }

    /**
     * Pairs with onCreateView. Each view built there creates an adAdapter, and this method
     * releases it when that view is torn down, while the fragment object itself may stay alive in
     * the back stack.
     */
    @Override
    public void onDestroyView() {
        // Without this call, the placer and any ads loaded for the old view would remain held
        // after the list is gone. The next onCreateView creates a new wrapper rather than reusing
        // this one.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
