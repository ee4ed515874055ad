/*
 * Runs the main screen: it binds the layout, loads a banner, and when the network checker reports
 * access it sends one request for an ad list to adUrl. It wires each site button, the search field
 * and the downloads button to helper listener classes given this activity. Fields are public, and
 * static accessors at the end let those helpers read and change shared state such as the timer,
 * counter, handler, interstitial and adShown flag. The back key opens Onbackadds while either
 * AdRegistry list has entries, and granted permission results start the interstitial flow in
 * initAds.
 */
package com.obrilia.allvideodownloader;

import app.util.Helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrilia.allvideodownloader.allads.Onbackadds;
import com.obrilia.allvideodownloader.saiadds.DownloadService;

import d.a.b.a.e_2;
import d.a.b.a.j;
import d.a.b.q;
import d.d.b.a.e.a.Xa;
import d.d.b.a.e.a.jb;
import d.d.b.a.e.a.ob;
import app.browser.actions.AdAvailabilityChecker;
import app.browser.actions.StoragePermissionListener;
import app.browser.actions.MainNavigator;
import app.zendanex.AdsTableManager;
import app.zendanex.AdItem;
import app.zendanex.AdDatabaseHelper;
import app.adlisteners.AdRegistry;
import app.browser.actions.MainTimerTask;
import app.browser.actions.MainStringCallback;
import app.browser.actions.MainEmptyListener;
import app.browser.actions.ExitConfirmListener;
import app.browser.actions.DialogCancelListener;
import app.browser.actions.MainEmptyAction;
import app.browser.actions.InstallAdLoadedListener;
import app.browser.actions.ContentAdLoadedListener;
import app.browser.actions.MainDelayedCheckTask;
import app.browser.actions.MainEmptyAdListener;
import app.browser.actions.StoragePermissionClickListener;
import app.browser.actions.SearchEditorActionListener;
import app.browser.actions.MainSevenClickListener;
import app.browser.actions.MainEightClickListener;
import app.browser.actions.MainBrowseClickListener;
import app.browser.actions.MainTwoClickListener;
import app.browser.actions.MainThreeClickListener;
import app.browser.actions.MainFourClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends  Activity {

	/**
	 * Set only in onCreate when the network check passes; otherwise it stays null.
	 */
	public q requestQueue;
	public AdView adView;
	/**
	 * Created empty in onCreate; startDownloadService and filterInstalledDownloads read it.
	 */
	public ArrayList<AdItem> downloadList;

	/**
	 * The request that onCreate sends goes to this address, with results passed to
	 * MainStringCallback or MainEmptyListener.
	 */
	public static String adUrl = "https://adserver.example/ourads.php?id=com.obrilia.allvideodownloader";
	public InterstitialAd interstitialAd;
	public AdLoader adLoader;
	public VideoOptions videoOptions;
	public AdLoader.Builder nativeAdLoader;
	public NativeAdOptions nativeAdOptions;
	/**
	 * Holds the same list object as downloadList after filterInstalledDownloads, not a separate
	 * list.
	 */
	public ArrayList<AdItem> filteredDownloads;
	public ArrayList<AdItem> pendingList;
	/**
	 * Its loadAds result becomes pendingList in loadPendingAds.
	 */
	public AdsTableManager installedAppsLoader;
    public TextView tt;
    public ImageView facebook,instagram,vimeo,dailymotion,reloadd,whatsapp,tiktokk;


	public FrameLayout adContainer;
	public Button downloads;

	public LinearLayout adContainerLayout;
	public Timer timer;
	/**
	 * Reset to 0 by initAds. getCounter and incrementCounter read and advance it.
	 */
	public int counter = 0;
	/**
	 * Picks the branch in initAds; every value from "2" to "9" sets up the interstitial the same
	 * way.
	 */
	public String adType = "2";
	public String menuChoice;

	public AdAvailabilityChecker networkChecker;
	public String ns = null;
	public ProgressDialog progressDialog = null;
	public Handler handler = null;
	public boolean adShown=false;
	public String extraText=null;

	/**
	 * Shows a progress dialog that cannot be cancelled, starts a one-second timer task and loads
	 * an interstitial whose events go to MainNavigator. Callers reach it through startAds or a
	 * granted permission result.
	 */
	public final void initAds() {
		interstitialAd = new InterstitialAd(MainActivity.this);

		progressDialog = ProgressDialog.show(MainActivity.this, null,
				"please wait...", false, false);
		timer = new Timer();
		counter = 0;
		// The handler is made before the task is scheduled with zero delay, so it already exists
		// when the first run fires.
		handler = new Handler();
		// First run at once, then every 1000 ms, until something cancels the timer; getTimer and
		// setTimer expose it.
		timer.schedule(new MainTimerTask(this), 0, 1000);
		MobileAds.initialize(MainActivity.this, getString(R.string.AdmobAppID));

		// If adType held a value outside "2" to "9", the instance made at the top would stay
		// without a unit id or a load request.
		switch (adType) {
			case "2":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "3":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "4":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "5":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "6":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "7":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "8":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
			case "9":
				interstitialAd = new InterstitialAd(MainActivity.this);
				interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
				interstitialAd.loadAd(new AdRequest.Builder().build());
				break;
		}
		// The listener goes on whichever instance the switch left in the field, after its load has
		// begun.
		interstitialAd.setAdListener(new MainNavigator(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Gives the field a value before any listener or accessor reaches it, ahead of initAds.
		interstitialAd = new InterstitialAd(MainActivity.this);
		adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		LinearLayout visible = (LinearLayout) findViewById(R.id.visibleuser);
		LinearLayout rfr = (LinearLayout) findViewById(R.id.usersrerer);
		WebView webview = (WebView) findViewById(R.id.webviewfirst);
		LinearLayout par = (LinearLayout) findViewById(R.id.parentt);
		tt=(TextView)findViewById(R.id.searchtext);
		facebook=(ImageView)findViewById(R.id.facebook);
		instagram=(ImageView)findViewById(R.id.instagram);
		vimeo=(ImageView)findViewById(R.id.vimeo);
		dailymotion=(ImageView)findViewById(R.id.dailymotion);
		reloadd=(ImageView)findViewById(R.id.reloadd);
		whatsapp=(ImageView)findViewById(R.id.whatsapp);
		tiktokk=(ImageView)findViewById(R.id.tiktoksaver);
		downloads=(Button)findViewById(R.id.downloads);
		Button addmore=(Button)findViewById(R.id.addmore);
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.adiddd) ;
		adContainerLayout=(LinearLayout)findViewById(R.id.adviewe);
		adView=(AdView)findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		downloadList = new ArrayList<>();
		new ArrayList<>();
		new AdDatabaseHelper(this);
		installedAppsLoader = new AdsTableManager();
		networkChecker = new AdAvailabilityChecker(this);
		// With no network access, no queue is built and requestQueue stays null.
		if (networkChecker.isAvailable()) {
			j adsRequest = new j(0, MainActivity.adUrl, new MainStringCallback(this), new MainEmptyListener(this));
			int sdkVersion = Build.VERSION.SDK_INT;
			d.a.b.a.b_2 network = new d.a.b.a.b_2(new d.a.b.a.h_2());
			// Cache files for the queue go in a "volley" folder under the app's cache directory.
			File cacheDir = new File(getCacheDir(), "volley");
			q queue = new q(new e_2(cacheDir), network);
			// stop any running dispatchers, then start fresh cache and network dispatchers
			d.a.b.d_2 cacheDispatcher = queue.i;
			// The queue's i field holds a single dispatcher; its b() is called before a new one
			// replaces it.
			if (cacheDispatcher != null) {
				cacheDispatcher.b();
			}
			// Each old entry in the h array is flagged through its e field and interrupted before
			// the slot is refilled.
			for (d.a.b.k dispatcher : queue.h) {
				if (dispatcher != null) {
					dispatcher.e = true;
					dispatcher.interrupt();
				}
			}
			queue.i = new d.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
			queue.i.start();
			// One new dispatcher per slot, so the count matches the array length the queue was
			// built with.
			for (int index = 0; index < queue.h.length; index++) {
				d.a.b.k dispatcher = new d.a.b.k(queue.d, queue.f, queue.e, queue.g);
				queue.h[index] = dispatcher;
				dispatcher.start();
			}
			requestQueue = queue;
			// The ad list request is queued only after the dispatchers are running.
			requestQueue.a(adsRequest);
		}
		// MainDelayedCheckTask runs once, 500 ms after setup, on the main thread's looper.
		new Handler().postDelayed(new MainDelayedCheckTask(this), 500);
		downloads.setOnClickListener(new StoragePermissionClickListener(this));
		tt.setOnEditorActionListener(new SearchEditorActionListener(this));
		// An "opendailo" extra makes the screen open with an exit confirmation; Yes goes to
		// ExitConfirmListener and No to DialogCancelListener.
		extraText = getIntent().getStringExtra("opendailo");
		if (extraText != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Are you sure, want to exit?");
			ExitConfirmListener confirmListener = new ExitConfirmListener(this);
			builder.setPositiveButton("Yes", confirmListener);
			DialogCancelListener cancelListener = new DialogCancelListener(this);
			builder.setNegativeButton("No", cancelListener);
			builder.create();
			builder.show();
			// Cleared after the dialog is shown, so the field no longer holds the extra.
			extraText = null;
		}
		whatsapp.setOnClickListener(new MainSevenClickListener(this));
		tiktokk.setOnClickListener(new MainEightClickListener(this));
		reloadd.setOnClickListener(new MainBrowseClickListener(this));
		facebook.setOnClickListener(new MainTwoClickListener(this));
		instagram.setOnClickListener(new MainThreeClickListener(this));
		vimeo.setOnClickListener(new MainFourClickListener(this));
		dailymotion.setOnClickListener(new StoragePermissionListener(this));
		adContainerLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public void onBackPressed() {
		// secondaryAds is checked first and sends "string" as "1"; primaryAds is only checked when
		// secondaryAds is empty and sends "0".
		if (AdRegistry.secondaryAds.size() != 0) {
			Intent intent = new Intent(MainActivity.this, Onbackadds.class);
			intent.putExtra("heelloo", "heelloo");
			intent.putExtra("activity", "0");
			intent.putExtra("string", "1");
			startActivity(intent);
			overridePendingTransition(0, 0);
		} else {
			if (AdRegistry.primaryAds.size() != 0) {
				Intent intent = new Intent(MainActivity.this, Onbackadds.class);
				intent.putExtra("heelloo", "heelloo");
				intent.putExtra("activity", "0");
				intent.putExtra("string", "0");
				startActivity(intent);
				overridePendingTransition(0, 0);
			} else {
				// With both lists empty, the activity finishes and the home screen is brought up
				// in its place.
				finish();
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startMain);
				finish();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Request codes 141 to 147 each start initAds when the first result is granted; any other
		// code, or a denial, does nothing.
		switch (requestCode) {
			// Only this code catches an exception from initAds; the other codes let it propagate.
			case 144: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					try {
						initAds();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 141: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}
			case 142: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}

			case 143: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}
			case 145: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}
			case 146: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}
			case 147: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					initAds();
				}
				return;
			}
		}
	}



	/**
	 * Registers every asset view with the install ad view, fills it from the ad and binds the ad
	 * last, once all views are set. A failed read of body or call to action gives null text
	 * instead of stopping.
	 */
	public final void populateInstallAdView(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {

		VideoController videoController = nativeAppInstallAd.getVideoController();

		videoController.setVideoLifecycleCallbacks(new MainEmptyAction(this));

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
		adView.setStoreView(adView.findViewById(R.id.appinstall_store));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		TextView bodyView = (TextView) adView.getBodyView();
		// Body and call to action are read through the jb type's a_5 field; a RemoteException
		// there is logged and the text becomes null.
		jb installAd = (jb) nativeAppInstallAd;
		String body;
		try {
			body = installAd.a_5.u();
		} catch (RemoteException e) {
			Helpers.logAdError("", e);
			body = null;
		}
		bodyView.setText(body);
		Button callToActionView = (Button) adView.getCallToActionView();
		String callToAction = null;
		try {
			callToAction = installAd.a_5.t();
		} catch (RemoteException e) {
			Helpers.logAdError("", e);
		}
		callToActionView.setText(callToAction);

		((ImageView) adView.getIconView())
				.setImageDrawable(installAd.c.b);

		MediaView mediaView = (MediaView) adView
				.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView
				.findViewById(R.id.appinstall_image);


		// Video content shows the MediaView and hides the image; otherwise the image view shows
		// the first image in the list, and an empty list leaves it blank.
		if (videoController.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			List<NativeAd.Image> images = installAd.b;
			if (images.size() > 0) {
				mainImageView.setImageDrawable(((Xa)images
						.get(0)).b);
			}
		}


		// Missing price, store or rating hides its view with INVISIBLE, which keeps its space in
		// the layout.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd
					.getPrice());
		}

		if (nativeAppInstallAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAppInstallAd
					.getStore());
		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd
					.getStarRating()
					.floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Fills a content ad view in the same way as the install ad: registers assets, reads text,
	 * sets the first image and logo, then binds the ad. A failed read of body, call to action or
	 * advertiser gives null text.
	 */
	public final void populateContentAdView(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {


		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));
		adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		TextView bodyView = (TextView) adView.getBodyView();
		ob contentAd = (ob) nativeContentAd;
		String body;
		try {
			body = contentAd.a_5.u();
		} catch (RemoteException e) {
			Helpers.logAdError("", e);
			body = null;
		}
		bodyView.setText(body);
		TextView callToActionView = (TextView) adView.getCallToActionView();
		String callToAction;
		try {
			callToAction = contentAd.a_5.t();
		} catch (RemoteException e) {
			Helpers.logAdError("", e);
			callToAction = null;
		}
		callToActionView.setText(callToAction);
		TextView advertiserView = (TextView) adView.getAdvertiserView();
		String advertiser = null;
		try {
			// On a RemoteException the advertiser stays null and the view shows no text.
			advertiser = contentAd.a_5.B();
		} catch (RemoteException e) {
			Helpers.logAdError("", e);
		}
		advertiserView.setText(advertiser);

		List<NativeAd.Image> images = contentAd.b;
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(((Xa) images
					.get(0)).b);
		}


		Xa logoImage = contentAd.c;
		// A null logo leaves an empty but space-holding logo view.
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.b);
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeContentAd);
	}
	/**
	 * Builds a native ad loader for install ads, content ads or both, with video starting muted,
	 * and starts one load. When both flags are false it returns before building, so the loader and
	 * option fields keep earlier values.
	 */
	public final void requestNativeAds(boolean myVideo,boolean vimeoVideo) {
		if (!myVideo && !vimeoVideo)
			return;
		nativeAdLoader = new AdLoader.Builder(this,getResources().getString(R.string.AdmobNative));

		if (myVideo) {

			nativeAdLoader.forAppInstallAd(new InstallAdLoadedListener(this));
		}

		if (vimeoVideo) {

			nativeAdLoader.forContentAd(new ContentAdLoadedListener(this));
		}

		VideoOptions.Builder videoOptionBuilder = new VideoOptions.Builder();
		videoOptionBuilder.setStartMuted(true);
		videoOptions = videoOptionBuilder.build();

		NativeAdOptions.Builder
				adOptionsBuilder =
				new NativeAdOptions.Builder();

		adOptionsBuilder.setVideoOptions(videoOptions);
		nativeAdOptions = adOptionsBuilder.build();
		nativeAdLoader.withNativeAdOptions(nativeAdOptions);
		nativeAdLoader.withAdListener(new MainEmptyAdListener(this));

		adLoader = nativeAdLoader.build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * With an empty list no service is started; otherwise the whole list goes in the "image_urls"
	 * extra.
	 */
	public static void startDownloadService(final MainActivity mainActivity) {
		if (mainActivity.downloadList.size() != 0) {
			Intent intent = new Intent(mainActivity, DownloadService.class);
			intent.putExtra("image_urls", mainActivity.downloadList);
			mainActivity.startService(intent);
		}
	}

	// keeps only the download ads whose apps are not installed yet
	public static void filterInstalledDownloads(final MainActivity mainActivity) {
		// Removals below also shrink downloadList, since both fields now point to one list.
		mainActivity.filteredDownloads = mainActivity.downloadList;
		if (mainActivity.filteredDownloads.size() != 0) {
			PackageManager pm = mainActivity.getPackageManager();
			List<ApplicationInfo> packlist = pm.getInstalledApplications(PackageManager.GET_META_DATA);
			for (int i = 0; i < packlist.size(); i++) {
				for (int j = 0; j < mainActivity.filteredDownloads.size(); j++) {
					if (packlist.get(i).packageName.equals(mainActivity.filteredDownloads.get(j).packageUrl)) {
						// The j-- steps back so the entry moved into slot j is checked next: for
						// [A, B, C] with B installed, B is removed at j=1, j returns to 1 and C is
						// checked.
						mainActivity.filteredDownloads.remove(j--);
					}
				}
			}
		}
		// The registry gets the filtered list, which onBackPressed tests for entries.
		AdRegistry.primaryAds = mainActivity.filteredDownloads;
		Log.i("dataaa", "" + AdRegistry.primaryAds);
	}

	// keeps only the stored ads whose apps are not installed yet
	public static void loadPendingAds(final MainActivity mainActivity) {
		// Uses the same remove-and-step-back loop as filterInstalledDownloads, on the list loadAds
		// returns.
		mainActivity.pendingList = mainActivity.installedAppsLoader.loadAds(mainActivity);

		if (mainActivity.pendingList.size() != 0) {
			PackageManager pm = mainActivity.getPackageManager();
			List<ApplicationInfo> packlist = pm.getInstalledApplications(PackageManager.GET_META_DATA);
			for (int i = 0; i < packlist.size(); i++) {
				for (int j = 0; j < mainActivity.pendingList.size(); j++) {
					if (packlist.get(i).packageName.equals(mainActivity.pendingList.get(j).packageUrl)) {
						mainActivity.pendingList.remove(j--);
					}
				}
			}
		}
		// onBackPressed checks this list before primaryAds.
		AdRegistry.secondaryAds = mainActivity.pendingList;
	}

	/**
	 * Checks the search text for "facebook", then "instagram", then "vimeo", and the first match
	 * picks the "browse" extra. For example "vimeo facebook" sends "fb". The match is
	 * case-sensitive, so "Facebook" takes the last branch and is passed raw as the "other" extra.
	 */
	public static void openBrowser(final MainActivity mainActivity) {



		if (mainActivity.tt.getText().toString().contains("facebook")){
			Intent in = new Intent(mainActivity, Browssingactivitt.class);
			in.putExtra("browse", "fb");
			mainActivity.startActivity(in);

		}else if (mainActivity.tt.getText().toString().contains("instagram")){
			Intent in = new Intent(mainActivity, Browssingactivitt.class);
			in.putExtra("browse", "in");
			mainActivity.startActivity(in);
		}else if (mainActivity.tt.getText().toString().contains("vimeo")){
			Intent in = new Intent(mainActivity, Browssingactivitt.class);
			in.putExtra("browse", "vi");
			mainActivity.startActivity(in);

		}else {
			Intent in = new Intent(mainActivity, Browssingactivitt.class);
			in.putExtra("other", mainActivity.tt.getText().toString());
			mainActivity.startActivity(in);
		}


	}


	public static void startAds(MainActivity mainActivity) {
		mainActivity.initAds();
	}

	/**
	 * Stores the flag and returns it, so a caller can set and test it in one expression.
	 */
	public static boolean setAdShown(MainActivity mainActivity,boolean adPosted) {
		mainActivity.adShown = adPosted;
		return adPosted;
	}

	public static void populateInstallAd(MainActivity mainActivity, NativeAppInstallAd unifiedNativeAd, NativeAppInstallAdView adView) {
		mainActivity.populateInstallAdView(unifiedNativeAd, adView);
	}

	public static void populateContentAd(MainActivity mainActivity, NativeContentAd unifiedNativeAd, NativeContentAdView adView) {
		mainActivity.populateContentAdView(unifiedNativeAd, adView);
	}

	public static void loadNativeAds(MainActivity mainActivity, boolean myVideo, boolean vimeoVideo) {
		mainActivity.requestNativeAds(myVideo,vimeoVideo);
	}

	/**
	 * Returns the static list Browssingactivitt holds.
	 */
	public static ArrayList<String> getDownloadingUrls() {
		return Browssingactivitt.downloadingUrls;
	}

	public static boolean isAdShown(MainActivity mainActivity) {
		return mainActivity.adShown;
	}

	public static Timer setTimer(MainActivity mainActivity,Timer t2) {
		mainActivity.timer = t2;
		return t2;
	}

	public static Timer getTimer(MainActivity mainActivity) {
		return mainActivity.timer;
	}

	public static int getCounter(MainActivity mainActivity) {
		return mainActivity.counter;
	}

	/**
	 * Post-increment returns the old value: with the counter at 3 it returns 3 and leaves 4.
	 */
	public static int incrementCounter(MainActivity mainActivity) {
		return mainActivity.counter++;
	}

	public static InterstitialAd getInterstitialAd(MainActivity mainActivity) {
		return mainActivity.interstitialAd;
	}

	public static Handler getHandler(MainActivity mainActivity) {
		return mainActivity.handler;
	}
}
