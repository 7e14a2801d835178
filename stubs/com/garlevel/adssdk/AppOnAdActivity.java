/*
 * Stand-in for the ad SDK's base activity (com.garlevel.adssdk.AppOnAdActivity) and its game-service sign-in,
 * which are not served: ads never load, and sign-in succeeds at once, locally, with no account.
 */
package com.garlevel.adssdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.garlevel.billing.AppOnBillingActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class AppOnAdActivity extends AppOnBillingActivity {

	public static final Ads apponAds = new Ads();

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private boolean signedIn = false;

	public static class Ads {
		private Context context;

		/** True when the device has a connected network. */
		public boolean isOnline() {
			if (context == null) {
				return false;
			}
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
			return info != null && info.isConnected();
		}

		public void loadAd(int placement) {
		}

		public void openApponGiftBox() {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apponAds.context = getApplicationContext();
	}

	/** May be called from any thread; the toast shows on the main thread. */
	public void showToast(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppOnAdActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
