/*
 * Feeds a RecyclerView with a list of skins in which position 3 is always a native ad slot. Skin
 * rows show the name, pass the Skin to the caller's listener on click, and show a preview image
 * that Glide loads from Firebase Storage by the skin's file name. The ad row loads a fresh native
 * ad on every bind for non-pro users and hides its card for pro users.
 */
package com.jalvotor.skins.skincreator.boysskins.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.R;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;

public class SkinsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list: every entry except index 3 must be a Skin; the entry at index 3 is never read,
     * since that position always binds as an ad.
     */
    private List<Object> skinsItems;
    private Context context;
    FirebaseStorage storage = null;

    /**
     * View type ids returned by getItemViewType and switched on when creating and binding holders.
     */
    private static final int SKIN_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_AD_VIEW_TYPE = 1;


    private OnItemClickListener itemClickListener;

    public SkinsAdapter(Context context, List<Object> skinsItems, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.skinsItems = skinsItems;
        this.storage = FirebaseStorage.getInstance();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SKIN_ITEM_VIEW_TYPE:
                View skinItemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item, parent, false);
                return new SkinItemViewHolder(skinItemLayoutView);
            // Any unknown view type also gets the ad layout.
            case NATIVE_AD_VIEW_TYPE:
            default:
                View nativeLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad, parent,false);
                return new AdViewHolder(nativeLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Errors while binding, such as a non-Skin at a skin position, are swallowed and leave the
        // row as it was last bound.
        try {
            switch (viewType) {
                case SKIN_ITEM_VIEW_TYPE:
                    SkinItemViewHolder skinItemViewHolder = (SkinItemViewHolder) holder;
                    Skin skin = (Skin) skinsItems.get(position);
                    skinItemViewHolder.name.setText(skin.getName());
                    skinItemViewHolder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onSkinClick(skin);
                        }
                    });
                    // The image path is the bucket prefix plus the skin's file name and a .png
                    // suffix, and Glide is given the reference to load into the image view.
                    StorageReference storageRef = storage.getReferenceFromUrl("gs://storage-bucket.example/"+skin.getFile()+".png");
                    Glide.with(context).load(storageRef).into(skinItemViewHolder.image);
                    break;
                default:
                    AdViewHolder adViewHolder = (AdViewHolder) holder;
                    AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.admob_native_skin_list))
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(context.getResources().getColor(R.color.gray))).build();
                                    // The template is made visible only here, after an ad arrives.
                                    adViewHolder.template.setVisibility(View.VISIBLE);
                                    adViewHolder.template.setStyles(styles);
                                    adViewHolder.template.setNativeAd(nativeAd);
                                }
                            }).build();
                    // Pro users skip the request and lose the whole card, not just the template.
                    if (!App.isPro) {
                        adLoader.loadAd(App.getAdRequest());
                    } else {
                        adViewHolder.cv.setVisibility(View.GONE);
                    }
                    break;
            }
        }catch (Exception ignored){}
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including the one at index 3, so a list of four or more entries
        // shows one ad and a shorter list shows none.
        return skinsItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 entries, positions 0-2 and 4-9 are skins and position 3 is the ad.
        return (position==3) ? NATIVE_AD_VIEW_TYPE : SKIN_ITEM_VIEW_TYPE;
    }

    public interface OnItemClickListener {
        void onSkinClick(Skin skin);
    }

    /**
     * Holds the views of one skin row; container is the clickable area.
     */
    public class SkinItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        LinearLayout container;
        SkinItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.skin_container);
        }
    }

    /**
     * Holds the native ad template and the card wrapping it, which is hidden for pro users.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        TemplateView template;
        CardView cv;

        AdViewHolder(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
            cv = itemView.findViewById(R.id.cv);
        }
    }



}
