/*
 * Preview screen for a saved photo whose path arrives in the "savedpath" extra. It finishes at
 * once when the path is missing or cannot be decoded. Otherwise it shows the image and a toast,
 * and sharing sends the same file through a chooser as a file-provider content URI. The
 * interstitial loaded in onCreate is shown after back.
 */
package com.prironex.menharistyle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.utility.BitmapDecoder;

import java.io.File;

public class ScreenSharePhoto extends Activity {

	private ImageView photoView;
	private AdManager interstitialAd;
	/**
	 * Read once in onCreate and reused later by onshare.
	 */
	private String savedPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.screen_share_photo);
		interstitialAd = new AdManager(this);
		interstitialAd.load();
		
		photoView = (ImageView) findViewById(R.id.img);
		
		savedPath = getIntent().getStringExtra("savedpath");
		
		if (null != savedPath) {
			// A path that exists as an extra but fails to decode also ends the screen.
			Bitmap bmp = BitmapDecoder.decodeFile(savedPath);
			if (null != bmp) {
				photoView.setImageBitmap(bmp);				
				Toast.makeText(this,"Photo saved to gallery.",Toast.LENGTH_LONG).show();
			} else {
				finish();
			}
		} else {
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity; the ad and the exit animation follow.
		super.onBackPressed();
		showInterstitial();
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void onshare(View view) {
		sharePhoto(savedPath);
	}
	
	public void onBack(View view) {
		onBackPressed();
	}
	
	private void sharePhoto(String path) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The generic image type lets any image-capable app appear in the chooser.
		sharingIntent.setType("image/*");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.textdata)+" "+getString(R.string.app_name)+" https://play.google.com/store/apps/details?id="+ getPackageName());
		// Uses the same authority as the editor's share, so both rely on one provider declaration.
		sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
		// Without this flag the chosen app could not read the content URI.
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// A failure to start the chooser is told in a toast.
		try {
			startActivity(Intent.createChooser(sharingIntent, "Share photo"));
		} catch (Exception e) {
			Toast.makeText(this, "Unable to share the photo.", Toast.LENGTH_LONG).show();
		}
	}
}
