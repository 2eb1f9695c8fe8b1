/*
 * Main menu screen that loads a banner ad and an interstitial when created, then sends each button
 * to another screen or to a store page. The photo button starts PickerScreen for a result, and
 * onActivityResult passes the first returned path to Photo_Paste_Screen as the data URI. The
 * remaining buttons open PhotoGridScreen or fire VIEW intents with market: URIs, and a toast
 * appears when no app can take them. After most navigations showInterstitial is called, and it
 * shows the ad only once loading has finished.
 */
package com.prironex.menharistyle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.prironex.gallery.PickerScreen;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.imagelist.PhotoGridScreen;
import com.prironex.menharistyle.topadds.ScreenTopAdds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menu_Screen extends Activity {

	/**
	 * Links the picker launch in onAddPhoto to its branch in onActivityResult. The field is a
	 * final int set to a constant, which lets it serve as a case label in the switch.
	 */
	private final int pickRequestCode = 1002;
	/**
	 * Created and loaded in onCreate and read by showInterstitial. Every handler that shows the ad
	 * therefore depends on onCreate having run first.
	 */
	private AdManager interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, because the framework
		// rejects feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.screen_main);

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new AdManager(this);
		interstitialAd.load();
	}

	/**
	 * Starts the picker and expects a "pathlist" string array back under pickRequestCode.
	 */
	public void onAddPhoto(View view) {
		startActivityForResult(new Intent(this, PickerScreen.class),
				pickRequestCode);
		// Called right after the picker starts, so a loaded ad appears over the new screen; if it
		// is not loaded yet, nothing is shown.
		showInterstitial();
	}

	public void onRate(View view) {
		try {
			// The market: scheme needs a store app on the device. When none is installed,
			// startActivity throws and the catch below shows a toast instead of crashing.
			startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse("market://details?id=" + getPackageName())));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void more(View v) {
		try {
			startActivity(new Intent("android.intent.action.VIEW", Uri
					.parse("market://search?q=pub:ExampleStudio")));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void onShowPhoto(View view) {
		// The gallery screen is started without a result, so nothing comes back to
		// onActivityResult from it.
		startActivity(new Intent(this, PhotoGridScreen.class));
		showInterstitial();
		// Must follow startActivity directly for the push-down animation to apply to this
		// transition.
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case pickRequestCode:
			// A cancelled pick or a null Intent skips the editor entirely. Only entry 0 of the
			// array is used, so picking three photos opens the editor on the first one.
			if (resultCode == RESULT_OK && data != null) {
				String[] pathList = data.getStringArrayExtra("pathlist");
				Intent intent = new Intent(this, Photo_Paste_Screen.class);
				intent.setData(Uri.parse(pathList[0]));
				startActivity(intent);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);				
			}
			break;

		default:
			break;
		}
		// Passed on to the superclass for every request code, including unmatched ones that fall
		// through default.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed() {
		// Back opens ScreenTopAdds and finishes this activity, so the menu is removed from the
		// back stack instead of simply closing.
		startActivity(new Intent(Menu_Screen.this, ScreenTopAdds.class));
		finish();
		showInterstitial();
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	 /**
	  * This handler and the ones below repeat one pattern: open a single fixed store listing, and
	  * show the same toast if no app handles the intent.
	  */
	 public void addFour(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.pencilsketchartultimate")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}

	
		public void focus(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.steamywindowseffects")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}


		public void addTwo(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.stylishnamemakerposter")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}


		public void addOne(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.photobackgrounderaser")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}	
                          		
		public void pcpe(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.mountainphotoframes")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}
	
		
		public void color(View view) {
			try {		
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplestudio.colorsplashphotoeffect")));			
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}		
		}
	
	/**
	 * Skips silently while the ad is still loading, so calling it early is harmless.
	 */
	private void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

}
