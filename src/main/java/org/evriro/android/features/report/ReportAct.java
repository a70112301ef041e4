/*
 * Runs a three-step report flow of capture, description and review, tracked by progressAdapter's
 * selected index (0, 1, 2) and mirrored in the toolbar title. onCreate checks login, sets up the
 * toolbar and progress strip, shows CameraFragment and starts location updates that reload
 * services. setPhoto moves to step 1, and showPhoto places PhotoPreviewFragment in photo_container
 * and ReportDescriptionFragment on the back stack, but only once services have loaded; until then
 * pendingPhoto defers it and the services callback resumes it. showPreview moves to step 2, and
 * onBackPressed steps back by the selected index.
 */
package org.evriro.android.features.report;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.camera.CameraFragment;
import org.evriro.android.features.report.adapter.ReportProgressAdapter;
import org.evriro.android.features.report.fragment.ReportPreviewFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.CancelClickListeners;
import android.support.v4.content.ContextCompat;
import unnamed.DialogShowListeners;
import unnamed.EventHandler;
import unnamed.FeedViewState;
import unnamed.FileUtils;
import unnamed.GeocodeHelper;
import unnamed.LabelsResponse;
import unnamed.LocationActivity;
import unnamed.LocationInfo;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.RefreshClickListeners;
import unnamed.SuggestLabelLoader;
import unnamed.ToastHelper2;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class ReportAct extends LocationActivity implements FragmentManager.OnBackStackChangedListener
{
    /**
     * Request code used by both start overloads, so the caller's onActivityResult can recognize
     * this activity's result.
     */
    public static int REQUEST_CODE = 5904;

    @Bind( R.id.toolbar )
    Toolbar mToolbar;
    @Bind( R.id.shadow )
    @Nullable
    View mShadow;

    private ReportProgressAdapter progressAdapter;
    @Bind( R.id.rv_progress )
    RecyclerView rvProgress;

    public static void start( Activity act, String label )
    {
        Intent intent = new Intent( act, ReportAct.class );
        intent.putExtra( "PostAct.LABEL", label );

        act.startActivityForResult( intent, REQUEST_CODE );
    }

    public static void start( Activity act )
    {
        Intent intent = new Intent( act, ReportAct.class );
        act.startActivityForResult( intent, REQUEST_CODE );
    }

    ProgressDialog progressDialog;

    /**
     * 1 for a photo, 2 for a video, matching PhotoPreviewFragment; defaults to photo.
     */
    private int mediaType = 1;
    /**
     * services stays null until the first successful label load, and showPhoto waits on that.
     */
    private List<unnamed.Location> services = null, fallbackServices = null;
    private SuggestLabelLoader serviceRequester;
    private Location location;
    private Uri photoUri;
    /**
     * Set when a photo arrives before services load; the services callback clears it and shows the
     * photo.
     */
    private boolean pendingPhoto = false;
    private int photoRotation = 0;
    ReportPreviewFragment previewFragment;

    private ReportDescriptionFragment descriptionFragment;
    private PhotoPreviewFragment photoFragment;
    private String draftId;

    private static final String[] PERMISSIONS =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Scales by densityDpi over the 160 dpi baseline: 80dp at 480 dpi gives 80 * 3 = 240 px.
     */
    public static float dpToPx( float dp, Context context )
    {
        return dp * ( context.getResources()
                .getDisplayMetrics().densityDpi / ( float ) DisplayMetrics.DENSITY_DEFAULT );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Log.d("ReportAct","masuk");
        overridePendingTransition( R.anim.slide_in_from_bottom,
                R.anim.zoom_out_fade );

        // Only the camera permission is checked, but all six are requested together under code
        // 100, which onRequestPermissionsResult handles.
        if ( ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA )
                != PackageManager.PERMISSION_GRANTED )
        {
            ActivityCompat.requestPermissions( this, new String[] { Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION }, 100 );
        }
        // Without a uid, ensureLoggedIn opens login and finishes, and none of the layout, binding,
        // location or fragment setup below runs.
        if ( ensureLoggedIn() )
        {
            setContentView( R.layout.activity_report );
            ButterKnife.bind( this );
            setupToolbar( mToolbar );
            getSupportActionBar().setElevation( 0 );
            ActionBarHelper.setTitleBlue( this, R.string.title_report_photo );

            toolbarController.setState( MaterialMenuDrawable.IconState.ARROW );
            int navColor = ContextCompat.getColor( this, R.color.blue500 );
            toolbarController = new MaterialMenuIconToolbar( this, navColor, MaterialMenuDrawable.Stroke.THIN )
            {
                @Override
                public int getToolbarViewId()
                {
                    return mToolbar.getId();
                }
            };
            toolbarController.setState( MaterialMenuDrawable.IconState.ARROW );
            // Each update keeps the fix only if GeocodeHelper rates it better than the current
            // one, then reloads services, so every update triggers a new label request.
            locationManager.requestLocation( new FeedViewState.LocationListener()
            {
                @Override
                public synchronized void onLocation( Location location )
                {
                    if ( GeocodeHelper.isBetterLocation( location, ReportAct.this.location ) )
                    {
                        ReportAct.this.location = location;
                    }
                    loadServices();
                }
            } );

            Bundle extras = getIntent().getExtras();
            if ( extras != null )
            {
                // The draft id is handed on to ReportDescriptionFragment when showPhoto creates
                // it.
                draftId = extras.getString( "PostAct.DraftID" );
            }

            getSupportFragmentManager().addOnBackStackChangedListener( this );

            showCameraFragment();

            progressAdapter = new ReportProgressAdapter( this );
            rvProgress.setLayoutManager( progressAdapter.getLayoutManager() );
            rvProgress.setAdapter( progressAdapter );
            rvProgress.setEnabled( false );
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics( displaymetrics );
            // Padding of half the screen width minus half of 80dp on each side leaves an 80dp-wide
            // middle strip: 1080 px wide at 480 dpi gives 540 - 240 / 2 = 420 px per side.
            int padding = ( displaymetrics.widthPixels / 2 - Math.round( dpToPx( 80, this ) ) / 2 );
            rvProgress.setPadding( padding, 0, padding, 0 );
        }

        // Also runs when ensureLoggedIn failed; without root_layout it returns without registering.
        registerLayoutListener();

    }

    /**
     * Opens the login screen and finishes when no user is signed in.
     */
    private boolean ensureLoggedIn()
    {
        String uid = AppPrefs.getUid();
        if ( uid == null )
        {
            LoginAct.start( this );
            finish();
            return false;
        }
        return true;
    }

    private void showCameraFragment()
    {
        // The boolean extra defaults to false and is passed to CameraFragment; replace puts the
        // camera in photo_container without a back stack entry, swapping out any preview there.
        boolean stickyPresent = getIntent().getBooleanExtra( "qrowdfunding", false );
        getSupportFragmentManager().beginTransaction().replace( R.id.photo_container, CameraFragment.newInstance( stickyPresent ) ).commit();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Codes 291 and 1553 carry a capture result when RESULT_OK; data and its extras must be
        // present here.
        if ( resultCode == Activity.RESULT_OK && ( requestCode == 291 || requestCode == 1553 ) )
        {
            Bundle extras = data.getExtras();
            if ( extras.containsKey( LocationInfo.class.getSimpleName() ) )
            {
                // With LocationInfo, the capture's own location is used and its address is treated
                // as a file path, copied into the media dir and shown as a photo.
                LocationInfo lInfo = extras.getParcelable( LocationInfo.class.getSimpleName() );
                assert lInfo != null;
                location = lInfo.getLocation();
                mediaType = 1;
                File file = FileUtils.copyToDir( new File( lInfo.getAddress() ), FileUtils.getMediaDir( this ) );
                setPhoto( Uri.fromFile( file ), mediaType );
            }
            else
            {
                // Without LocationInfo, only the location is refreshed and the media type is read,
                // defaulting to 1; no photo is set here.
                locationManager.requestLocation( new FeedViewState.LocationListener()
                {
                    @Override
                    public synchronized void onLocation( Location location )
                    {
                        if ( GeocodeHelper.isBetterLocation( location, ReportAct.this.location ) )
                        {
                            ReportAct.this.location = location;
                        }
                    }
                } );
                mediaType = data.getIntExtra( "CameraAct.MediaType", 1 );
            }
        }
        else if ( requestCode == 2176 && resultCode == Activity.RESULT_OK )
        {
            // RESULT_OK from code 2176 closes this activity as well.
            super.finish();
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch ( item.getItemId() )
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    public void onBackPressed()
    {
        ToastHelper2.hideKeyboard( getCurrentFocus() );
        if ( mShadow != null )
            mShadow.setVisibility( View.GONE );
        // Back moves one step down the flow set by showStep: step 0 closes, step 1 returns to the
        // camera, step 2 swaps the preview back for the description.
        switch ( progressAdapter.getSelectedIndex() )
        {
            case 0:
                finish();
                break;
            case 1:
                Log.d("_TZ","back 1");
                // While the description fragment reports its drawer enabled, back does nothing
                // here beyond hiding the keyboard and shadow.
                if(descriptionFragment != null)
                {
                    if(!descriptionFragment.isDrawerEnabled())
                    {
                        popBackStackFragment();
                    }
                }else{
                    popBackStackFragment();
                }
                break;
            case 2:
                // The description fragment is added again with a new back stack entry, since
                // showPreview removed it outside the back stack.
                getSupportFragmentManager().beginTransaction().remove( previewFragment )
                        .setCustomAnimations( R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom )
                        .commit();
                getFragmentManagerCompat().beginTransaction()
                        .addToBackStack( null )
                        .setCustomAnimations( R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom )
                        .replace( R.id.report_container, descriptionFragment )
                        .commit();
                showStep( 1 );
                break;
        }
    }

    void popBackStackFragment()
    {
        Log.d("_TZ","popBackStackFragment");
        // The photo preview is removed first so showCameraFragment can fill photo_container, and
        // the pop removes the description entry that showPhoto added.
        if ( photoFragment != null )
        {
            getFragmentManagerCompat().beginTransaction().remove( photoFragment ).commit();
            photoFragment = null;
        }
        getSupportFragmentManager().popBackStack();
        showCameraFragment();
        showStep( 0 );
    }

    @Override
    public void onBackStackChanged()
    {
        // One entry means the description step is showing, so the shadow appears and the keyboard
        // hides. With no entries, the listener is removed through getFragmentManagerCompat() and not added
        // again in this activity.
        if ( getSupportFragmentManager().getBackStackEntryCount() == 1 )
        {
            if ( mShadow != null )
                mShadow.setVisibility( View.VISIBLE );
            ToastHelper2.hideKeyboard( getCurrentFocus() );
        }
        else if ( getSupportFragmentManager().getBackStackEntryCount() == 0 )
        {
            getFragmentManagerCompat().removeOnBackStackChangedListener( this );
        }
    }

    /**
     * Rotation defaults to 0.
     */
    public void setPhoto( Uri photoUri, int mediaType )
    {
        setPhoto( photoUri, mediaType, 0 );
    }

    public void setPhoto( Uri photoUri, int mediaType, int rotation )
    {
        // Fields are set before showPhoto, which reads this.photoUri and mediaType when services
        // are ready.
        this.photoRotation = rotation;
        this.photoUri = photoUri;
        this.mediaType = mediaType;
        showStep( 1 );
        showPhoto( photoUri );
    }

    void showStep( int step )
    {
        switch ( step )
        {
            case 0:
                ActionBarHelper.setTitleBlue( this, R.string.title_report_photo );
                break;
            case 1:
                ActionBarHelper.setTitleBlue( this, R.string.title_report_write );
                break;
            case 2:
                ActionBarHelper.setTitleBlue( this, R.string.title_report_review );
                break;
        }
        // The selected index is what onBackPressed reads to decide where back goes, so each step
        // change passes through here.
        progressAdapter.setSelectedIndex( step );
    }

    void showPhoto( Uri photoUri )
    {
        if ( services == null )
        {
            // Services not loaded yet; the photo is shown once they arrive
            this.photoUri = photoUri;
            pendingPhoto = true;
            // The dialog stays up until the services callback in loadServices dismisses it.
            progressDialog = ProgressDialog.show( this, null, "Please wait..." );
            progressDialog.show();
        }
        else
        {
            // Reads the field this.photoUri, which both setPhoto and the pending branch set.
            photoFragment = PhotoPreviewFragment.newInstance( this.photoUri, mediaType, photoRotation );
            this.findViewById( R.id.report_container ).setVisibility( View.VISIBLE );
            // commitAllowingStateLoss lets this run from the asynchronous services callback even
            // after the activity state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace( R.id.photo_container, photoFragment )
                    .commitAllowingStateLoss();
            // Created once, with the container's current height, the services, draft id, location
            // and media type; later photos reuse it with those first values.
            if ( descriptionFragment == null )
                descriptionFragment = ReportDescriptionFragment.newInstance(
                    findViewById( R.id.photo_container ).getHeight(), services, draftId, location, mediaType );
            // This back stack entry is the one counted by onBackStackChanged and popped by
            // popBackStackFragment.
            getFragmentManagerCompat().beginTransaction()
                    .addToBackStack( null )
                    .setCustomAnimations( R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom )
                    .replace( R.id.report_container, descriptionFragment )
                    .commitAllowingStateLoss();
        }
    }

    private void loadServices()
    {
        // The loader is made once and reused for each reload.
        if ( serviceRequester == null )
            serviceRequester = new SuggestLabelLoader( this );
        Log.d("__TZ","GET SERVICES");
        serviceRequester.requestSuggestLabel( false, location, new EventHandler<List<unnamed.Location>>()
        {
            @Override
            public void onEvent( List<unnamed.Location> labels )
            {
                // Dismissed on both success and failure; showPhoto or onRefreshClicked may show a
                // new one.
                if ( progressDialog != null )
                    progressDialog.dismiss();
                if ( labels != null )
                {
                    services = labels;
                    for ( unnamed.Location label : services )
                    {
                        // Each label is prepared with this activity before sorting.
                        label.prepare( ReportAct.this );
                    }

                    LabelsResponse sortedLabel = AppPrefs.getSortLabels();

                    // make sorted label
                    int sizeLabelResponse = services.size();
                    // Walks the saved order from last to first, moving each match to the front, so
                    // the list starts in saved order and unmatched labels keep their relative
                    // order after them. Services [a, b, c] with saved [c, a]: 'a' gives [a, b, c],
                    // then 'c' gives [c, a, b].
                    for (int i = sortedLabel.getLabels().size()-1;i >= 0 ; i--) {
                        String sort = sortedLabel.getLabels().get(i);
                        for (int j = 0; j < sizeLabelResponse; j++) {
                            if (services.get(j).getIconName().equals(sort)){
                                // Inserting at 0 shifts the original one place right, so it is
                                // removed at j + 1 and the size stays sizeLabelResponse.
                                services.add(0, services.get(j));
                                services.remove(j + 1);
                                break;
                            }
                        }
                    }

                    if ( pendingPhoto )
                    {
                        pendingPhoto = false;
                        showPhoto( photoUri );
                    }
                }
                else
                {
                    // A null list means the request failed; the dialog is not cancelable, so it
                    // can be left only by refresh or cancel.
                    showConnectionError();
                }
            }
        }, this.getString( R.string.language ) );
    }

    private void showConnectionError()
    {
        AlertDialog dialog = new AlertDialog.Builder( this )
                .setMessage( R.string.upps_check_your_connection_and_refresh )
                .setPositiveButton( R.string.refresh, RefreshClickListeners.create( this ) )
                .setNegativeButton( R.string.cancel, CancelClickListeners.create( this ) )
                .setCancelable( false )
                .create();
        dialog.setOnShowListener( DialogShowListeners.create( this, dialog ) );
        dialog.show();
    }

    private void onRefreshClicked( DialogInterface dialog, int which )
    {
        // The failed callback dismissed the progress dialog, so it is shown again while a photo
        // still waits for services.
        if ( pendingPhoto )
        {
            progressDialog = ProgressDialog.show( this, null, "Please wait..." );
            progressDialog.show();
        }
        loadServices();
    }

    private void onCancelClicked( DialogInterface dialog, int which )
    {
        // Cancel leaves the report entirely.
        finish();
    }
    private void styleDialogButtons( AlertDialog dialog, DialogInterface di )
    {
        // Called from onDialogShow; AlertDialog buttons exist only once the dialog has been
        // created, so styling them belongs after show.
        Button positive = dialog.getButton( AlertDialog.BUTTON_POSITIVE );
        positive.setTextColor( ContextCompat.getColor( this, R.color.black_text_900 ) );

        Button negative = dialog.getButton( AlertDialog.BUTTON_NEGATIVE );
        negative.setTextColor( ContextCompat.getColor( this, R.color.blue_grey_inactive ) );

    }
    /**
     * Static bridges that forward to the private handlers, taking the activity explicitly.
     */
    public static void onDialogShow( ReportAct activity, AlertDialog dialog, DialogInterface dialogInterface )
    {
        activity.styleDialogButtons( dialog, dialogInterface );
    }
    public static void onRefreshClick( ReportAct activity, DialogInterface dialog, int which )
    {
        activity.onRefreshClicked( dialog, which );
    }

    public static void onCancelClick( ReportAct activity, DialogInterface dialog, int which )
    {
        activity.onCancelClicked( dialog, which );
    }

    List<String> selectedLabels = new ArrayList<>();

    // Detects the soft keyboard by comparing the visible frame with the root view height
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame( r );
            // The gap between the root view height and the visible frame is the keyboard plus any
            // fixed insets; the smallest gap seen becomes the baseline. Root 1920 with visible
            // 1776 gives a baseline of 144, hidden; visible 1000 then gives 920, above 144, so
            // shown.
            int keyboardHeight = rootLayout.getRootView().getHeight() - ( r.bottom - r.top );
            Log.d( "keyboard show", "show" + keyboardHeight );
            // While the baseline is still 0, the next gap is adopted as the baseline whatever its
            // size.
            if ( keyboardHeight < minKeyboardHeight || minKeyboardHeight == 0 )
            {
                minKeyboardHeight = keyboardHeight;
            }
            if ( keyboardHeight > minKeyboardHeight )
            {
                onKeyboardShown( keyboardHeight );
            }
            else if ( keyboardHeight == minKeyboardHeight )
            {

                onKeyboardHidden();
            }
        }
    };

    protected void onKeyboardShown( int keyboardHeight )
    {
        if ( descriptionFragment != null )
            descriptionFragment.scrollToBottom( keyboardHeight );
    }

    protected void onKeyboardHidden()
    {
        if ( descriptionFragment != null )
            descriptionFragment.onListEmpty();
    }

    /**
     * Smallest gap seen so far, 0 until the first layout pass.
     */
    int minKeyboardHeight = 0;
    private ViewGroup rootLayout;
    private boolean layoutListening = false;

    protected void registerLayoutListener()
    {
        // The flag keeps the listener from being added twice; with no root_layout nothing is
        // registered, and a later call may try again.
        if ( !layoutListening )
        {
            this.rootLayout = ( ViewGroup ) findViewById( R.id.root_layout );
            if ( rootLayout == null )
                return;
            rootLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener( layoutListener );
            layoutListening = true;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removal happens only when registered, which also means rootLayout is set.
        if ( layoutListening )
            rootLayout.getViewTreeObserver()
                    .removeGlobalOnLayoutListener( layoutListener );
    }

    public void showPreview( Context context, String title, String description, List<String> imageList, List<String> videoList, String code, String photoUrl )
    {
        ToastHelper2.hideKeyboard( getCurrentFocus() );
        // The description fragment is removed without a back stack entry; step 2 of onBackPressed
        // puts it back.
        getSupportFragmentManager().beginTransaction().remove( descriptionFragment )
                .setCustomAnimations( R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom )
                .commit();
        // Passes the stored location, media type and rotation along with the text and media lists.
        previewFragment = ReportPreviewFragment.newInstance( context, title, description, imageList, videoList, location, mediaType, code, photoUrl, photoRotation );
        // add rather than replace keeps the photo preview in photo_container beneath the preview
        // fragment.
        getSupportFragmentManager().beginTransaction().add( R.id.photo_container, previewFragment )
                .setCustomAnimations( R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom )
                .commit();
        showStep( 2 );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 covers the combined permission request made in onCreate; only grantResults[0],
        // the camera, is checked.
        if (requestCode == 100) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
