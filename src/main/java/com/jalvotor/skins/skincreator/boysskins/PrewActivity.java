/*
 * Shows the skin held in App.SELECTED_SKIN, with a preview loaded from Firebase Storage and the
 * raw texture loaded from the app's assets, and lets the user mark it as a favorite, share it,
 * save it to the gallery or export it as a pack handed off through an ACTION_VIEW intent. Saving
 * and sharing first pass through checkPermissions; when that check fails, a flag records which
 * save button was tapped so onRequestPermissionsResult can replay that click. Users who are not
 * pro see an interstitial ad before each save and a native ad loaded on every resume. The export
 * builds a folder under Downloads named by App.skinPackName, writes four files into it, zips the
 * folder into a file beside it and then clears the folder.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.jalvotor.skins.skincreator.boysskins.utils.RateDialogShowingHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PrewActivity extends AppCompatActivity {

    ImageView ivShare;
    ImageView ivBack;
    ImageView ivFav;
    RelativeLayout saveGall;
    RelativeLayout saveMc;
    ImageView ivImage;
    ImageView ivBitmap;
    TextView name;
    Intent intent;
    /**
     * Set only when a save tap stops at the permission check, so that the matching button can be
     * clicked again once access is granted; at most one of the two flags is true.
     */
    boolean saveGallPressed = false;
    boolean saveMcPressed = false;

    /**
     * Filled asynchronously by the bitmap load at the end of onCreate, so a save or share tapped
     * before that load finishes passes null to SkinUtils.
     */
    Bitmap skinBitmap = null;

    /**
     * Favorites are kept as one string, and a skin counts as a favorite when that string contains
     * its file name plus ".png".
     */
    private String favSkins = "";

    /**
     * One 1024-byte buffer is reused both when copying the asset into the pack and when writing
     * each file into the zip archive.
     */
    byte[] skinCopyBuffer = new byte[1024];
    InputStream skinInputStream;
    OutputStream skinOutputStream;
    FileWriter skinFileWriter;

    /**
     * Absolute paths of every file under the pack folder, rebuilt by compressPack before each
     * archive is written.
     */
    List<String> skinPackFilesList = new ArrayList<>();
    /**
     * The results of the export steps, which exportMcCreatePack combines so that one failed step
     * makes the export return null.
     */
    boolean skinManifestCreateResult;
    boolean skinsJsonCreateResult;
    boolean skinSourceCreateResult;
    boolean skinLangCreateResult;
    boolean skinCompressResult;

    boolean rewarded = false;
    /**
     * Holds the native ad currently shown, so it can be destroyed when a newer ad replaces it.
     */
    NativeAd nativeAd;
    RateDialogShowingHelper rateDialogShowingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prew);
        rateDialogShowingHelper = new RateDialogShowingHelper(this);

        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens the premium screen.
        findViewById(R.id.iv_subs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrewActivity.this, PremsActivity.class));
            }
        });

        // A failure here only leaves the name label at its layout default.
        try {
            name = findViewById(R.id.tv_name);
            if (App.SELECTED_SKIN != null && App.SELECTED_SKIN.getName() != null) {
                name.setText(App.SELECTED_SKIN.getName());
            }
        } catch (Exception ignored) {
        }

        ivFav = findViewById(R.id.iv_fav);

        ivFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateFav();
            }
        });

        // The favorite icon starts as filled or empty depending on whether this skin's file name
        // appears in the stored favorites.
        favSkins = SkinPrefs.loadFavSkins(this);

        try {
            if (favSkins != null && App.SELECTED_SKIN != null && favSkins.contains(App.SELECTED_SKIN.getFile() + ".png")) {
                ivFav.setImageResource(R.drawable.ic_nav_fav);
            } else {
                ivFav.setImageResource(R.drawable.fav_empty);
            }
        } catch (Exception ignored) {
        }

        // finish() does not return from onCreate, so the steps below still run; the blocks that
        // read App.SELECTED_SKIN sit in try blocks that absorb the resulting exception.
        if (App.SELECTED_SKIN == null) {
            finish();
        }

        ivShare = findViewById(R.id.iv_share);

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        ivImage = findViewById(R.id.iv_image);

        try {
            // The preview image comes from a Firebase Storage object named after the skin file
            // plus ".png", and Glide loads it through the StorageReference.
            StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://your-project-id.appspot.com/" +
                    App.SELECTED_SKIN.getFile() + ".png");
            Glide.with(this).load(storageReference).into(ivImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveGall = findViewById(R.id.save_gall);

        saveGall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a permission request is pending, nothing is saved; the flags let
                // onRequestPermissionsResult call performClick on this button once access is
                // granted.
                if (!checkPermissions()) {
                    saveGallPressed = true;
                    saveMcPressed = false;
                    return;
                }
                // For users who are not pro and have an ad ready, the save waits until the ad is
                // dismissed or fails to show, and in both cases a fresh ad is loaded for the next
                // save; otherwise the save happens at once.
                if (App.saveInterstitialAd != null && !App.isPro) {

                    App.saveInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            saveToGall();
                            App.loadSaveInterstitialAds(PrewActivity.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            saveToGall();
                            App.loadSaveInterstitialAds(PrewActivity.this);
                        }
                    });
                    App.saveInterstitialAd.show(PrewActivity.this);
                } else {
                    saveToGall();
                }


            }
        });

        saveMc = findViewById(R.id.save_mc);

        saveMc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the target app is missing, its store page opens through the market scheme,
                // falling back to the web page if no app handles that scheme; nothing is exported
                // in either case.
                if (!isAppInstalled(App.MC_PKG)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + App.MC_PKG)));

                    } catch (ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + App.MC_PKG)));
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                // Apart from its own flag, this mirrors the gallery button: a permission check,
                // then an optional interstitial that runs saveToMc once it closes or fails to
                // show.
                if (!checkPermissions()) {
                    saveGallPressed = false;
                    saveMcPressed = true;
                    return;
                }

                if (App.saveInterstitialAd != null && !App.isPro) {
                    App.saveInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            saveToMc();
                            App.loadSaveInterstitialAds(PrewActivity.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            saveToMc();
                            App.loadSaveInterstitialAds(PrewActivity.this);
                        }
                    });
                    App.saveInterstitialAd.show(PrewActivity.this);
                } else {
                    saveToMc();
                }
            }
        });

        // The export button is hidden on Android 11 (API 30) and later, so the pack export only
        // runs on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveMc.setVisibility(View.GONE);
        }

        ivBitmap = findViewById(R.id.iv_bitmap);

        try {
            // Shows the texture from the assets right away; the bitmap load below replaces it with
            // the same image and also keeps a copy in skinBitmap.
            Glide.with(this).load("file:///android_asset/" + App.SELECTED_SKIN.getFile() + ".png").into(ivBitmap);
        } catch (Exception ignored) {
        }


        try {
            Glide.with(this).asBitmap()
                    .load("file:///android_asset/" + App.SELECTED_SKIN.getFile() + ".png")
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ivBitmap.setImageBitmap(resource);
                            // This is the only place skinBitmap is assigned, and it feeds both
                            // saveToGall and share.
                            skinBitmap = resource;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (Exception ignored) {
        }

        // Ads are loaded here only when none is cached yet, so a save ad loaded earlier is reused.
        if (App.saveInterstitialAd == null) {
            App.loadSaveInterstitialAds(this);
        }

        if (App.mCloseInterstitialAd == null) {
            App.loadCloseInterstitialAds();
        }

    }


    /**
     * Runs on every onResume, so each resume requests a new native ad; pro users instead get the
     * ad template hidden and no request.
     */
    private void initAds() {
        if (App.isPro) {
            findViewById(R.id.my_template).setVisibility(View.GONE);
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_skin_preview))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {

                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.white)))
                                .build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.VISIBLE);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                        // The ad that this one replaces is released.
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = unifiedNativeAd;
                        // The bottom spacer is hidden only once an ad has actually loaded and
                        // taken its place.
                        findViewById(R.id.bottom_space).setVisibility(View.GONE);


                    }
                })
                .build();

        adLoader.loadAd(App.getAdRequest());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAds();
        if (App.isPro) {
            try {
                findViewById(R.id.iv_subs).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }


    /**
     * SkinUtils reports success as a boolean; a false result and any exception both show the same
     * error toast.
     */
    private void saveToGall() {
        try {
            if (SkinUtils.saveToGallery(this, skinBitmap, App.SELECTED_SKIN.getFile())) {

                Toast.makeText(this, R.string.skin_saved_gall, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.error_skin_save_gall, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(this, R.string.error_skin_save_gall, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the pack and, if the archive exists on disk, opens it through an ACTION_VIEW intent;
     * a null path or a missing file ends the method silently.
     */
    private void saveToMc() {
        try {
            String path = exportMcCreatePack();
            if (path == null) return;
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            try {
                // From Android 7 (API 24) the intent is first built with a FileProvider content
                // URI, because a plain file URI cannot be handed to another app there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                }

                intent.setType("application/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // setData replaces the URI given above with one made from the sk_import_comand
                // resource followed by the archive path.
                intent.setData(Uri.parse(getResources().getString(R.string.sk_import_comand) + path));
                startActivity(intent);

                // A long toast follows the launch, formatted with the skin's file name, showing
                // the import_manually message.
                Toast.makeText(this, getString(R.string.import_manually, App.SELECTED_SKIN.getFile()), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which this
     * turns into false.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Favorites are reloaded before each toggle, so the decision follows what is stored rather
     * than the icon state; the icon and the stored list are then flipped together.
     */
    private void updateFav() {
        try {
            favSkins = SkinPrefs.loadFavSkins(this);
            if (favSkins != null && favSkins.contains(App.SELECTED_SKIN.getFile() + ".png")) {

                ivFav.setImageResource(R.drawable.fav_empty);
                SkinPrefs.removeFromFav(App.SELECTED_SKIN.getFile() + ".png", this);

            } else {

                ivFav.setImageResource(R.drawable.ic_nav_fav);
                SkinPrefs.addToFav(App.SELECTED_SKIN.getFile() + ".png", this);
            }
        } catch (Exception ignored) {
        }


    }

    /**
     * Sharing sets neither pending flag, so after a permission grant the user must tap share
     * again.
     */
    private void share() {

        if (!checkPermissions()) {
            return;
        }
        try {
            SkinUtils.shareSkin(this, skinBitmap);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only if access is already granted; otherwise it starts a request with code 1
     * and returns false at once, leaving the result to onRequestPermissionsResult. Android 13 (API
     * 33) and later ask for READ_MEDIA_IMAGES, earlier versions ask for WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionState = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
        } else {
            int permissionState = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only a grant replays the click: performClick runs the listener again, whose
            // permission check now passes. Both flags are cleared afterwards, so each grant
            // replays at most one save.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (saveGallPressed) {
                    saveGall.performClick();
                } else {
                    if (saveMcPressed) {
                        saveMc.performClick();
                    }
                }
                saveGallPressed = false;
                saveMcPressed = false;
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * The steps run in a fixed order, and compressPack must come last because it zips whatever
     * files the earlier steps left in the folder. Each step reports its own result; only when all
     * five succeed is the archive path returned, otherwise null.
     */
    public String exportMcCreatePack() {

        try {

            // The pack name joins the app name and the skin file name with an underscore, so an
            // app named Skins and a file skin7 give Skins_skin7, which every later step uses for
            // its paths.
            App.skinPackName = getResources().getString(R.string.app_name) + "_" + App.SELECTED_SKIN.getFile();

            createSkinPackFolder();

            skinManifestCreateResult = createManifestFile();

            skinsJsonCreateResult = createSkinsJsonFile();

            skinSourceCreateResult = createSourceFile();

            skinLangCreateResult = createLangFile();

            skinCompressResult = compressPack();

            if (skinManifestCreateResult && skinsJsonCreateResult &&
                    skinSourceCreateResult && skinLangCreateResult
                    && skinCompressResult) {

                // The archive sits beside the pack folder in Downloads: the folder path plus the
                // sk_pack_ext suffix.
                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                        File.separator + App.skinPackName + getResources().getString(R.string.sk_pack_ext);
            } else {
                return null;
            }

        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * delete only succeeds on a file or an empty directory, and any exception it throws is
     * ignored; the folder is then created if it is still absent.
     */
    private void createSkinPackFolder() {
        String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + App.skinPackName;
        File file = new File(destinationPath);
        try {
            file.delete();
        } catch (Exception ignored) {
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    private boolean createManifestFile() {
        try {
            String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + App.skinPackName;
            File file = new File(destinationPath);
            file.mkdirs();
            file = new File(file, getResources().getString(R.string.sk_manifest_json_file_nam));
            if (!file.exists()) {
                file.createNewFile();
            }
            // The writer opens in append mode, so text is added after whatever the file already
            // holds.
            skinFileWriter = new FileWriter(file, true);

            // The manifest resource is formatted with the pack name and two random UUIDs, so every
            // export produces new identifiers.
            skinFileWriter.append(getResources().getString(R.string.sk_manifest_file_src,
                    getResources().getString(R.string.app_name) + "_" + App.SELECTED_SKIN.getFile(), UUID.randomUUID().toString(), UUID.randomUUID().toString()));

            skinFileWriter.flush();
            skinFileWriter.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Walks the tree depth-first and adds every regular file's absolute path; listFiles returns
     * null for a path that is not a readable directory, and the loop then throws, which
     * compressPack catches and turns into false.
     */
    private void fillListPackFiles(File root) {

        for (File f : root.listFiles()) {
            if (f.isFile()) {
                skinPackFilesList.add(f.getAbsolutePath());
            } else {
                fillListPackFiles(f);
            }
        }
    }


    private boolean createLangFile() {
        try {
            String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + App.skinPackName + File.separator + getResources().getString(R.string.sk_texts_folder_nam);

            File file = new File(destinationPath);
            if (!file.exists()) file.mkdirs();

            file = new File(file, getResources().getString(R.string.sk_lang_file_nam));
            if (!file.exists()) {
                file.createNewFile();
            }
            skinFileWriter = new FileWriter(file, true);
            skinFileWriter.append(getResources().getString(R.string.sk_lang_src));

            skinFileWriter.flush();
            skinFileWriter.close();
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    private boolean createSkinsJsonFile() {

        try {

            String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + App.skinPackName;


            File file = new File(destinationPath);
            file = new File(file, getResources().getString(R.string.sk_json_file_nam));
            // Unlike the other writers, this one does not create the folder or the file first;
            // FileWriter creates the file, and relies on createSkinPackFolder having made the
            // folder.
            skinFileWriter = new FileWriter(file, true);

            // The skins JSON resource is formatted with the skin file name, which must match the
            // texture file name written by createSourceFile.
            skinFileWriter.append(getResources().getString(R.string.sk_json_src, App.SELECTED_SKIN.getFile()));
            skinFileWriter.flush();
            skinFileWriter.close();
            return true;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Recurses into subfolders and deletes every regular file at each depth, but deletes no
     * directory itself; exceptions end the walk quietly.
     */
    private static void clearFolder(File folder) {
        try {
            if (folder.exists()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            clearFolder(f);
                        } else {
                            f.delete();
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    private boolean createSourceFile() {

        try {
            String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + App.skinPackName;
            skinInputStream = getAssets().open(App.SELECTED_SKIN.getFile() + ".png");


            File file = new File(destinationPath + File.separator + App.SELECTED_SKIN.getFile() + getResources().getString(R.string.sk_source_file_ext));

            if (!file.exists()) {
                file.createNewFile();
            }

            // FileOutputStream truncates an existing file, so a texture left from an earlier
            // export is overwritten rather than extended.
            skinOutputStream = new FileOutputStream(file);

            int readSize = skinInputStream.read(skinCopyBuffer);


            while (readSize != -1) {
                skinOutputStream.write(skinCopyBuffer, 0, readSize);
                readSize = skinInputStream.read(skinCopyBuffer);
            }
            skinInputStream.close();
            skinOutputStream.close();

            return true;


        } catch (Exception ignored) {

        }

        return false;
    }

    private boolean compressPack() {
        File file;
        try {
            String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + App.skinPackName;
            file = new File(destinationPath);
            // The list is a field, so an earlier export's paths are dropped before this one's. It
            // is filled before the empty file below is made, which so stays out of the archive.
            skinPackFilesList.clear();
            fillListPackFiles(file);
            // This empty file is created inside the pack folder after the list is built, so it is
            // not archived, and clearFolder removes it afterwards.
            File file1 = new File(file, App.skinPackName + getResources().getString(R.string.sk_pack_ext));
            if (!file1.exists()) {
                file1.createNewFile();
            }

            // The archive itself is written next to the pack folder rather than inside it, which
            // keeps it out of the file walk and lets it survive the cleanup below.
            skinOutputStream = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                    File.separator + App.skinPackName + getResources().getString(R.string.sk_pack_ext));
            ZipOutputStream zipOutput = new ZipOutputStream(skinOutputStream);

            ZipEntry zipEntry;

            for (String filePath : skinPackFilesList) {

                // Entry names are relative to the pack folder
                zipEntry = new ZipEntry(filePath.substring(file.getAbsolutePath().length() + 1, filePath.length()));
                zipOutput.putNextEntry(zipEntry);

                skinInputStream = new FileInputStream(filePath);
                int len;
                while ((len = skinInputStream.read(skinCopyBuffer)) > 0) {
                    zipOutput.write(skinCopyBuffer, 0, len);
                }

                zipOutput.closeEntry();
                skinInputStream.close();
            }

            zipOutput.close();
            skinOutputStream.close();


        } catch (Exception ignored) {
            return false;
        }

        // Runs only after the archive has been written: the files under the pack folder are
        // deleted, then deleting the folder itself is attempted, with failures ignored; the
        // archive beside it stays.
        try {
            clearFolder(file);
            if (file.exists()) file.delete();
        } catch (Exception ignored) {

        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // While the helper reports the rate dialog as ready and not yet submitted, back shows that
        // dialog instead of leaving; the back icon also comes through here.
        if (rateDialogShowingHelper.isReadyForShowing() && !rateDialogShowingHelper.getRateUsAlreadySubmitted()) {
            rateDialogShowingHelper.showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

}
