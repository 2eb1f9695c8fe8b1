/*
 * Shows one image file full screen and lets the user share or delete it. The path arrives in the
 * "image_path" extra sent by PhotoGridScreen.openPhoto. It is decoded with BitmapDecoder and set
 * on a TouchImageView, and if the extra is missing or decoding returns null the screen closes at
 * once. Sharing sends the file as a FileProvider content URI. Deleting goes through a confirm
 * dialog whose buttons are handled by DeletePhotoListener and CancelDialogListener. An
 * interstitial is loaded on creation and shown on back if ready.
 */
package com.prironex.menharistyle.imagelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.AdManager;
import com.prironex.menharistyle.utility.BitmapDecoder;

import java.io.File;

public class SinglePhotoViewerScreen extends Activity {

    String imagePath;
    private TouchImageView photoView;
    private AdManager interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_photo_viewer_screen);

        interstitialAd = new AdManager(SinglePhotoViewerScreen.this);
        interstitialAd.load();

        photoView = (TouchImageView) findViewById(R.id.img);
        imagePath = getIntent().getStringExtra("image_path");

        if (imagePath != null) {
            Bitmap img = BitmapDecoder.decodeFile(imagePath);
            if (img != null)
                photoView.setImageBitmap(img);
            else finish();
        } else finish();

    }

    // Shows the ad if one has finished loading
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * imagePath is non-null here whenever the screen stayed open, since onCreate finishes the
     * activity otherwise.
     */
    public void onshare(View view) {
        sharePhoto(imagePath);
    }

    public void ondelete(View view) {
        showDeleteDialog();
    }


    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure, You want to Delete?");
        builder.setPositiveButton("Yes", new DeletePhotoListener(this));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        AlertDialog alertDialog = builder.create();
        // The back key can dismiss the dialog without running either button listener.
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    public void onBack(View view) {
        onBackPressed();
    }


    private void sharePhoto(String photoPath) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The text joins two string resources with a store link built from the package name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.textdata) + " " + getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + getPackageName());
        // A content URI is sent instead of a file path; the authority, package name plus
        // ".fileprovider", must match a provider declared for this app.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath)));
        // Lets the app chosen from the chooser read the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A failure to start the chooser is told in a toast.
        try {
            // Any exception from starting the chooser, such as when no app can receive it, is
            // caught here.
            startActivity(Intent.createChooser(sharingIntent, "Share photo"));
        } catch (Exception e) {
            Toast.makeText(this, "Unable to share the photo.", Toast.LENGTH_LONG).show();
        }

    }

}
