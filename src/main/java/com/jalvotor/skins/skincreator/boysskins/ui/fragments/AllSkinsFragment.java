/*
 * Merges the skin lists of six JSON assets into one grid by taking them round-robin: the first
 * entry of each file, then the second of each, and so on. Files that fail to load are left out,
 * and the base class filters and shows the result.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.Constants;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllSkinsFragment extends BaseSkinFragment {

    ArrayList<JSONArray> arrays = new ArrayList<>();
    /**
     * Holds the length of the longest array loaded, which sets how many rounds the merge loop
     * runs.
     */
    int maxIndex = 0;
    @Override
    public void parseJson() {
        ArrayList<String> jsonNames = new ArrayList<>();
        jsonNames.add(Constants.POP_JSON);
        jsonNames.add(Constants.BOY_JSON);
        jsonNames.add(Constants.GIRL_JSON);
        jsonNames.add(Constants.HERO_JSON);
        jsonNames.add(Constants.VAMP_JSON);
        jsonNames.add(Constants.CAMOUF_JSON);
        // Only the array list is reset here; allSkins is cleared by the base onCreateView before
        // it calls this method.
        arrays.clear();
        try{
            for (int g = 0; g < jsonNames.size(); g++){
                try {
                    String json = App.loadJSONFromAsset(getActivity().getAssets(), jsonNames.get(g));
                    JSONArray array = new JSONArray(json);
                    arrays.add(array);
                    maxIndex = Math.max(maxIndex, array.length());
                } catch (Exception e) {}
            }
        }catch (Exception e){}

        int i = 0;
        try {
            // For example, POP with 3 entries and BOY with 1 give POP0, BOY0, POP1, POP2. A
            // shorter array's missing index throws inside the inner try and is simply skipped.
            while (i < maxIndex) {
               for (int k = 0; k < arrays.size(); k++){
                   try {
                       JSONObject obj = arrays.get(k).getJSONObject(i);
                       Skin skin = new Skin(obj.getString("name"), obj.getString("file"));
                       allSkins.add(skin);
                   }catch (Exception e){}
                }

                i++;
            }
        }catch (Exception e){}

        // Starts from the full list; filterSkins builds a new filtered list right after.
        filteredSkins = allSkins;
    }

    @Override
    public String getJsonName() {
        // The parseJson override in this class does not read this name.
        return Constants.POP_JSON;
    }
}
