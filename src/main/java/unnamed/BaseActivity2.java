/*
 * Base activity that the app's screens extend. onCreate applies the stored language, registers the
 * activity with ActivityTracker, starts UpdateProvinceService and builds a Mixpanel property set
 * from the saved profile; trackEvent later sends that set with each event. The lifecycle callbacks
 * keep shared state in step: EventBus registration and the tracker's active flag follow onStart
 * and onStop, and HTTP requests for the activity are cancelled in onDestroy. The toolbar
 * controller is created by setupToolbarWithListener and is then synced and saved through
 * onPostCreate and onSaveInstanceState. Toolbar elevation, video release on pause and Up
 * navigation are chosen by instanceof checks on the concrete subclass.
 */
package unnamed;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.invite.InviteAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.services.RefreshTokenService;
import org.evriro.android.services.UpdateProvinceService;
import org.evriro.android.ui.activities.ChangeAvatarAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.activities.ProfileAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.activities.UserProfileAct;

public class BaseActivity2 extends BaseActivity {
	/**
	 * Set in onCreate; trackEvent dereferences it, so trackEvent must not be called before
	 * onCreate has run.
	 */
	protected MixpanelAPI mixpanel;
	/**
	 * Built once in onCreate from the saved profile and reused unchanged for every event, so
	 * profile changes made later are not seen until the activity is recreated.
	 */
	protected JSONObject mixpanelProperties;

	/**
	 * Null until a setupToolbar variant runs; each such call replaces it, and the lifecycle hooks
	 * skip it while it is null.
	 */
	public MaterialMenuIconToolbar toolbarController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		applyLocale();

		ActivityTracker.register(this);

		UpdateProvinceService.start(this);

		mixpanel = MixpanelAPI.getInstance(this, getString(R.string.token_mixpanel));

		// If any getter or put throws, the catch only logs the message. mixpanelProperties then
		// keeps just the keys added before the failure, and trackEvent still sends them.
		try {
			mixpanelProperties = new JSONObject();
			mixpanelProperties.put("Id", AppPrefs.getProfile().getId());
			mixpanelProperties.put("Fullname", AppPrefs.getProfile().getFullName());
			mixpanelProperties.put("Username", AppPrefs.getProfile().getUsername());
			mixpanelProperties.put("Email", AppPrefs.getProfile().getEmail());
			// Case-insensitive match: "M" or "m" gives "Male", and any other value, such as "F",
			// gives "Female".
			mixpanelProperties.put("Gender", AppPrefs.getProfile().getSex().equalsIgnoreCase("M") ? "Male" : "Female");
			mixpanelProperties.put("Phone", AppPrefs.getProfile().getPhone());
			// Profile times are multiplied by 1000L, so they are treated as seconds and passed on
			// as milliseconds; for example, 86400 becomes 86400000. The long literal keeps the
			// product in long arithmetic.
			mixpanelProperties.put("Dob", DateTimeFormatUtils.formatDateDmy(AppPrefs.getProfile().getDob() * 1000L));
			mixpanelProperties.put("Current XP", AppPrefs.getProfile().getCurrXp());
			mixpanelProperties.put("Kode Kelurahan", AppPrefs.getProfile().getCodeKelurahan());
			mixpanelProperties.put("District", AppPrefs.getProfile().getDistrict());
			mixpanelProperties.put("Current Level", AppPrefs.getProfile().getCurrLevel());
			mixpanelProperties.put("Join Date", DateTimeFormatUtils.formatDateDmy(AppPrefs.getProfile().getTimeJoin() * 1000L));
			mixpanelProperties.put("Avatar", AppPrefs.getProfile().getAvatar());
			mixpanelProperties.put("Bagian", AppPrefs.getProfile().getBagian());
			mixpanelProperties.put("Gem", AppPrefs.getProfile().getDiamond());
		} catch (Exception e) {
			Log.e("masuk", "BaseActivity onCreate() -> " + e.getMessage());

		}
	}

	protected void initViews() {

	}

	/**
	 * Returns what ComponentFactory builds for this activity; this variant also passes the
	 * application-wide component held by QlueApp.
	 */
	public MainActivityComponent createMainActivityComponent() {
		return ComponentFactory.buildMainActivityComponent(this, QlueApp.getAppComponent());
	}

	public ActivityComponent createActivityComponent() {
		return ComponentFactory.buildActivityComponent(this);
	}

	private void applyLocale() {
		// A setting value of 1 selects "id"; every other value selects "en".
		String lang = SettingHelper.getInstance().getLanguage() == 1 ? "id" : "en";
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		// Updating the base context's resources makes later resource lookups in this activity use
		// the chosen locale. Locale.setDefault also changes locale-sensitive formatting for the
		// whole process.
		getBaseContext()
		  .getResources()
		  .updateConfiguration(config, getResources().getDisplayMetrics());
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuTinter.tintMenu(this, menu);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * True for every activity outside these eight screens; only setupToolbarWithListener reads it,
	 * to decide whether the toolbar gets elevation.
	 */
	private boolean needsPadding() {
		return (!(this instanceof MainActivity)
						&& !(this instanceof ShopAct)
						&& !(this instanceof ChangeAvatarAct)
						&& !(this instanceof RankingAct)
						&& !(this instanceof KelurahanAct)
						&& !(this instanceof ProfileAct)
						&& !(this instanceof UserProfileAct)
						&& !(this instanceof InviteAct)
		);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// toolbarController exists only after a toolbar has been set up, so activities without one
		// skip the sync and the state save.
		if (toolbarController != null) {
			toolbarController.syncState(savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (toolbarController != null) {
			toolbarController.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Registering here and unregistering in onStop means @Subscribe methods such as onEvent
		// are only delivered while the activity is started.
		EventBus.registerSafely(this);
		RefreshTokenService.start(this);
		AppPrefs.resetMentionNotifCount();

		ActivityTracker.setActive(this, true);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EventBus.unregisterSafely(this);

		ActivityTracker.setActive(this, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		HttpHelper.cancelRequests(this);
	}

	@Override
	protected void onPause() {
		// Main and feed-detail screens post an empty VideoViewRef before pausing. The bus is still
		// registered at this point, because unregistering waits for onStop.
		if (isMainOrFeedDetail()) {
			EventBus.post(VideoViewRef.empty());
		}
		PauseHelper.onPause();
		super.onPause();
	}

	private boolean isMainOrFeedDetail() {
		return this instanceof MainActivity || this instanceof FeedDetailAct;
	}

	@Subscribe
	public void onEvent(IntBox event) {
		// The boxed int becomes the audio stream that the hardware volume keys control while this
		// activity is in front.
		setVolumeControlStream(event.getValue());
	}

	//region Toast
	public void showToastRes(int res) {
		String message = getString(res);
		showToast(message);
	}

	public void showToast(String message) {
		ToastHelper.show(message);
	}
	//endregion

	//region Misc
	public QlueApp getQlueApp() {
		return (QlueApp) getApplication();
	}
	//endregion

	//region Menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// These three screens get the default handling for every item, including Home.
		if (this instanceof SettingAct || this instanceof PostAct || this instanceof MapsAct) {
			result = super.onOptionsItemSelected(item);
		} else {
			switch (item.getItemId()) {
				case android.R.id.home:
					Intent upIntent = NavUtils.getParentActivityIntent(this);
					// No parent is declared for this activity, so Home simply finishes it.
					if (upIntent == null) {
						finish();
					} else if (UpNavigationHelper.shouldNavigateUp(this, upIntent)) {
						// When UpNavigationHelper says so, a new back stack of the parent chain is
						// built and started instead of returning within the current task.
						TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
					} else {
						NavUtils.navigateUpFromSameTask(this);
					}
					return true;
			}
			// super is called for every item other than Home, and its result is returned.
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
	//endregion

	//region Fragment
	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		// Public entry point so other objects can feed a result into this activity's
		// onActivityResult.
		onActivityResult(requestCode, resultCode, data);
	}

	public FragmentManager getFragmentManagerCompat() {
		return super.getSupportFragmentManager();
	}

	public FragmentManager getFragmentManagerFallback() {
		return super.getSupportFragmentManager();
	}
	//endregion

	//region Toolbar
	public void setupToolbar(Toolbar toolbar) {
		setupToolbarTitle(toolbar, null);
	}

	public void setupToolbarTitleRes(Toolbar toolbar, int titleRes) {
		String title = getString(titleRes);
		setupToolbarWithListener(toolbar, title, null);
	}

	public void setupToolbarTitle(Toolbar toolbar, String title) {
		setupToolbarWithListener(toolbar, title, null);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void setupToolbarWithListener(final Toolbar toolbar, String title, View.OnClickListener listener) {
		setSupportActionBar(toolbar);

		// A null or empty title leaves the action bar title as it was.
		if (!TextUtils.isEmpty(title)) {
			ActionBarHelper.setTitleBlue(this, title);
		}

		// A null listener keeps whatever navigation click listener the toolbar already has.
		if (listener != null) {
			toolbar.setNavigationOnClickListener(listener);
		}

		int color = ContextCompat.getColor(this, R.color.blue500);
		// Each call replaces any earlier controller. getToolbarViewId lets the controller find the
		// given toolbar by its id.
		toolbarController = new MaterialMenuIconToolbar(this, color, MaterialMenuDrawable.Stroke.THIN) {
			@Override
			public int getToolbarViewId() {
				return toolbar.getId();
			}
		};
		toolbarController.setVisible(true);

		if (ToastHelper2.isSupported()) {
			if (needsPadding()) {
				// A pixel-size resource is used as the elevation. It is applied only when
				// ToastHelper2.isSupported() is true and needsPadding does not exclude the screen.
				int elevation = getResources().getDimensionPixelSize(R.dimen.view_padding);
				ViewCompat.setElevation((View) toolbar, (float) elevation);
			}
		}
	}
	//endregion

	//region Mixpanel
	public void trackEvent(String eventName) {
		mixpanel.track(eventName, mixpanelProperties);
		// Flushing right after each track asks Mixpanel to send queued events now instead of at
		// its next batch.
		mixpanel.flush();
	}
	//endregion

}
