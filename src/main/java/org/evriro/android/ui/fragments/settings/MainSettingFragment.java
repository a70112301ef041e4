/*
 * Shows the top-level settings screen as a list of eleven text rows and turns a tap into an action
 * chosen by row position. newInstance stores the neighborhood API and the current user in static
 * fields that leaveNeighborhood reads later, so the most recent call sets them for every instance.
 * onActivityCreated builds the labels and the adapter. onItemClick dispatches to sub-fragments,
 * activities or dialogs. The leave and logout paths reset stored state before starting a fresh
 * activity task, and the static callbacks at the end take the fragment instance and forward to its
 * private dialog handlers.
 */
package org.evriro.android.ui.fragments.settings;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.gms.GMSHelper;
import org.evriro.android.ui.activities.HelpAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.dialog.InfoDialog;
import org.evriro.android.ui.dialog.UpdateDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.ToastHelper;
import unnamed.Logger;
import android.support.v4.content.ContextCompat;
import unnamed.BaseListAdapter;
import unnamed.PushRegistrar;
import unnamed.KelurahanApi;
import unnamed.LocationWidget;
import unnamed.CacheManager;
import unnamed.EventHandler;
import unnamed.Community;
import unnamed.HttpHelper;
import unnamed.DialogClickListeners;
import unnamed.DialogShowListeners;
import unnamed.ToastHelper2;
import unnamed.FontProvider;
import unnamed.ActionBarHelper;
import unnamed.ChatHelper;
import unnamed.CacheHelper;
import unnamed.AppPrefs;
import unnamed.SettingHelper;
import unnamed.TutorialHelper;

public class MainSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	private SettingAdapter adapter;

	private static KelurahanApi neighborhoodApi;
	private static Community currentUser;

	public static MainSettingFragment newInstance(KelurahanApi neighborhoodApi, Community currentUser) {
		MainSettingFragment.neighborhoodApi = neighborhoodApi;
		MainSettingFragment.currentUser     = currentUser;
		return new MainSettingFragment();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = createListView();
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ActionBarHelper.setTitleBlue(getHostActivity(), R.string.settings);
		mSetting = SettingHelper.getInstance();
		// The literal is kept only when the package lookup throws; otherwise the installed
		// versionName replaces it and is shown in the About row.
		String version = "3.5.3";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(Log.ERROR, e.toString());
		}

		// The index here is the switch case in onItemClick: 0 is leave, 9 is logout, 10 is the feed
		// sorting. Inserting or moving an entry shifts every action below it. The year comes from
		// the device clock each time the list is built.
		String[] options = {
				getString(R.string.change_neighborhood),
				"Posting",
				getString(R.string.notification),
				getString(R.string.blocked_user),
				getString(R.string.language),
				getString(R.string.check_for_update),
				"Legal",
				(new SimpleDateFormat("yyyy")).format(new Date()) + " ©" + " Civio v." + version,
				getString(R.string.help),
				"Logout",
				getString(R.string.feed_sorting)
		};

		adapter = new SettingAdapter(context);
		adapter.setItems(Arrays.asList(options));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions follow the order of the options array built in onActivityCreated; any position
		// outside 0 to 10 falls to default and does nothing.
		switch (position) {
			case 0:
				showLeaveDialog();
				break;

			case 1:
				openFragment(ImageSettingFragment.newInstance());
				break;

			case 2:
				openFragment(NotificationSettingFragment.newInstance());
				break;

			case 3:
				openFragment(BlockedUserFragment.newInstance());
				break;

			case 4:
				openSettings();
				break;

			case 5:
				// The loading dialog stays up until the listener fires. dismissAllowingStateLoss
				// lets it close even if the fragment's state was saved while waiting, where a
				// plain dismiss would throw.
				final LoadingDialog loadingDialog = LoadingDialog.newInstance("Checking...").display(getFragmentManagerCompat());
				new PushRegistrar(context).registerWithListener(null, new EventHandler<Boolean>() {
					@Override
					public void onEvent(Boolean response) {
						loadingDialog.dismissAllowingStateLoss();

						// A null response means the check failed and shows a connection error; any
						// Boolean value is passed on to the update prompt.
						if (response != null)
							UpdateDialog.showUpdatePrompt(getFragmentManager(), response);
						else
							ToastHelper2.show(context, R.string.error_connection);
					}
				});
				break;

			case 6:
				openFragment(LegalSettingFragment.newInstance());
				break;

			case 7:
				InfoDialog.showDialog(getFragmentManager(), "InfoDialog.IsAbout");
				break;

			case 8:
				openHelp();
				break;

			case 9:
				logout();
				break;

			case 10:
				openFragment(new FeedSortingSettingFragment());
				break;

			default:
				break;
		}
	}

	/**
	 * Renders each label as a plain text row, hiding the switch in the shared row layout because
	 * these rows open screens instead of toggling a value.
	 */
	class SettingAdapter extends BaseListAdapter<String> {

		public SettingAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SettingViewHolder holder;

			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
				holder = new SettingViewHolder(convertView);
			} else {
				// Reused rows get their holder back from the view's tag, so the layout is inflated
				// only once for each recycled row view.
				holder = (SettingViewHolder) convertView.getTag();
			}
			holder.mSwitch.setVisibility(View.GONE);
			holder.txtTitle.setText(items.get(position));
			holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
			return convertView;
		}
	}


	// region @@@ LEAVE NEIGHBORHOOD @@@

	/**
	 * When leave clicked then show the leave dialog.
	 * Dialog will dismiss when clicks cancel
	 */
	private void showLeaveDialog() {
		// Cancel has no listener and only closes the dialog, and setCancelable lets Back close it
		// too; the leave button gets a listener built from this fragment.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(R.string.leaving_neighborhood)
				.setMessage(R.string.leave_neighborhood_confirm)
				.setPositiveButton(R.string.leave_neighborhood, DialogClickListeners.create(MainSettingFragment.this))
				.setNegativeButton(R.string.cancel, null)
				.setCancelable(true)
				.create();
		// color positive button
		dialog.setOnShowListener(DialogShowListeners.create(this, dialog));
		dialog.show();
	}

	/**
	 * Sends the stored profile's kelurahan code and district through followKelurahanV3. Only a
	 * false response goes further: it tracks the event, zeroes the three stored report and
	 * discussion times, restarts sign-up in a new task and finishes the host activity, which must
	 * be a SettingAct for the cast to succeed. A true response does nothing more, and null shows a
	 * connection error. A null currentUser skips the request and shows a toast.
	 */
	private void leaveNeighborhood(DialogInterface dialog, int which) {
		if (currentUser != null)
			neighborhoodApi.followKelurahanV3(AppPrefs.getProfile().getCodeKelurahan(), AppPrefs.getProfile().getDistrict(), new EventHandler<Boolean>() {
				@Override
				public void onEvent(Boolean response) {
					if (response == null) { // error
						showMessage(R.string.error_connection);
					} else {
						if (!response) {
							getHostActivity().trackEvent("Change Neighborhood");
							AppPrefs.setLastBussReportTime(0);
							AppPrefs.setLastGovReportTime(0);
							AppPrefs.setLastDiscussionTime(0);
							SignUpAct.startNewTask(context);
							((SettingAct) context).finish();
						}
					}
				}
			});
		else
			ToastHelper.show("Connection Error");
	}

	/**
	 * Runs from the show listener because AlertDialog.getButton returns null until the dialog is
	 * shown; the dialogInterface argument is not used.
	 */
	private void colorPositiveButton(AlertDialog dialog, DialogInterface dialogInterface) {
		// set positive button text-color
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.indicator_red_shadow));
	}

	// endregion


	private void openFragment(BaseSettingFragment f) {
		// Replaces whatever is in lyContainer with the sub-screen and adds the transaction to the
		// back stack, so Back returns to this list.
		getFragmentManager()
				.beginTransaction()
				.addToBackStack(null)
				.replace(R.id.lyContainer, f)
				.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.commit();
	}


	/**
	 * Clear cache then start the login activity
	 */
	public void logout() {
		((QlueApp) getActivity().getApplication()).clearUserSession();
		PushRegistrar.create(context).deleteMessage();

		CacheHelper.create().clearAll();
		TutorialHelper.create().resetTutorials();
		AppPrefs.clearAllPrefs();

		// Runs after the prefs are wiped, so any placed location widgets are asked to refresh once
		// the user data is gone.
		updateWidgets(context);
		HttpHelper.cancelRequests(context);
		GMSHelper.getInstance((AppCompatActivity) getActivity()).disconnectAll();

		// A failure while clearing this cache is only printed, so logout still goes on to clear
		// chat and open the login screen.
		try {
			CacheManager.getInstance(context).clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		ChatHelper.clearUser();
		Intent i = new Intent(context, LoginAct.class);
		// NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so Back
		// from the login screen cannot return into the signed-out screens.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void openHelp() {
		getHostActivity().trackEvent("Help");
		HelpAct.start(context);
	}

	public void openSettings() {
		SettingAct.startLanguageSettings(context);
	}

	/**
	 * Broadcasts the standard widget update action straight to LocationWidget with the ids of all
	 * its placed instances; when none are placed the id array is empty.
	 */
	public void updateWidgets(Context context) {
		Intent updateIntent = new Intent(context, LocationWidget.class);
		updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		ComponentName widgetComponent = new ComponentName(context, LocationWidget.class);
		int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
		updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
		updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		getActivity().sendBroadcast(updateIntent);
	}

	// region @@@ DIALOG CALLBACKS @@@

	public static void onLeaveClicked(MainSettingFragment instance, DialogInterface dialog, int which) {
		instance.leaveNeighborhood(dialog, which);
	}

	public static void onDialogShown(MainSettingFragment instance, AlertDialog dialog, DialogInterface dialogInterface) {
		instance.colorPositiveButton(dialog, dialogInterface);
	}

	// endregion
}
