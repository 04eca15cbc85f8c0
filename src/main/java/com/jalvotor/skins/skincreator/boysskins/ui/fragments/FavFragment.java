/*
 * Favourites page. parseJson reads six assets in order and appends, without interleaving, only
 * those skins whose file name plus ".png" occurs in the string from SkinPrefs.loadFavSkins.
 * filterSkins reloads that string on each call and filters allSkins again. As a result, a skin
 * removed from favourites drops out on the next call, but a skin added later appears only when
 * parseJson runs again as the view is recreated. The grid, the ad slot and the click handling
 * repeat the base class.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.Constants;
import com.jalvotor.skins.skincreator.boysskins.MainActivity;
import com.jalvotor.skins.skincreator.boysskins.SkinPrefs;
import com.jalvotor.skins.skincreator.boysskins.adapter.SkinsAdapter;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavFragment extends BaseSkinFragment {

    /**
     * Latest favourites string from SkinPrefs; filterSkins refreshes it.
     */
    private String favSkins="";

    @Override
    public void parseJson() {
        // Read once before the loop. A null result keeps every skin out of the list.
        favSkins = SkinPrefs.loadFavSkins(context);
        ArrayList<String> jsonNames = new ArrayList<>();
        jsonNames.add(Constants.POP_JSON);
        jsonNames.add(Constants.BOY_JSON);
        jsonNames.add(Constants.GIRL_JSON);
        jsonNames.add(Constants.HERO_JSON);
        jsonNames.add(Constants.CAMOUF_JSON);
        jsonNames.add(Constants.VAMP_JSON);
        for (int g = 0; g < jsonNames.size(); g++){
            try{
                String json = App.loadJSONFromAsset(getActivity().getAssets(), jsonNames.get(g));
                JSONArray array = new JSONArray(json);

                int i = 0;

                while (i < array.length()) {
                    try {
                        JSONObject obj = array.getJSONObject(i);
                        Skin skin = new Skin(obj.getString("name"), obj.getString("file"));
                        // The test looks for "file.png" as a substring anywhere in the stored
                        // string, not as an exact entry. For example, file "a" passes whenever
                        // "a.png" appears, including at the end of a longer name.
                        if(favSkins != null && favSkins.contains(skin.getFile() + ".png")){
                            allSkins.add(skin);
                        }
                    } catch (Exception e) {}
                    i++;
                }
            }catch (Exception e){}
        }
        filteredSkins = allSkins;

    }

    /**
     * Refreshes the grid with no keyword, e.g. after favourites change. Exceptions are printed
     * here rather than swallowed.
     */
    public void updateFavs(){
        try{
            filterSkins("");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void filterSkins(String keyWord) {
        // Reloaded on every call, so favourites removed since parsing no longer show.
        favSkins = SkinPrefs.loadFavSkins(context);

        filteredSkins = new ArrayList<>();
        int length = keyWord.length();
        try {
            // With an empty keyword only the favourites check applies. Otherwise the name must
            // also contain the keyword, ignoring case.
            if (length == 0) {
                for(int i = 0; i < allSkins.size(); i++) {
                    Skin skin = allSkins.get(i);
                    if(favSkins != null && favSkins.contains(skin.getFile() + ".png")){
                        filteredSkins.add(skin);
                    }
                }
            } else {
                favSkins = SkinPrefs.loadFavSkins(context);
                for(int i = 0; i < allSkins.size(); i++) {
                    Skin skin = allSkins.get(i);
                    if(favSkins != null && favSkins.contains(skin.getFile() + ".png") && skin.getName().toLowerCase().contains(keyWord.toLowerCase())){
                        filteredSkins.add(skin);
                    }
                }
            }
        }catch (Exception e){}



        try {
            rv.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same layout as the base class: position 3, the ad slot, spans all three
                    // columns.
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
            // The ad goes in at index 3 only when at least three favourites match.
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
    public String getJsonName() {
        // Not used by parseJson in this class, which reads its own list of assets.
        return Constants.POP_JSON;
    }
}
