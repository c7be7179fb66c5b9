/*
 * Shows a scrolling list of birthday text entries taken from string resources, with AppLovin MAX
 * native ads placed between them. onCreateView inflates the shared status layout, finds the
 * RecyclerView and calls loadData. loadData fills the MyModel list, wraps the content adapter in a
 * MaxRecyclerAdapter, attaches it and requests ads. After loadData returns, the SDK's mediation
 * provider is set and initialization is started with an empty callback. onDestroyView destroys the
 * ad adapter created by loadData, so the view must have been created first.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class BirthdayFragment extends Fragment {

    /**
     * Looked up from the inflated fragment_status layout before loadData runs, because loadData
     * sets the adapter on it.
     */
    private RecyclerView recyclerView;
    /**
     * The element type is Object, but loadData only ever adds MyModel instances. The empty list
     * created here is discarded when loadData assigns a fresh list.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * The content adapter that renders the MyModel entries. It is reached by the RecyclerView only
     * through adAdapter.
     */
    private MyAdapter adapter;
    /**
     * Wraps adapter and places native ads in its rows. The reference is kept so onDestroyView can
     * destroy it.
     */
    private MaxRecyclerAdapter adAdapter;

    /**
     * Performs only the default Fragment creation; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager. The
        // layout is the same one the other status fragments inflate.
        View root = inflater.inflate(R.layout.fragment_status, container, false);
        recyclerView = root.findViewById(R.id.recyclerview);

        // Called here, while the fragment is attached, because loadData uses requireContext and
        // requireActivity, which throw IllegalStateException on a detached fragment.
        loadData();
        // Selecting the mediation provider before initializeSdk makes it part of the configuration
        // that initialization uses. The empty lambda means no code runs when initialization
        // completes.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), configuration -> {
        });

        return root;
    }

    /**
     * Builds a new content list and a new pair of adapters every time it runs, then starts ad
     * loading. The returned view depends on the RecyclerView field already being set.
     */
    private void loadData() {
        arrayList = new ArrayList<>();
        // Entries are added in numeric resource order, birthday_1 through birthday_73, so the list
        // holds 73 content items. Display order follows this sequence, and a new entry needs both
        // a string resource and a line here.
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_1)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_2)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_3)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_4)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_5)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_6)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_7)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_8)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_9)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_10)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_11)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_12)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_13)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_14)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_15)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_16)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_17)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_18)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_19)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_20)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_21)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_22)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_23)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_24)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_25)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_26)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_27)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_28)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_29)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_30)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_31)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_32)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_33)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_34)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_35)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_36)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_37)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_38)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_39)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_40)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_41)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_42)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_43)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_44)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_45)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_46)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_47)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_48)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_49)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_50)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_51)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_52)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_53)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_54)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_55)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_56)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_57)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_58)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_59)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_60)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_61)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_62)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_63)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_64)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_65)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_66)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_67)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_68)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_69)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_70)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_71)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_72)));
        arrayList.add(new MyModel(getResources().getString(R.string.birthday_73)));


        // The native ad unit id comes from the native_id string resource, shared with the other
        // status fragments.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // An interval of 5 makes the placer repeat a native ad every five positions. The 73
        // content entries stay in the list unchanged, because the ad adapter maps adapter
        // positions around the ad slots.
        adPlacerSettings.setRepeatingInterval(5);

        // Receives the list built above. The ad adapter below wraps this adapter rather than
        // replacing it.
        adapter = new MyAdapter(requireContext(), arrayList);
        // The ad adapter needs the hosting Activity, which requireActivity supplies; it throws if
        // the fragment is not attached.
        adAdapter = new MaxRecyclerAdapter(adPlacerSettings, adapter, requireActivity());
        // The RecyclerView gets the wrapping adapter, so content rows and ad rows come through one
        // adapter.
        recyclerView.setAdapter(adAdapter);
        // Requested only after the adapter is attached, so loaded ads have a list to be placed
        // into.
        adAdapter.loadAds();
    }

    @Override
    public void onDestroyView() {
        // Destroys the ad adapter and the ads it holds before the base class tears down the view.
        // This assumes loadData already assigned adAdapter during onCreateView.
        adAdapter.destroy();
        super.onDestroyView();
    }
}
