/*
 * Drives the skin preview screen through Robolectric. Each test sets App.SELECTED_SKIN, launches
 * PrewActivity, clicks its buttons, and checks the started intents, toasts and shown ad units. It
 * also checks the files written under the public Downloads directory. Shown ads are read back from
 * MobileAds.getTestShownAdUnits. Storage permission is granted on the application's shadow and
 * then reported to the activity by calling onRequestPermissionsResult directly. Favourite changes
 * are checked through a MainActivity held by an ActivityController, so the favourites list can be
 * seen to follow after a restart.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/** Open a skin, favourites, save, share, export to Minecraft. */
public class PreviewTest extends AppTestBase {

    /**
     * Sets the static selection before launching, since the preview opens for App.SELECTED_SKIN.
     * It returns only once skinBitmap is loaded, so callers can read its size or save it straight
     * away.
     */
    private PrewActivity openPreview(String name, String file) {
        App.SELECTED_SKIN = new Skin(name, file);
        PrewActivity preview = launch(PrewActivity.class);
        waitUntil(() -> preview.skinBitmap != null);
        return preview;
    }

    /**
     * Grants READ_MEDIA_IMAGES on the application's shadow; the share and export tests call this
     * before clicking.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The public Downloads directory, where the app-named folder of saved PNGs, the shared
     * temporary PNG and the .mcpack are all expected.
     */
    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void tappingACellOpensThePreviewWithNameImageAndTexture_adByTheOpeningCounter() {
        MainActivity main = launchMain();
        // The interstitial must be loaded before clicking, or no opening could show an ad and the
        // counter check would prove nothing.
        waitUntil(() -> App.mInterstitialAd != null);
        RecyclerView rv = currentFragment(main).getView().findViewById(R.id.recycler_view);
        String openAd = app.getString(R.string.admob_inter_menu_open_preview);
        // Clicks the same cell three times. Openings one and two start PrewActivity without the
        // open-preview ad unit being shown; the third shows it.
        for (int opening = 1; opening <= 3; opening++) {
            // bind(rv, 1) binds the cell at adapter position 1, whose skin the assertion after the
            // loop shows is Blue Ninja.
            bind(rv, 1).itemView.findViewById(R.id.skin_container).performClick();
            idle();
            assertEquals(PrewActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Constants.OPEN_SKIN_ADS_EVERY_OPENING: the third opening is the first with an ad
            assertEquals(opening == 3, MobileAds.getTestShownAdUnits().contains(openAd));
        }
        assertEquals("Blue Ninja", App.SELECTED_SKIN.getName());

        PrewActivity preview = openPreview("Blue Ninja", "pop_2");
        assertEquals("Blue Ninja", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());
        ImageView image = preview.findViewById(R.id.iv_image);
        waitUntil(() -> image.getDrawable() != null);
        // The texture asset is 64 pixels wide, and my_template, which is hidden for pro users in
        // the next test, is visible here for a free user.
        assertEquals(64, preview.skinBitmap.getWidth());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void proUsersOpenWithoutAdAndSeeNoPremiumIconOrNativeAd() {
        App.isPro = true;
        MainActivity main = launchMain();
        waitUntil(() -> App.mInterstitialAd != null);
        // Two counted openings put the counter at two, so the next opening is the third, the one
        // that showed the ad in the test above; for a pro user no ad unit may be shown.
        App.addCountSkinOpening(false);
        App.addCountSkinOpening(false);
        App.SELECTED_SKIN = new Skin("Red Knight", "pop_1");
        main.openPreview();
        idle();
        assertEquals(PrewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(MobileAds.getTestShownAdUnits().isEmpty());
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        // Gives the screen 100 ms to apply its pro state before checking that the premium icon and
        // my_template are hidden.
        idleFor(100);
        assertEquals(View.GONE, preview.findViewById(R.id.iv_subs).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void heartTogglesTheStoredFavouriteAndTheFavouritesScreenFollows() {
        PrewActivity preview = openPreview("Blue Ninja", "pop_2");
        ImageView heart = preview.findViewById(R.id.iv_fav);
        heart.performClick();
        assertEquals(R.drawable.ic_nav_fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        openPreview("Iron Guard", "hero_1").findViewById(R.id.iv_fav).performClick();

        // Main is built with a controller kept in hand so it can be stopped and restarted around
        // the change made in a later preview.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        drawer(main, R.id.nav_fav);
        assertEquals(Arrays.asList("Blue Ninja", "Iron Guard"), listed(main));

        controller.pause().stop();
        // With Main stopped, reopening Blue Ninja shows the heart already filled, read back from
        // storage, and a second click empties it.
        PrewActivity again = openPreview("Blue Ninja", "pop_2");
        ImageView heartAgain = again.findViewById(R.id.iv_fav);
        assertEquals(R.drawable.ic_nav_fav, shadowOf(heartAgain.getDrawable()).getCreatedFromResId());
        heartAgain.performClick();
        assertEquals(R.drawable.fav_empty, shadowOf(heartAgain.getDrawable()).getCreatedFromResId());
        // Restarting and resuming Main must refresh the list, leaving only Iron Guard.
        controller.restart().resume();
        idle();
        assertEquals(Collections.singletonList("Iron Guard"), listed(main));
    }

    @Test
    public void saveAsksPermissionThenShowsAdAndWritesThePngOnce() throws Exception {
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        waitUntil(() -> App.saveInterstitialAd != null);
        // The first click only asks for READ_MEDIA_IMAGES; nothing is written until the result
        // arrives.
        preview.findViewById(R.id.save_gall).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(preview).getLastRequestedPermission().requestedPermissions[0]);
        File saved = new File(downloads(), app.getString(R.string.app_name) + "/pop_1.png");
        assertFalse(saved.exists());

        grantStorage();
        // Robolectric records the request but never answers it, so the grant is reported to the
        // activity by hand with request code 1.
        preview.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(MobileAds.getTestShownAdUnits().contains(app.getString(R.string.admob_inter_skin_save_btn)));
        assertTrue(saved.exists());
        assertEquals(app.getString(R.string.skin_saved_gall), ShadowToast.getTextOfLatestToast());
        BufferedImage png = ImageIO.read(saved);
        BufferedImage texture = ImageIO.read(app.getAssets().open("pop_1.png"));
        assertEquals(64, png.getWidth());
        // Compares pixel (10, 10) byte by byte: shifts 0, 8, 16 and 24 pick the blue, green, red
        // and alpha channels of the ARGB value, each allowed to differ by 2.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(texture.getRGB(10, 10) >>> shift & 0xFF, png.getRGB(10, 10) >>> shift & 0xFF, 2);
        }

        // A second save must leave the file alone: after its modified time is set to 1000, both
        // the time and the bytes are checked unchanged.
        byte[] first = Files.readAllBytes(saved.toPath());
        saved.setLastModified(1000L);
        preview.findViewById(R.id.save_gall).performClick();
        idle();
        assertEquals(1000L, saved.lastModified());
        assertArrayEquals(first, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void refusedPermissionSavesNothing() {
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        preview.findViewById(R.id.save_gall).performClick();
        // The request is answered with PERMISSION_DENIED, so neither a file nor any toast may
        // appear.
        preview.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(new File(downloads(), app.getString(R.string.app_name) + "/pop_1.png").exists());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shareOffersTheTripledPngThroughTheFileProvider() throws Exception {
        // Points external storage at the parent of Downloads, so the provider's external_files
        // root covers Download and the URI path becomes
        // /external_files/Download/temporary_file.png.
        ShadowEnvironment.setExternalStorageDirectory(downloads().getParentFile().toPath());
        grantStorage();
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        preview.findViewById(R.id.iv_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("market://details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertEquals("/external_files/Download/temporary_file.png", stream.getPath());
        // The shared file is 192 pixels wide, three times the 64-pixel texture.
        assertEquals(192, ImageIO.read(new File(downloads(), "temporary_file.png")).getWidth());
    }

    @Test
    public void minecraftMissingOpensItsStorePage() {
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        preview.findViewById(R.id.save_mc).performClick();
        assertEquals(Uri.parse("market://details?id=" + App.MC_PKG), nextStarted().getData());
    }

    @Test
    public void exportWritesACompleteSkinPackEveryTimeAndHandsItToMinecraft() throws Exception {
        // Registering a PackageInfo for App.MC_PKG makes the package manager report Minecraft as
        // installed.
        PackageInfo minecraft = new PackageInfo();
        minecraft.packageName = App.MC_PKG;
        shadowOf(app.getPackageManager()).installPackage(minecraft);
        ShadowEnvironment.setExternalStorageDirectory(downloads().getParentFile().toPath());
        grantStorage();
        PrewActivity preview = openPreview("Red Knight", "pop_1");
        String packName = app.getString(R.string.app_name) + "_pop_1";

        // Exports twice to the same path, and both passes must find every entry intact, so a
        // repeated export yields a whole pack again.
        for (int export = 0; export < 2; export++) {
            String path = preview.exportMcCreatePack();
            assertEquals(new File(downloads(), packName + ".mcpack").getPath(), path);
            Map<String, String> entries = new HashMap<>();
            try (ZipFile zip = new ZipFile(path)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    zip.getInputStream(entry).transferTo(out);
                    // ISO-8859-1 maps each byte to one char and back, so the binary PNG entry can
                    // be compared as a string with the asset's bytes.
                    entries.put(entry.getName(), out.toString(StandardCharsets.ISO_8859_1.name()));
                }
            }
            JSONObject manifest = new JSONObject(entries.get("manifest.json"));
            assertEquals(packName, manifest.getJSONObject("header").getString("name"));
            assertNotNull(UUID.fromString(manifest.getJSONObject("header").getString("uuid")));
            assertNotNull(UUID.fromString(manifest.getJSONArray("modules").getJSONObject(0).getString("uuid")));
            JSONObject skin = new JSONObject(entries.get("skins.json")).getJSONArray("skins").getJSONObject(0);
            assertEquals("pop_1.png", skin.getString("texture"));
            assertTrue(entries.get("texts/en_US.lang").contains("." + skin.getString("localization_name") + "="));
            byte[] texture = app.getAssets().open("pop_1.png").readAllBytes();
            assertEquals(new String(texture, StandardCharsets.ISO_8859_1), entries.get("pop_1.png"));
        }

        // With Minecraft installed, the button opens the pack through the import command prefixed
        // to its path, and a toast tells how to import it manually.
        preview.findViewById(R.id.save_mc).performClick();
        idle();
        Intent open = nextStarted();
        assertEquals(app.getString(R.string.sk_import_comand) + new File(downloads(), packName + ".mcpack").getPath(),
                open.getDataString());
        assertEquals(app.getString(R.string.import_manually, "pop_1"), ShadowToast.getTextOfLatestToast());
    }
}
