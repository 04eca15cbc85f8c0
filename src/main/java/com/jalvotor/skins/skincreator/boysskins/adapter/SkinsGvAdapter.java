/*
 * Adapts a list of skins to an AdapterView such as a grid, showing each skin's name and a preview
 * image loaded from Firebase Storage with Glide. Rows are recycled through a ViewHolder stored in
 * each view's tag.
 */
package com.jalvotor.skins.skincreator.boysskins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotor.skins.skincreator.boysskins.R;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;

public class SkinsGvAdapter extends BaseAdapter {
    LayoutInflater mInf;
    Context context;
    List<Skin> skins;
    FirebaseStorage storage = null;

    public SkinsGvAdapter(Context context, List<Skin> skins){
        this.context = context;
        this.skins = skins;
        mInf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.storage = FirebaseStorage.getInstance();
        skins.size();
    }


    @Override
    public int getCount() {
        return skins.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Skin; callers needing the Skin must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        public ImageView itemImage;
        public TextView itemName;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A recycled view already carries its holder as a tag; a new view is inflated and tagged
        // so the lookups run once per view.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInf.inflate(R.layout.item, parent, false);
            holder = new ViewHolder();
            holder.itemImage = view.findViewById(R.id.image);
            holder.itemName = view.findViewById(R.id.name);
            view.setTag(holder);
        }
        try {
            // Same path rule as the list adapter: bucket prefix, file name, .png; a failure is
            // only logged, and the name is still set below.
            StorageReference storageRef = storage.getReferenceFromUrl("gs://storage-bucket.example/" + skins.get(position).getFile() + ".png");
            Glide.with(context).load(storageRef).into(holder.itemImage);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        holder.itemName.setText(skins.get(position).getName());
        return view;
    }
}
