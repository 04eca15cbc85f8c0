/*
 * Base grid fragment for skin lists. onCreateView parses a JSON asset, named by getJsonName, into
 * allSkins and then calls filterSkins(""), which builds the adapter items and sets up a
 * three-column grid. Subclasses either override only getJsonName or replace parseJson to merge
 * several assets. Tapping a skin stores it in App.SELECTED_SKIN and asks MainActivity to open the
 * preview.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.MainActivity;
import com.jalvotor.skins.skincreator.boysskins.R;
import com.jalvotor.skins.skincreator.boysskins.adapter.SkinsAdapter;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseSkinFragment extends Fragment {

    public RecyclerView rv;
    public GridLayoutManager gridLayoutManager;
    ArrayList<Skin> allSkins = new ArrayList<>();
    ArrayList<Skin> filteredSkins = new ArrayList<>();
    Context context;

    /**
     * Adapter items: the filtered Skin objects, plus at most one AdView at index 3.
     */
    List<Object> skinsItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentHolder = inflater.inflate(R.layout.grid_skins_fragment, container, false);
        context = getActivity();
        rv = parentHolder.findViewById(R.id.recycler_view);
        // The fragment outlives its view when it goes to the back stack, so a view made again
        // parses into an empty list.
        allSkins.clear();
        parseJson();


        filterSkins("");

        return parentHolder;
    }

    public void parseJson() {
        try{
            // Each array element needs the string fields "name" and "file", and an element missing
            // either one is skipped. An asset that is unreadable or is not a JSON array leaves
            // allSkins empty.
            String json = App.loadJSONFromAsset(getActivity().getAssets(), getJsonName());
            JSONArray array = new JSONArray(json);

            int i = 0;

            while (i < array.length()) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    Skin skin = new Skin(obj.getString("name"), obj.getString("file"));
                    allSkins.add(skin);
                } catch (Exception e) {}
                i++;
            }
            filteredSkins = allSkins;
        }catch (Exception e){}
    }


    /**
     * Matches the keyword against skin names as a case-insensitive substring, so an empty keyword
     * matches every skin. Each call installs a new layout manager and adapter on the RecyclerView.
     */
    public void filterSkins(String keyWord) {
        filteredSkins = new ArrayList<>();
        for (Skin skin : allSkins) {
            if (skin.getName().toLowerCase().contains(keyWord.toLowerCase())) {
                filteredSkins.add(skin);
            }
        }

        try {
            rv.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 3 spans all three columns, so the ad takes a full row. With 5 skins
                    // the rows are s0 s1 s2, then the ad, then s3 s4.
                    return (position == 3) ? 3 : 1;
                }
            });
            rv.setLayoutManager(gridLayoutManager);

            skinsItems.clear();

            int i = 0;
            while (i < filteredSkins.size()) {
                skinsItems.add(filteredSkins.get(i));
                i++;
            }

            // With exactly 3 skins, add(3, ...) appends the ad at the end. With fewer skins no ad
            // item is added.
            if(skinsItems.size()>=3){
                AdView adView = new AdView(context);
                skinsItems.add(3, adView);
            }

            SkinsAdapter adapter = new SkinsAdapter(context, skinsItems, new SkinsAdapter.OnItemClickListener() {
                @Override
                public void onSkinClick(Skin skin) {
                    App.SELECTED_SKIN = skin;
                    try {
                        ((MainActivity) context).openPreview();
                    }catch (Exception e){}
                }
            });
            rv.setAdapter(adapter);
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the activity's search each time the page resumes. The cast failure is ignored
        // when the host is not a MainActivity.
        try{
            ((MainActivity)context).clearSearch();
        }catch (Exception ignored){}
    }

    /**
     * Default asset name, which subclasses override.
     */
    public String getJsonName() {
        return "camuf.json";
    }
}
