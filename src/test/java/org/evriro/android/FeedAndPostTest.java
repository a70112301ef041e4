/*
 * Robolectric tests that drive the app's feed, report, general-post, crowdfunding, camera, detail,
 * comment, like, share and place-review screens against a backend whose stored posts, likes and
 * comments they read back through Store.get(). Data is seeded with helpers: newUser signs a user
 * up, report posts a report over HTTP, and photoResult writes a small PNG and wraps it, with its
 * path and the Manggarai fix, as a gallery or camera result. A screen is built from the intent
 * that a plain host activity starts (startScreen), or directly from a controller, and screenText
 * lays its window out at 480x800 before reading its visible text. Posts go first into a Realm
 * queue of Post rows, and an upload test then starts PostService itself with the intent the app
 * started. It waits for notification 1639 to read the posting-complete string before searching
 * Store for the uploaded post.
 */
package org.evriro.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;

import io.realm.Realm;

import org.evriro.android.adapter.HashtagAdapter;
import org.evriro.android.features.camera.CameraActivity;
import org.evriro.android.features.camera.CameraFragment;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.activities.PostGalleryAct;
import org.evriro.android.ui.activities.QrowdfundingAct;
import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;
import org.evriro.android.ui.activities.QlueApp;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import backend.Store;

import unnamed.BitmapUtils;
import unnamed.FeedItem;
import unnamed.FeedItemState;
import unnamed.FollowResult;
import unnamed.LocationInfo;
import unnamed.Place;

/**
 * Feed and posting: the home feed, reporting a problem, the camera's gallery pick, the
 * report detail, comments, likes, shares and viewers. Photos are small files the test writes, handed
 * over as the gallery's result; the phone's GPS has a fix at Manggarai.
 */
public class FeedAndPostTest extends AppTest {

    /**
     * The feed holds more than one page: ten newer reports come after the target, so it appears
     * only once the list has loaded a further page. The tapped row must then open FeedDetailAct on
     * that same report.
     */
    @Test
    public void homeFeedListsReportsOfMyKelurahanAndOpensOne() throws Exception {
        // The neighbour is signed in on the backend only, to get an id for authoring reports; the
        // app itself is signed in later as a different user.
        FollowResult neighbour = Accounts.signIn(newUser("nb"), "secret1");
        // The nanoTime suffix makes the description unique, so indexOf and screenText match this
        // run's report and not one left in Store by an earlier test.
        String text = "Broken pipe " + System.nanoTime();
        report(neighbour.getId(), text);
        // The fields varargs is appended to the form body unchanged, so the empty string for i < 9
        // adds nothing, and only the report for i == 9 carries a target_fund field.
        for (int i = 0; i < 10; i++) report(neighbour.getId(), "Leak " + i, i == 9 ? "&target_fund=100000" : ""); // newer: a page of ten before it, the first a fundraiser
        // The app is signed in as a fresh user before any screen is built, and
        // grantCameraAndLocation then gives MainActivity its permissions and a GPS fix.
        Accounts.signedIn("feed");
        grantCameraAndLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list view is looked up only after it exists, so the lambdas below hold a non-null
        // ListView.
        waitFor(() -> main.findViewById(R.id.lvContent) != null);
        ListView list = main.findViewById(R.id.lvContent);
        // its rows drawn (each shows its report's second tag as the label), scrolled to the end, the next page comes
        waitFor(() -> {
            // Each failed check selects the count minus two, which keeps moving the selection to
            // the end of the list so more reports are fetched, until the target's description
            // shows up among the adapter items.
            if (indexOf(list, text) >= 0) return true;
            list.setSelection(list.getCount() - 2); // the last report
            return false;
        });
        // indexOf returns a position that excludes header views, so the header count is added back
        // to get the ListView position that setSelection and performItemClick expect.
        list.setSelection(indexOf(list, text) + list.getHeaderViewsCount());
        waitFor(() -> screenText(main).contains(text)); // its row is drawn, under the toolbar's controls
        // This relies on the layout done by the screenText call just before it; without that pass
        // isShown and getHeight would see views that have no size.
        assertTrue(main.findViewById(R.id.imgMap).isShown() && main.findViewById(R.id.btnNotification).getHeight() > 0);
        list.performItemClick(null, indexOf(list, text) + list.getHeaderViewsCount(), 0);
        // getNextStartedActivity removes the intent from the shadow's queue, and that same intent
        // is then used to build the detail screen.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailAct.class.getName(), detail.getComponent().getClassName());
        // the detail pager opens at the tapped report of the list it is given
        FeedDetailAct pager = Robolectric.buildActivity(FeedDetailAct.class, detail).setup().get();
        // The pager is given the intent unchanged, so this checks that the extras it carries are
        // enough to show the tapped report.
        waitFor(() -> screenText(pager).contains(text));
    }

    /**
     * A report marked complete by an officer shows a rating bar in its feed row. Setting it to 4
     * must store a review for the signed-in user and update the row's average and rating count.
     */
    @Test
    public void ratingACompletedReportInTheFeedPostsTheRating() throws Exception {
        String text = "Blocked gutter " + System.nanoTime();
        // The neighbour is only the author; its id goes to report and is not kept.
        String id = report(Accounts.signIn(newUser("nb"), "secret1").getId(), text);
        // The officer moves the report to complete, which is the state in which the row offers a
        // rating.
        ReportActionsTest.progress(ReportActionsTest.officer(), id, "complete", "Gutter cleared");
        // The signed-in result is kept because ReportActionsTest.review looks the stored review up
        // for this user.
        FollowResult me = Accounts.signedIn("rt");
        grantCameraAndLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.lvContent) != null);
        ListView list = main.findViewById(R.id.lvContent);
        waitFor(() -> indexOf(list, text) >= 0);
        // row is a ListView position that includes headers, because both getItem on the wrapped
        // adapter and getChildAt below count header views.
        int row = indexOf(list, text) + list.getHeaderViewsCount();
        list.setSelection(row);
        // its row is drawn and has fetched the fix, whose rating bar it then watches
        waitFor(() -> screenText(main).contains(text) && ((FeedItem) list.getAdapter().getItem(row)).toPost().getAttachment() != null);
        // The screen is laid out again so the selected row exists as a child view; getChildAt then
        // indexes children relative to the first visible position.
        screenText(main);
        ((android.widget.RatingBar) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.ratingBar)).setRating(4);
        // The review is read twice in this check, so it is re-fetched on each poll and passes only
        // once the stored value is exactly 4.
        waitFor(() -> ReportActionsTest.review(id, me) != null && ReportActionsTest.review(id, me).get("review").getAsFloat() == 4f);
        // the row keeps the new average and the count of ratings
        FeedItemState fix = ((FeedItem) list.getAdapter().getItem(row)).toPost().getAttachment();
        // The count comes back as a string, so it is compared to "1" and not to an int.
        waitFor(() -> "1".equals(fix.getRatingCount()));
        // With one rating of 4 the average is 4; the string is parsed and compared within 0.001.
        assertEquals(4f, Float.parseFloat(fix.getRating()), 0.001f);
    }

    /**
     * One row view is first filled for a completed report, which shows the progress, rating and
     * dot views. The same view is then passed as convertView for a plain report, and the test
     * checks that those three views are hidden again.
     */
    @Test
    public void aRecycledFeedRowKeepsNothingOfTheCompletedReportItShowedBefore() throws Exception {
        FollowResult neighbour = Accounts.signIn(newUser("nb"), "secret1");
        String done = "Cleared drain " + System.nanoTime(), plain = "Loose tile " + System.nanoTime();
        // The completed report is created and marked complete in one step; the id that report
        // returns goes straight to progress.
        ReportActionsTest.progress(ReportActionsTest.officer(), report(neighbour.getId(), done), "complete", "Drain cleared");
        // A place with an empty address is registered through the POI endpoint; its returned id,
        // prefixed with "Q_", becomes the plain report's pid field.
        String place = Accounts.http("http://services.citymaps.example/api/V2.5/mobile_listPoi.php", "application/x-www-form-urlencoded",
                "uid=" + neighbour.getId() + "&title=Warung&category=ic_restoran&lat=-6.21&lng=106.85&address=").get("id").getAsString();
        // not a citizen report: no progress, no rating; about a place with no street address
        report(neighbour.getId(), plain, "&labels=ic_sampah.png", "&pid=Q_" + place);
        Accounts.signedIn("rc");
        grantCameraAndLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.lvContent) != null);
        ListView list = main.findViewById(R.id.lvContent);
        waitFor(() -> indexOf(list, done) >= 0 && indexOf(list, plain) >= 0);
        // A null convertView makes the adapter inflate a new row, which is the view reused below.
        View row = list.getAdapter().getView(indexOf(list, done) + list.getHeaderViewsCount(), null, list);
        // The completed report's row shows the rating summary; this is the state the reused row
        // must not keep.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lyRateSummary).getVisibility());
        // the completed report's row is reused for the plain post
        assertEquals(row, list.getAdapter().getView(indexOf(list, plain) + list.getHeaderViewsCount(), row, list));
        // The resource entry name is the failure message, so an assertion that fails names the
        // view that stayed visible.
        for (int id : new int[] {R.id.linearProgressStatus, R.id.lyRateSummary, R.id.indicatorDot})
            assertEquals(row.getResources().getResourceEntryName(id), View.GONE, row.findViewById(id).getVisibility());
    }

    /**
     * The row's more menu is opened twice. Item 4 opens a move-to-kelurahan dialog without
     * starting another screen, and item 5 opens a dialog that shows the progress indicator string.
     */
    @Test
    public void feedRowMoreMenuMovesToAnotherKelurahanOrFollowsUp() throws Exception {
        String text = "Cracked wall " + System.nanoTime();
        report(Accounts.signIn(newUser("nb"), "secret1").getId(), text);
        Accounts.signedIn("mm");
        grantCameraAndLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.lvContent) != null);
        ListView list = main.findViewById(R.id.lvContent);
        waitFor(() -> indexOf(list, text) >= 0);
        View row = list.getAdapter().getView(indexOf(list, text) + list.getHeaderViewsCount(), null, list);
        // The row comes from getView with no parent layout, yet its button still has its listener,
        // so performClick opens the dialog.
        row.findViewById(R.id.btnMore).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4); // change kelurahan
        // The newest dialog is read through screenText, which lays out the dialog's window before
        // its text is collected.
        waitFor(() -> screenText(ShadowDialog.getLatestDialog()).contains("Move to kelurahan"));
        // Choosing a kelurahan happens in the dialog, so the activity must not have started a
        // screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The same row view is used again; the first dialog is not dismissed, and getLatestDialog
        // returns the newest one.
        row.findViewById(R.id.btnMore).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5); // follow up a waiting report
        // The dialog's text is matched against the app's own string resource, not a literal, so
        // the check holds in whatever language the strings are loaded.
        waitFor(() -> screenText(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.indicator_progress))); // its update composer
    }

    /**
     * The camera path of a report: a back camera is registered, the preview surface and the
     * picture callback are called by hand, and the screen must move on to the labels, where
     * "Garbage" is shown.
     */
    @Test
    public void reportPhotoTakenWithTheCameraMovesToTheLabels() throws Exception {
        Accounts.signedIn("shot");
        grantCameraAndLocation();
        // The shadow camera has no device until a CameraInfo is added under index 0; a back-facing
        // camera with orientation 90 is registered for the fragment to open.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back); // the device's camera
        ReportAct report = startScreen(ReportAct.class, ReportAct::start);
        CameraFragment camera = (CameraFragment) report.getSupportFragmentManager().findFragmentById(R.id.photo_container);
        // The surface callback is called directly with a 480x640 size, because no real TextureView
        // surface is ever created under Robolectric.
        camera.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 480, 640); // the preview shows
        waitFor(() -> true);
        report.findViewById(R.id.capture_image_button).performClick();
        // A 64x48 bitmap compressed to JPEG at quality 90 gives real image bytes for the fragment
        // to decode.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // onPictureTaken is called directly with a null Camera, standing in for the shot that the
        // capture click asks for.
        camera.onPictureTaken(jpeg.toByteArray(), null); // the shot the camera hands back
        waitFor(() -> screenText(report).contains("Garbage"));
    }

    /**
     * A full report goes from a gallery photo, a label and a hashtag to a queued Post in Realm, is
     * uploaded by PostService and then stored in Store. Its detail screen shows the label, and the
     * backend serves the same photo bytes that were queued.
     */
    @Test
    public void reportWithGalleryPhotoLabelAndHashtagIsQueuedAndUploaded() throws Exception {
        Accounts.signedIn("rep");
        grantCameraAndLocation();
        ReportAct report = startScreen(ReportAct.class, ReportAct::start);
        report.findViewById(R.id.btnGallery).performClick();
        waitFor(() -> shadowOf(report).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(PostGalleryAct.class.getName(), gallery.intent.getComponent().getClassName());
        // receiveResult hands the gallery's RESULT_OK with photoResult's extras back to the
        // request that opened PostGalleryAct.
        shadowOf(report).receiveResult(gallery.intent, Activity.RESULT_OK, photoResult());
        waitFor(() -> screenText(report).contains("Garbage"));

        // Sending before any label or hashtag is chosen must only show a toast; nothing is queued
        // at this point.
        report.findViewById(R.id.btn_send).performClick();
        assertEquals(report.getString(R.string.please_choose_label_and_hashtag), ShadowToast.getTextOfLatestToast());
        // click lays the screen out, finds the visible text "Flood" and taps its nearest clickable
        // ancestor; the hashtag list shown next depends on this label.
        click(report, "Flood");
        waitFor(() -> screenText(report).contains("#banjir"));
        click(report, "#banjir");
        String text = "Drain clogged " + System.nanoTime();
        ((EditText) report.findViewById(R.id.et_report_description)).append(text);
        // The first tap after the description is filled in is followed by a wait for the typed
        // text to show; only the second tap leaves a queued Post, which the next lines count.
        report.findViewById(R.id.btn_send).performClick();
        waitFor(() -> screenText(report).contains(text));
        report.findViewById(R.id.btn_send).performClick();
        // Exactly one Post must be queued, so a second tap does not create a duplicate.
        assertEquals(1, QlueApp.getInstance().getRealm().where(Post.class).findAll().size());
        // The queued file is Base64 text; the MIME decoder accepts line breaks in it, and the
        // decoded bytes are kept to compare with what the backend serves.
        byte[] photo = java.util.Base64.getMimeDecoder().decode(QlueApp.getInstance().getRealm().where(Post.class).findAll().get(0).getFile());

        // startedService skips any other services started meanwhile; startCommand(0, 1) passes no
        // flags and start id 1.
        Robolectric.buildService(PostService.class, startedService(PostService.class)).create().startCommand(0, 1);
        // Either text is accepted here because the upload may still be running or may already be
        // done when the notification is first read.
        assertTrue(notificationText(1639).equals("Posting Qlue...")
                || notificationText(1639).equals(report.getString(R.string.posting_complete)));
        // Store is read only after the completion text appears, so the uploaded post is already
        // present.
        waitFor(() -> report.getString(R.string.posting_complete).equals(notificationText(1639)));
        JsonObject stored = null;
        // The description is matched by the unique text, and if several posts match the last one
        // is kept.
        for (JsonObject p : Store.get().posts) if (p.get("description").getAsString().contains(text)) stored = p;
        assertNotNull(stored);
        // The stored title is the backend's name for the label, which differs from the "Flood"
        // text shown on screen and checked below.
        assertEquals("Banjir", stored.get("title").getAsString());
        assertTrue(stored.toString(), stored.get("hashtag").getAsString().contains("banjir"));
        // The Realm queue empties once the upload has succeeded.
        waitFor(() -> QlueApp.getInstance().getRealm().where(Post.class).findAll().isEmpty());
        // its detail is titled with the label chosen and shows the photo sent, which the backend serves there
        FeedDetailAct detail = openDetail(stored.get("id").getAsString());
        TextView title = ReportActionsTest.page(detail).getView().findViewById(R.id.txtTitle);
        assertEquals("Flood", title.getText().toString());
        // The detail's file field is a URL; reading it must return exactly the bytes decoded from
        // the queued Post.
        try (java.io.InputStream in = new URL(ReportActionsTest.page(detail).feedDetailPresenter.getFeed().getFile()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /**
     * The report's topics must survive recreating the activity, as happens on rotation: the
     * recycler in the description fragment still has items afterwards.
     */
    @Test
    public void reportLabelsAreKeptWhenTheScreenIsRecreated() throws Exception {
        Accounts.signedIn("rot");
        grantCameraAndLocation();
        // ReportAct is started through a controller so that recreate can be called on it; the
        // host's for-result record supplies the intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportAct.start(host);
        ActivityController<ReportAct> screen = Robolectric.buildActivity(ReportAct.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        ReportAct report = screen.get();
        waitFor(() -> true);
        report.findViewById(R.id.btnGallery).performClick();
        waitFor(() -> shadowOf(report).peekNextStartedActivityForResult() != null);
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photoResult());
        waitFor(() -> screenText(report).contains("Garbage"));
        // recreate destroys the activity and builds a new one, and get returns the new instance,
        // so the label list must come from restored state.
        ReportAct turned = screen.recreate().get(); // the phone is rotated
        waitFor(() -> true);
        // The fragment is looked up on the new activity's fragment manager, not the old one's.
        Fragment description = turned.getSupportFragmentManager().findFragmentById(R.id.report_container);
        assertTrue(((RecyclerView) description.getView().findViewById(R.id.rv_topics)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void generalPostFromCameraTopicAndMentionIsQueuedAndUploaded() throws Exception {
        // The friend is created only on the backend, so the mention completion must find them by
        // name through a lookup.
        String friend = newUser("fr");
        Accounts.signedIn("gp");
        grantCameraAndLocation();
        // setup alone makes PostAct start CameraActivity for a result, so the camera request is
        // already queued.
        PostAct post = Robolectric.buildActivity(PostAct.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(post).receiveResult(camera.intent, Activity.RESULT_OK, photoResult());
        // position returns -1 until the grid and its adapter exist, which makes it usable as a
        // wait condition.
        waitFor(() -> position(post, "Selokan Mampet") >= 0);
        ((GridView) post.findViewById(R.id.lvContent)).performItemClick(null, position(post, "Selokan Mampet"), 0);
        waitFor(() -> post.findViewById(R.id.inpSearch) != null);
        // The kelurahan comes from the GPS fix that grantCameraAndLocation simulates.
        assertEquals("Manggarai", ((TextView) post.findViewById(R.id.txtKelurahan)).getText().toString());
        MultiAutoCompleteTextView text = post.findViewById(R.id.inpSearch);
        String words = "Drain clogged " + System.nanoTime();
        // The hashtag list is the recycler in the fragment tagged POST_FRAGMENT_TAG, and its first
        // suggestion is used in the text.
        HashtagAdapter tags = (HashtagAdapter) ((RecyclerView) post.getSupportFragmentManager().findFragmentByTag("POST_FRAGMENT_TAG").getView().findViewById(R.id.lvContent)).getAdapter();
        // The text ends with "@" followed by the friend's name, which is the word whose completion
        // is checked next.
        text.append(words + " #" + tags.getItem(0).getHashTag() + " @" + friend);
        assertTrue(tags.getItem(0).getSelected()); // a suggested hashtag written in the text is marked
        // the user looked up after '@' is offered as the completion of that word
        waitFor(() -> text.getAdapter().getCount() > 0
                && friend.contentEquals(((android.widget.Filterable) text.getAdapter()).getFilter().convertResultToString(text.getAdapter().getItem(0))));
        // Done opens a confirmation dialog, and its submit button queues the post.
        post.findViewById(R.id.btnDone).performClick();
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // One queued Post means the submit created exactly one upload.
        assertEquals(1, QlueApp.getInstance().getRealm().where(Post.class).findAll().size());
        Robolectric.buildService(PostService.class, startedService(PostService.class)).create().startCommand(0, 1);
        waitFor(() -> post.getString(R.string.posting_complete).equals(notificationText(1639)));
        JsonObject stored = null;
        for (JsonObject p : Store.get().posts) if (p.get("description").getAsString().contains(words)) stored = p;
        assertNotNull(stored);
        // The mention must reach the backend unchanged at the end of the description.
        assertTrue(stored.toString(), stored.get("description").getAsString().endsWith("@" + friend));
        assertEquals("Sampah", stored.get("title").getAsString());
    }

    /**
     * A PostAct opened with a draft id must not open the camera, and the post it queues must carry
     * the draft's picture. The draft row stays, so Realm ends with two Posts.
     */
    @Test
    public void generalPostFromADraftSkipsTheCamera() throws Exception {
        Accounts.signedIn("dr");
        grantCameraAndLocation();
        Realm realm = QlueApp.getInstance().getRealm();
        // The draft's file is any Base64 text; it is compared only for equality, never decoded as
        // an image.
        String media = android.util.Base64.encodeToString("the draft's picture".getBytes(), android.util.Base64.DEFAULT);
        // Realm writes must run inside a transaction; the draft row gets id "1", which the intent
        // extra names.
        realm.beginTransaction();
        Post saved = realm.createObject(Post.class);
        saved.setId("1");
        saved.setFile(media);
        realm.commitTransaction();
        Intent draft = new Intent(RuntimeEnvironment.getApplication(), PostAct.class).putExtra("PostAct.DraftID", "1");
        PostAct post = Robolectric.buildActivity(PostAct.class, draft).setup().get();
        // No for-result start means the draft skipped the camera.
        assertNull(shadowOf(post).getNextStartedActivityForResult());
        waitFor(() -> position(post, "Selokan Mampet") >= 0);
        ((GridView) post.findViewById(R.id.lvContent)).performItemClick(null, position(post, "Selokan Mampet"), 0);
        waitFor(() -> post.findViewById(R.id.inpSearch) != null);
        ((TextView) post.findViewById(R.id.inpSearch)).append("Drain clogged");
        post.findViewById(R.id.btnDone).performClick();
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // The new Post is written asynchronously, so the test waits for the count to reach two and
        // does not assert it once.
        waitFor(() -> realm.where(Post.class).findAll().size() == 2);
        // last() is assumed to be the new Post, and its file must equal the draft's Base64 text.
        assertEquals(media, realm.where(Post.class).findAll().last().getFile()); // the new post carries the draft's picture
    }

    /**
     * A crowdfunding post checks the target amount before it is sent. 9999 is below the minimum
     * and 99999999999 is not accepted as a number; 250000 is uploaded with a fundraise target_fund
     * of 250000 and the stored title of the chosen topic.
     */
    @Test
    public void crowdfundingPostWithTitleStoryAndAmountIsUploaded() throws Exception {
        Accounts.signedIn("cf");
        grantCameraAndLocation();
        QrowdfundingAct act = Robolectric.buildActivity(QrowdfundingAct.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        // The camera is asked, through this boolean extra, to work in its crowdfunding mode.
        assertTrue(camera.intent.getBooleanExtra("qrowdfunding", false));
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, photoResult());
        waitFor(() -> position(act, "Bantuan Bencana") >= 0);
        ((GridView) act.findViewById(R.id.lvContent)).performItemClick(null, position(act, "Bantuan Bencana"), 0);
        waitFor(() -> act.findViewById(R.id.editTextFundation) != null);
        String title = "Flood relief " + System.nanoTime();
        ((EditText) act.findViewById(R.id.editTextTitle)).setText(title);
        ((EditText) act.findViewById(R.id.txtQrowdStory)).setText("Houses under water");
        ((EditText) act.findViewById(R.id.editTextFundation)).setText("9999");
        // The send action is on the toolbar inside QrowdfundingFragment's view, so the fragments
        // are searched for it; if several match, the last one wins.
        Toolbar bar = null;
        for (android.support.v4.app.Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof QrowdfundingFragment) bar = f.getView().findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item's handler as a tap on send would.
        bar.getMenu().performIdentifierAction(R.id.menu_send, 0);
        // The amount 9999 is below the 10000 minimum named in the error message.
        assertEquals("Fundation must be more than 10000", String.valueOf(((TextInputLayout) act.findViewById(R.id.inpFundation)).getError()));
        ((EditText) act.findViewById(R.id.editTextFundation)).setText("99999999999"); // too large: an error, not a crash
        bar.getMenu().performIdentifierAction(R.id.menu_send, 0);
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), and the screen reports it as
        // not a valid number.
        assertEquals("Fundation must be a valid number", String.valueOf(((TextInputLayout) act.findViewById(R.id.inpFundation)).getError()));
        ((EditText) act.findViewById(R.id.editTextFundation)).setText("250000");
        // 250000 passes both checks, so this send opens the confirmation dialog.
        bar.getMenu().performIdentifierAction(R.id.menu_send, 0);
        waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Robolectric.buildService(PostService.class, startedService(PostService.class)).create().startCommand(0, 1);
        waitFor(() -> act.getString(R.string.posting_complete).equals(notificationText(1639)));
        JsonObject stored = null;
        // String.valueOf covers a post with no description, and the title is matched anywhere in
        // the post's JSON.
        for (JsonObject p : Store.get().posts) if (String.valueOf(p.get("description")).contains("Houses under water")
                && p.toString().contains(title)) stored = p;
        assertNotNull(stored);
        // The target is nested in a fundraise object, not stored at the top level.
        assertEquals(250000, stored.getAsJsonObject("fundraise").get("target_fund").getAsInt());
        assertEquals("Donasi Warga", stored.get("title").getAsString());
    }

    /** The grid position of the topic with this label, or -1. */
    private static int position(Activity screen, String label) {
        // The null checks let this run before the grid or its adapter exists, returning -1 until
        // they do; a match compares the Place label exactly.
        GridView grid = screen.findViewById(R.id.lvContent);
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++)
            if (label.equals(((Place) grid.getAdapter().getItem(i)).getLabel())) return i;
        return -1;
    }

    /** The intent that started a service of this type (others started meanwhile are passed over). */
    private static Intent startedService(Class<?> type) {
        // Each call consumes the queue: services passed over are not put back, and an
        // AssertionError is thrown when none of the right type is left.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** The text a notification of this id shows, or null. */
    private static String notificationText(int id) {
        // getNotification returns the one posted under this id, so a later post with the same id
        // replaces the text read here.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        // EXTRA_TEXT is a CharSequence; String.valueOf turns it into a string for comparison with
        // the string resources.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Lays the screen out (as a phone does) and returns its visible text. */
    private static String screenText(Activity screen) {
        // Activity and dialog both go through their Window, so they share a single layout-and-read
        // path.
        return screenText(screen.getWindow());
    }

    private static String screenText(android.app.Dialog dialog) {
        return screenText(dialog.getWindow());
    }

    /**
     * Measuring with EXACTLY 480x800 and laying out at those bounds gives every view a size, so
     * visibility checks, getHeight and getChildAt in the tests see laid-out views.
     */
    private static String screenText(android.view.Window window) {
        View root = window.getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return AppStartTest.visibleText(root);
    }

    /** Taps the view showing text (or its nearest clickable parent). */
    private static void click(Activity screen, String text) throws Exception {
        // The screen is laid out first so the search sees the current views.
        screenText(screen);
        View v = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // The tap's queued work is let run before the caller checks what changed.
        waitFor(() -> true);
    }

    /**
     * The search is depth-first in child order and returns the first match; a view that is not
     * VISIBLE is skipped together with all its children.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so a styled CharSequence matches the same plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Picking a photo from the gallery inside CameraActivity finishes the camera with RESULT_OK
     * and returns a LocationInfo with the same address, the photo's file path, that photoResult
     * put in.
     */
    @Test
    public void cameraScreenHandsBackAPhotoPickedFromTheGallery() throws Exception {
        Accounts.signedIn("cam");
        grantCameraAndLocation();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.btnGallery).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(PostGalleryAct.class.getName(), gallery.intent.getComponent().getClassName());
        Intent photo = photoResult();
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, photo);
        // The camera finishes as soon as the result arrives; no further tap is needed.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The LocationInfo is read and written under its class's simple name as the extra key, as
        // photoResult stores it.
        LocationInfo picked = shadowOf(camera).getResultIntent().getParcelableExtra(LocationInfo.class.getSimpleName());
        assertEquals(((LocationInfo) photo.getParcelableExtra(LocationInfo.class.getSimpleName())).getAddress(), picked.getAddress());
    }

    /**
     * The EXIF transpose orientation mirrors an image across its main diagonal, mapping a point
     * (x, y) to (y, x), so (1, 0) must come out as (0, 1).
     */
    @Test
    public void aTransposedPhotoIsTurnedBackUpright() throws Exception {
        // An 8x4 JPEG is written to the cache directory under a unique name so that EXIF tags can
        // be saved into it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "transposed" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // saveAttributes rewrites the file, and the matrix helper then reads the tag back from
        // disk.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_TRANSPOSE));
        exif.saveAttributes();
        float[] point = {1, 0};
        BitmapUtils.getExifRotationMatrix(file.getPath()).mapPoints(point);
        assertArrayEquals(new float[]{0, 1}, point, 0.001f); // x and y swapped
    }

    /**
     * FeedDetailAct opened by id alone must fetch the post and show both its description and its
     * author's username.
     */
    @Test
    public void reportDetailFetchesAndShowsThePostById() throws Exception {
        FollowResult neighbour = Accounts.signIn(newUser("nb"), "secret1");
        String text = "Fallen tree " + System.nanoTime();
        String id = report(neighbour.getId(), text);
        Accounts.signedIn("det");
        // startScreen runs startWithFeedId on a host and builds the detail screen from the intent
        // it started.
        FeedDetailAct byId = startScreen(FeedDetailAct.class, a -> FeedDetailAct.startWithFeedId(a, id));
        waitFor(() -> screenText(byId).contains(text) && screenText(byId).contains(neighbour.getUsername()));
    }

    /**
     * On a citizen report the like button counts as support. The first tap adds this user to the
     * post's likes and shows "1 Support"; the second removes both.
     */
    @Test
    public void likingAReportTogglesItsStateAndCount() throws Exception {
        String id = report(Accounts.signIn(newUser("nb"), "secret1").getId(), "Pothole " + System.nanoTime());
        // Store keeps likes as strings under "p" plus the post id, so the user's id is turned into
        // a string to match.
        String me = String.valueOf(Accounts.signedIn("lk").getId());
        FeedDetailAct detail = openDetail(id);
        detail.findViewById(R.id.btnLike).performClick(); // a citizen report's likes count as support
        // The like entry is checked for null first, because it exists only after the first like is
        // stored.
        waitFor(() -> Store.get().likes.get("p" + id) != null && Store.get().likes.get("p" + id).contains(me) && screenText(detail).contains("1 Support"));
        detail.findViewById(R.id.btnLike).performClick();
        waitFor(() -> !Store.get().likes.get("p" + id).contains(me) && !screenText(detail).contains("1 Support"));
    }

    /**
     * A comment written from the detail screen is listed on the comment screen and stored against
     * the report's id, and the detail opened again also lists it.
     */
    @Test
    public void commentOnAReportIsListedAndStored() throws Exception {
        String id = report(Accounts.signIn(newUser("nb"), "secret1").getId(), "Flooded road " + System.nanoTime());
        Accounts.signedIn("cm");
        FeedDetailAct detail = openDetail(id);
        detail.findViewById(R.id.btnWriteComment).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentAct.class.getName(), intent.getComponent().getClassName());
        // CommentAct is built from the intent the detail started, so it gets the report id that
        // detail put in it.
        CommentAct comments = Robolectric.buildActivity(CommentAct.class, intent).setup().get();
        String text = "Still flooded " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.inpComment)).setText(text);
        comments.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> screenText(comments).contains(text));
        boolean stored = false;
        // The |= keeps stored true once any comment matches both the text and the target id.
        for (JsonObject c : Store.get().comments) stored |= c.get("comment").getAsString().equals(text) && c.get("target").getAsString().equals(id);
        assertTrue(stored);
        // the report, opened again, lists it
        FeedDetailAct again = openDetail(id);
        waitFor(() -> screenText(again).contains(text));
    }

    /**
     * Sharing a report adds one to its share count on the backend and sends the photo as a
     * readable content URI. Tapping the seen-by area then lists the current user among the
     * viewers.
     */
    @Test
    public void sharingAReportIsCountedAndViewersAreListed() throws Exception {
        String id = report(Accounts.signIn(newUser("nb"), "secret1").getId(), "Broken lamp " + System.nanoTime());
        FollowResult me = Accounts.signedIn("sh");
        FeedDetailAct detail = openDetail(id);
        // Sharing waits for the photo to be loaded, since the photo is what gets attached.
        waitFor(() -> ((android.widget.ImageView) detail.findViewById(R.id.imgContent)).getDrawable() != null); // its photo shows
        detail.findViewById(R.id.imgMessage).performClick();
        // share_count is read fresh from Store on each poll until it reaches exactly 1.
        waitFor(() -> storedPost(id).get("share_count") != null && storedPost(id).get("share_count").getAsInt() == 1);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // the photo goes as a content:// address the mail app may read, not as a file:// one
        android.net.Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme with the read-grant flag lets the receiving app open the photo; reading
        // one byte through the resolver proves the URI resolves.
        assertEquals("content", photo.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(detail.getContentResolver().openInputStream(photo).read() >= 0);
        detail.findViewById(R.id.lySeenBy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && screenText(ShadowDialog.getLatestDialog()).contains(me.getUsername()));
    }

    /**
     * The post is found by a linear scan of Store; null means no post has that id.
     */
    private static JsonObject storedPost(String id) {
        for (JsonObject p : Store.get().posts) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    /** Opens the report's detail screen by its id, as a notification or link does, and waits for it to show. */
    private static FeedDetailAct openDetail(String id) throws Exception {
        FeedDetailAct detail = startScreen(FeedDetailAct.class, a -> FeedDetailAct.startWithFeedId(a, id));
        // The detail is ready once its text includes the stored description of this post.
        waitFor(() -> screenText(detail).contains(storedPost(id).get("description").getAsString()));
        return detail;
    }

    /** The phone's camera, storage and location may be used, and its GPS has a fix at Manggarai. */
    static void grantCameraAndLocation() {
        // All six runtime permissions are granted on the application shadow before screens are
        // built, so no permission prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation makes the manggarai() fix the location manager's current location,
        // which screens later read as the user's position.
        shadowOf(lm).simulateLocation(manggarai());
    }

    /** Starts the screen that start opens from a plain host activity, as its callers do. */
    private static <T extends Activity> T startScreen(Class<T> type, java.util.function.Consumer<Activity> start) throws Exception {
        // A plain host activity lets the screen's own static start method build its intent as a
        // caller would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The host's for-result record is also removed, and its value is ignored; the screen is
        // always built from the plain started intent.
        shadowOf(host).getNextStartedActivityForResult();
        // A wrong class from the start method fails here, before the screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return screen;
    }

    /** What the gallery hands back: a small photo file the test writes, with where it was taken. */
    private static Intent photoResult() throws Exception {
        // The file lives in the cache directory under a nanoTime name, so each call gets a new
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocationInfo info = new LocationInfo();
        // The address holds the file's path; the receiving screens load the photo from it, and the
        // camera test compares it.
        info.setAddress(file.getPath());
        info.setLocation(manggarai());
        return new Intent().putExtra(LocationInfo.class.getSimpleName(), info);
    }

    /** A new user on the backend, not signed in on the app; returns the name. */
    private static String newUser(String prefix) throws Exception {
        // The suffix is the last five digits of nanoTime; for example prefix "nb" and nanoTime
        // 123456789 give "nb56789".
        String name = prefix + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        return name;
    }

    /** A report of user uid at Manggarai, sent to the backend as the app's uploader sends it; returns its id. */
    private static String report(long uid, String text, String... fields) throws Exception {
        // The form body carries the user id, fixed labels and tags, the Manggarai point and the
        // URL-encoded description, then each extra field in order with no separator. So
        // "&labels=ic_sampah.png" comes after the default labels field, and "Leak 3" is sent as
        // "Leak+3".
        return Accounts.http("https://api.service.example/api/V2.5/mobile_post_report.php", "application/x-www-form-urlencoded",
                "id=" + uid + "&labels=ic_1lois+ic_sampah.png+&tags=Reporting+Garbage+&lat=-6.21&lng=106.85&desc=" + URLEncoder.encode(text, "UTF-8") + String.join("", fields)).get("id").getAsString();
    }

    /** The adapter position of the feed item whose description holds text, or -1. */
    private static int indexOf(ListView list, String text) {
        // A null adapter returns -1 so the method can serve as a wait condition before the feed is
        // loaded.
        if (list.getAdapter() == null) return -1;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // String.valueOf covers a null description, and the returned index has the header
            // count subtracted.
            if (item instanceof FeedItem && String.valueOf(((FeedItem) item).toPost().getDescription()).contains(text)) return i - list.getHeaderViewsCount();
        }
        return -1;
    }

    /**
     * The place-review flow: a nearby place found by name passes its "Q_" id, point and name to
     * the category chooser. A new name offers a new place, which is stored with a placemarkId, and
     * a review with a photo is uploaded as a post on that place with the stored title "Restoran".
     */
    @Test
    public void reviewAPlaceNearbyOrAddANewOne() throws Exception {
        grantCameraAndLocation();
        // The language is set to English before the places screen is built.
        unnamed.AppPrefs.setSelectedLang(RuntimeEnvironment.getApplication(), "English");
        Accounts.signedIn("rev");
        Activity places = startScreen(org.evriro.android.ui.activities.PostSocialAct.class,
                host -> org.evriro.android.ui.activities.PostSocialAct.start(host));
        ListView list = places.findViewById(R.id.list);
        // The list must hold more than three entries before a nearby place is searched for.
        waitFor(() -> list.getAdapter().getCount() > 3);
        // a place nearby: its id behind "Q_", its point and name go on to the category chooser
        list.performItemClick(null, indexOfPlace(list, "Taman Tebet") + 1, 0);
        Intent chooser = shadowOf(places).getNextStartedActivity();
        // The four extras are joined with "/" so one comparison checks the id, latitude, longitude
        // and title together.
        assertEquals("Q_1/-6.229/106.856/Taman Tebet", chooser.getStringExtra("MapsSocial.PoiID") + "/" + chooser.getStringExtra("MapsSocial.Latitude")
                + "/" + chooser.getStringExtra("MapsSocial.Longitude") + "/" + chooser.getStringExtra("MapsSocial.Title"));

        // a name no place has: offered as a new place, which takes a category and is stored
        String name = "Kopi " + System.nanoTime();
        ((EditText) places.findViewById(R.id.inpSearchPoi)).setText(name);
        // With a name no place has, the list holds exactly two entries, and position 1 is the
        // offer to add it.
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 0);
        Activity add = Robolectric.buildActivity(org.evriro.android.features.social.AddNewPlaceAct.class,
                shadowOf(places).getNextStartedActivityForResult().intent).setup().get();
        GridView kinds = add.findViewById(R.id.lvContent);
        waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() > 0);
        kinds.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent next = shadowOf(add).getNextStartedActivity();
        JsonObject stored = null;
        // The "\A" delimiter makes next() return the whole response, which is parsed as one JSON
        // array of places.
        try (java.util.Scanner in = new java.util.Scanner(new URL("http://services.citymaps.example/api/V2.5/mobile_listPoi.php").openStream(), "UTF-8").useDelimiter("\\A")) {
            for (com.google.gson.JsonElement p : new com.google.gson.JsonParser().parse(in.next()).getAsJsonArray())
                if (p.getAsJsonObject().get("name").getAsString().equals(name)) stored = p.getAsJsonObject();
        }
        // The chooser gets the new place's id with the same "Q_" prefix used for places already
        // listed.
        assertEquals("Q_" + stored.get("placemarkId").getAsString(), next.getStringExtra("MapsSocial.PoiID"));
        assertEquals(name, next.getStringExtra("MapsSocial.Title"));
        assertEquals(org.evriro.android.features.social.SocialCategoryChooserAct.class.getName(), next.getComponent().getClassName());

        // the chooser's first place kind, a photo and a review: queued, then stored on the new place as that kind
        Activity categories = Robolectric.buildActivity(org.evriro.android.features.social.SocialCategoryChooserAct.class, next).setup().get();
        ListView groups = categories.findViewById(R.id.lvContent);
        waitFor(() -> groups.getAdapter().getCount() > 0);
        ((ViewGroup) groups.getAdapter().getView(0, null, groups).findViewById(R.id.lyContent)).getChildAt(0).performClick();
        Activity review = Robolectric.buildActivity(org.evriro.android.features.social.SocialImageChooserAct.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        // The review screen asks for a photo as soon as it is set up; the pending request is
        // answered with photoResult.
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photoResult());
        String text = "Good coffee " + System.nanoTime();
        ((EditText) review.findViewById(R.id.inpDescription)).setText(text);
        review.findViewById(R.id.btnSubmit).performClick();
        // The review is queued on submit, so the upload runs only after PostService is started
        // here.
        Robolectric.buildService(PostService.class, startedService(PostService.class)).create().startCommand(0, 1);
        // The post must match on description, on the poi object's name and on the title stored for
        // the chosen kind.
        waitFor(() -> Store.get().posts.stream().anyMatch(p -> p.get("description").getAsString().equals(text)
                && p.has("poi") && p.getAsJsonObject("poi").get("name").getAsString().equals(name) && p.get("title").getAsString().equals("Restoran")));
    }

    /** The adapter index of the listed place of that name. */
    private static int indexOfPlace(ListView list, String name) {
        // Only FeedDetail items count, compared by getAddress to the place name; -1 when none
        // matches, else the index less the header count.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof unnamed.FeedDetail && name.equals(((unnamed.FeedDetail) list.getAdapter().getItem(i)).getAddress())) return i - list.getHeaderViewsCount();
        return -1;
    }
}
