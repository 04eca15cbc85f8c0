/*
 * Writes a skin bitmap out as a PNG in two ways. saveToGallery stores it in an app-named folder
 * under public Downloads and asks the media scanner to index it. shareSkin enlarges it threefold,
 * writes one fixed temporary file there, and offers it with a store link through a system chooser
 * using a FileProvider URI. Both methods are static and share no state.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SkinUtils {

    public static boolean saveToGallery(Context context, Bitmap skin, String name) {
        try {
            String appName = context.getResources().getString(R.string.app_name);
            String fileName = name + ".png";
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + appName + "/");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            File skinFile = new File(mediaStorageDir, fileName);
            // An existing file with the same name counts as success and is not rewritten, so a
            // changed bitmap saved under an old name keeps the older image.
            if (skinFile.exists()){
                return true;
            }
            FileOutputStream fos = new FileOutputStream(skinFile);
            skin.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.close();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(skinFile)));
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A failure to open or close the stream is logged and reported only through this false
        // result.
        return false;
    }

    public static void shareSkin(Context context, Bitmap bitmap) {
        try {
            // Scales by 3 with filtering off so pixel edges stay sharp; for example, a 64x32 skin
            // becomes 192x96.
            Bitmap bmpSkin = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3,
                    bitmap.getHeight() * 3, false);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bmpSkin.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            String f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + "temporary_file.png";
            File fTemp = new File(f);
            try {
                // The same file name is used every time, so each share overwrites the last. A
                // write error is logged and ends in the error toast below, with nothing shared.
                fTemp.createNewFile();
                FileOutputStream fo = new FileOutputStream(fTemp);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            // The authority is the package name plus ".provider". If it doesn't match a provider
            // the app declares, getUriForFile throws and the error toast is shown.
            Uri fileLink = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", fTemp);
            String share = "market://details?id=" + context.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileLink);
            shareIntent.putExtra(Intent.EXTRA_TEXT, share);

            Intent chooser = Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name));
            // Read permission is granted on the chooser so the receiving app can open the content
            // URI.
            chooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(chooser);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_share_skin, Toast.LENGTH_SHORT).show();
        }
    }
}
