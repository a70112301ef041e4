/*
 * Robolectric tests that drive the forum screens against a backend whose state lives in Store.
 * Each test seeds accounts, threads and comments by posting straight to the backend through
 * Accounts.http, builds a screen with Robolectric, waits with waitFor until its asynchronous loads
 * land, and then checks both the views and Store's collections. Store is read only while holding
 * the lock on Store.get(). Titles carry System.nanoTime() so that threads left by other tests
 * cannot be matched by mistake. Uploads are not run by the screens: the app starts
 * ForumPostService, runPostService runs it, and notification() reads the outcome.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.forum.ForumIconListAct;
import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.forum.ForumMemberAct;
import org.evriro.android.features.forum.adapter.ForumDetailListAdapter;
import org.evriro.android.features.forum.newpost.ForumPostActivity;
import org.evriro.android.features.forum.post.ForumPostFragment;
import org.evriro.android.services.ForumPostService;
import org.evriro.android.ui.activities.TipsForumPostkAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import java.util.ArrayList;
import java.util.List;

import unnamed.BundleUtil;
import unnamed.Comment;
import unnamed.Community;
import unnamed.FollowResult;
import unnamed.ForumThread;
import unnamed.Nullable;
import unnamed.Place;

/** Forums: thread lists, thread detail, writing, editing, members and icons. */
public class ForumTest extends AppTest {

    @Test
    public void listsShowGeneralAndKelurahanThreadsAndOpenTheirDetail() throws Exception {
        FollowResult me = Accounts.signedIn("fo");
        // Each run gets fresh, unique titles, so rowOf and stored can only match the threads
        // posted here.
        String general = "General " + System.nanoTime(), kel = "Kelurahan " + System.nanoTime();
        thread(me.getId(), general, "ql_general", "");
        // Fifteen newer threads are posted after the general one, so the general thread falls off
        // the first page the list loads and can only appear once scrolling fetches more.
        for (int i = 0; i < 15; i++) thread(me.getId(), "Filler " + i + " " + general, "ql_general", "");
        // Category "3" turns this into a kelurahan thread, which the general list must never show
        // and the kelurahan list must.
        thread(me.getId(), kel, "ql_general", "3");

        ForumListAct act = Robolectric.buildActivity(ForumListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumListAct.class)).setup().get();
        ListView list = act.findViewById(R.id.lvContent);
        // The last filler showing means the first page has arrived; only then is the general
        // thread's absence meaningful.
        waitFor(() -> rowOf(list, "Filler 14 " + general) >= 0);
        assertEquals(-1, rowOf(list, general));
        // Scrolling to the last row is what makes the list ask for its next page.
        scrollToEnd(list);
        waitFor(() -> rowOf(list, general) >= 0);
        assertEquals(-1, rowOf(list, kel));
        shadowOf(list).performItemClick(rowOf(list, general));
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ForumDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole thread as a parcelable, and the thread's title is
        // read back through getSubtitle, the same field rowOf matches on.
        assertEquals(general, BundleUtil.getParcelable(detail.getExtras(), ForumThread.class).getSubtitle());

        // A Community holding only a kelurahan code is enough to switch the list to that
        // kelurahan's threads.
        Community manggarai = new Gson().fromJson("{\"kd_kel\":\"3174011001\"}", Community.class);
        ForumListAct kelAct = Robolectric.buildActivity(ForumListAct.class, new Intent(RuntimeEnvironment.getApplication(),
                ForumListAct.class).putExtras(BundleUtil.toBundle(manggarai))).setup().get();
        ListView kelList = kelAct.findViewById(R.id.lvContent);
        waitFor(() -> rowOf(kelList, kel) >= 0);
        assertEquals(-1, rowOf(kelList, general));
        shadowOf(kelList).performItemClick(rowOf(kelList, kel));
        // Kelurahan rows open their own detail screen rather than ForumDetailAct.
        assertEquals(ForumKelurahanDetailAct.class.getName(),
                shadowOf(kelAct).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsCommentsAndVotesLikesFavoritesAndSeen() throws Exception {
        FollowResult author = Accounts.signedIn("fo");
        String title = "Poll " + System.nanoTime();
        // "Yes,No" travels as one string, which the backend splits into two options; that is why
        // the vote layout waits for exactly two children.
        String wid = thread(author.getId(), title, "ql_general", "", "Yes,No");
        // The comment goes in form-encoded, so the "+" reaches the backend as a space and the
        // comment reads "Vote please".
        post("http://services.forumapp.example/mobile_post_comment_wall_v2.php", "uid=" + author.getId() + "&wid=" + wid + "&comment=Vote+please");
        // The vote is checked under this second sign-in, the account the detail screen then acts
        // as.
        String me = String.valueOf(Accounts.signedIn("fo").getId());
        ForumDetailAct act = Robolectric.buildActivity(ForumDetailAct.class, detailIntent(ForumDetailAct.class, wid)).setup().get();
        LinearLayout votes = act.findViewById(R.id.lyVote);
        waitFor(() -> votes.getChildCount() == 2 && comments(act).contains("Vote please"));
        // The body shown is the description that thread() builds as the title followed by " text".
        assertTrue(AppStartTest.visibleText(act.getWindow().getDecorView()).contains(title + " text"));

        String no;
        synchronized (Store.get()) {
            // Option index 1 is "No", the same option as vote row 1 that is clicked next.
            no = Store.get().forums.stream().filter(f -> f.get("id").getAsString().equals(wid)).findFirst().get()
                    .getAsJsonArray("options").get(1).getAsJsonObject().get("id").getAsString();
        }
        click(votes.getChildAt(1).findViewById(R.id.indicator));
        // One vote makes the total text start with "1 ", which shows the vote has reached the
        // backend and come back.
        waitFor(() -> ((TextView) act.findViewById(R.id.txtTotalVotes)).getText().toString().startsWith("1 "));
        synchronized (Store.get()) {
            // Votes are kept per thread id and then per user id, with the chosen option id as the
            // value.
            assertEquals(no, Store.get().votes.get(wid).get(me));
        }
        waitFor(() -> votes.getChildAt(1).findViewById(R.id.imgIndicator).getVisibility() == View.VISIBLE); // my choice is marked
        // Only the chosen row may show the mark; the "Yes" row must stay unmarked.
        assertTrue(votes.getChildAt(0).findViewById(R.id.imgIndicator).getVisibility() != View.VISIBLE);
        click(act.findViewById(R.id.lyLike));
        waitFor(() -> "1".equals(((TextView) act.findViewById(R.id.btnLike)).getText().toString()));
        click(act.findViewById(R.id.imgLabel));
        waitFor(() -> "Added to favorites".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        synchronized (Store.get()) {
            // The favorite and the like are both kept in Store.likes, under the thread id prefixed
            // with "f" and with "v".
            assertTrue(Store.get().likes.get("f" + wid).contains(me) && Store.get().likes.get("v" + wid).contains(me));
        }
        click(act.findViewById(R.id.txtCountView));
        // Tapping the view count opens the seen list as a dialog fragment found by its tag.
        assertNotNull(act.getSupportFragmentManager().findFragmentByTag("SeenListDialog"));
    }

    @Test
    public void aRecycledCommentRowHidesTheVoteIconForACommentWithoutAPoll() throws Exception {
        // A bare Activity is enough here, because the adapter needs only a context.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ForumDetailListAdapter adapter = new ForumDetailListAdapter(host);
        Comment voted = new Comment(), plain = new Comment();
        voted.setPoll("true");
        // Only the first comment carries a poll, so position 1 must show no vote icon.
        adapter.setComments(java.util.Arrays.asList(voted, plain));
        ListView list = new ListView(host);
        // With a null convertView a new row is made for the polled comment, and its icon starts
        // visible.
        View row = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgVote).getVisibility());
        // Passing the same row back as convertView recycles it, so the visible icon left from
        // position 0 has to be hidden again for the comment without a poll.
        assertEquals(View.GONE, adapter.getView(1, row, list).findViewById(R.id.imgVote).getVisibility());
    }

    @Test
    public void commentFromDetailIsUploadedAndShown() throws Exception {
        FollowResult me = Accounts.signedIn("fo");
        String wid = thread(me.getId(), "Comment on me " + System.nanoTime(), "ql_general", "");
        ForumDetailAct act = Robolectric.buildActivity(ForumDetailAct.class, detailIntent(ForumDetailAct.class, wid)).setup().get();
        // The write button stays hidden until the thread has loaded.
        waitFor(() -> act.findViewById(R.id.btnWriteComment).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.btnWriteComment));
        ForumPostFragment post = (ForumPostFragment) act.getSupportFragmentManager().findFragmentByTag("ForumPostFragment");
        // The form opened from a detail screen is in comment mode, which hides the title field.
        waitFor(() -> post.getDialog() != null && post.getDialog().findViewById(R.id.inpTitle).getVisibility() == View.GONE);
        ((EditText) post.getDialog().findViewById(R.id.inpContent)).setText("Count me in");
        click(post.getDialog().findViewById(R.id.btnSubmit));
        // Submitting only queues the comment; the upload happens when the service runs.
        runPostService();
        waitFor(() -> "Comment posted".equals(notification()));
        waitFor(() -> comments(act).contains("Count me in"));
    }

    /** The texts of the comments a detail screen lists. */
    private static List<String> comments(android.app.Activity act) {
        ListView list = act.findViewById(R.id.lvContent);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The list can hold rows that are not comments, and these are skipped.
            if (list.getAdapter().getItem(i) instanceof Comment) texts.add(((Comment) list.getAdapter().getItem(i)).getText());
        }
        return texts;
    }

    /** The intent a list row starts a thread's detail screen with (at list position 4). */
    private static Intent detailIntent(Class<?> screen, String wid) {
        // Only the id is set; the detail screen has to load everything else itself.
        ForumThread stub = new ForumThread();
        stub.setId(wid);
        // The position extra's key is built from the screen's simple name, and the delete test
        // expects this 4 back in its result.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(BundleUtil.toBundle(stub))
                .putExtra(screen.getSimpleName() + ".ExtraPosition", 4);
    }

    @Test
    public void newThreadIsQueuedAndUploadedByTheService() throws Exception {
        Accounts.signedIn("fo");
        // The fix is set before the list opens, so the post form can attach -6.21 as the latitude
        // that is checked later.
        locationAt(-6.21, 106.85);
        ForumListAct act = Robolectric.buildActivity(ForumListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumListAct.class)).setup().get();
        act.findViewById(R.id.btn_fab_post_forum).performClick();
        // The post fragment lives in the child fragment manager of the fragment held in
        // lyContainer, not in the activity's own manager.
        android.support.v4.app.FragmentManager fm = act.getSupportFragmentManager().findFragmentById(R.id.lyContainer).getChildFragmentManager();
        waitFor(() -> fm.findFragmentByTag("ForumPostFragment") != null);
        ForumPostFragment post = (ForumPostFragment) fm.findFragmentByTag("ForumPostFragment");
        android.app.Dialog dialog = post.getDialog();
        // The form is filled only after its progress bar stops showing.
        waitFor(() -> dialog.findViewById(R.id.pbLoad).getVisibility() != View.VISIBLE);
        EditText title = dialog.findViewById(R.id.inpTitle);
        assertTrue(dialog.findViewById(R.id.btnSubmit).isEnabled()); // a thread needs no poll
        click(dialog.findViewById(R.id.btnSubmit));
        // An empty title is refused with an error on the field and nothing is sent.
        assertNotNull(title.getError());

        String name = "New thread " + System.nanoTime();
        title.setText(name);
        ((EditText) dialog.findViewById(R.id.inpContent)).setText("About the park");
        click(dialog.findViewById(R.id.btnSubmit));
        // The toast means the post was queued, not that it was uploaded.
        waitFor(() -> "Posting submitted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        runPostService();
        // All four fields are checked, so a thread with the right title but a wrong body, poll
        // flag or location does not count.
        waitFor(() -> stored(f -> f.get("title").getAsString().equals(name)
                && f.get("desc").getAsString().equals("About the park") && !f.get("isVote").getAsBoolean()
                && f.get("lat").getAsDouble() == -6.21));
        waitFor(() -> "Your post is successfully posted".equals(notification()));
    }

    /** Lays the list out scrolled to its last row, as a person's scrolling does. */
    private static void scrollToEnd(ListView list) {
        // A ListView that has never been measured and laid out has no rows on screen to scroll, so
        // it gets exact 480 by 800 pixel bounds first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Fifty steps of 400 pixels move it up to 20,000 pixels, enough to reach the last of the
        // loaded rows.
        for (int i = 0; i < 50; i++) list.scrollListBy(400);

    }

    /** Runs the ForumPostService that the app started, as the system would. */
    private static void runPostService() {
        Intent service;
        // Other services the app started are skipped until the forum upload service comes up.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(ForumPostService.class.getName()));
        // The service is created and then given its start command, with flags 0 and start id 1, as
        // the system would after startService.
        Robolectric.buildService(ForumPostService.class, service).create().startCommand(0, 1);
    }

    /** The text of the upload notification (id 1638), or null. */
    private static String notification() {
        android.app.Notification n = shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(1638);
        // Before any upload has posted under this id, the answer is null and the waits keep
        // polling.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }

    /** Clicks the view and runs the main looper (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the next click is not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Grants location and puts the phone's GPS fix at lat, lng. */
    private static void locationAt(double lat, double lng) {
        // Both location permissions are granted so that the app's location request goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time before it is simulated.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void postingTipsOpenedAgainAfterNextMoveOnByThemselves() throws Exception {
        Accounts.signedIn("fo");
        TipsForumPostkAct first = Robolectric.buildActivity(TipsForumPostkAct.class).setup().get();
        first.findViewById(R.id.imgCloseBlue).performClick();
        // After the close, the next control is looked up again until it is there.
        waitFor(() -> first.findViewById(R.id.relativeNext) != null);
        first.findViewById(R.id.relativeNext).performClick();
        assertEquals(ForumPostActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // A second opening shows the tips again instead of skipping them.
        TipsForumPostkAct again = Robolectric.buildActivity(TipsForumPostkAct.class).setup().get();
        // the first tip moves on to the photo tip after its five-second countdown
        waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.lyContainer) instanceof TipsForumPostkAct.TipsPhotoForumPostFragment);
        // Closing here stops the countdown, so it cannot fire once the test has ended.
        again.findViewById(R.id.imgCloseBlue).performClick(); // stops its countdown
    }

    @Test
    public void ownKelurahanThreadIsSharedNumberedAndDeleted() throws Exception {
        FollowResult me = Accounts.signedIn("fo");
        String title = "Mine " + System.nanoTime();
        String wid = thread(me.getId(), title, "ql_general", "3");
        ForumKelurahanDetailAct act = Robolectric.buildActivity(ForumKelurahanDetailAct.class,
                detailIntent(ForumKelurahanDetailAct.class, wid)).setup().get();
        // The wait ends only when the description built by thread() is on screen.
        waitFor(() -> AppStartTest.visibleText(act.getWindow().getDecorView()).contains(title + " text"));

        click(act.findViewById(R.id.lyShare));
        // Sharing starts a chooser, and the real share intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the title, the description and a link ending in the thread id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(title + " - " + title + " text http://share.example/posting/#" + wid));

        shadowOf(act).clickMenuItem(R.id.menu_report_laporan);
        // The report dialog shows the thread id as its content.
        assertEquals(wid, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtContent)).getText().toString());

        shadowOf(act).clickMenuItem(R.id.menu_delete);
        // The confirm dialog is shown only after the looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(act::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(shadowOf(act).getResultIntent().getBooleanExtra("ForumKelurahanDetailAct.ForumDeleted", false));
        // The position 4 that detailIntent put in comes back, so the list knows which row to drop.
        assertEquals(4, shadowOf(act).getResultIntent().getIntExtra("ForumKelurahanDetailAct.ExtraPosition", 0));
        // Deleting removes the thread from the backend, not just from the screen.
        assertFalse(stored(f -> f.get("id").getAsString().equals(wid)));
    }

    @Test
    public void editMenuSavesTheDescription() throws Exception {
        FollowResult me = Accounts.signedIn("fo");
        String wid = thread(me.getId(), "Edit me " + System.nanoTime(), "ql_general", "");
        ForumDetailAct act = Robolectric.buildActivity(ForumDetailAct.class, detailIntent(ForumDetailAct.class, wid)).setup().get();
        // The edit item is checked only once the menu exists and holds it, which happens after the
        // thread has loaded.
        waitFor(() -> shadowOf(act).getOptionsMenu() != null && shadowOf(act).getOptionsMenu().findItem(R.id.menu_edit) != null);
        shadowOf(act).clickMenuItem(R.id.menu_edit);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog edit = ((android.support.v4.app.DialogFragment) act.getSupportFragmentManager()
                .findFragmentByTag("ForumEditFragment")).getDialog();
        EditText text = edit.findViewById(R.id.inpContent);
        text.setText("");
        click(edit.findViewById(R.id.btnSubmit));
        // An empty description is refused with an error on the field.
        assertNotNull(text.getError());
        text.setText("Park cleaned on Sunday");
        click(edit.findViewById(R.id.btnSubmit));
        waitFor(() -> "Forum edited".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(stored(f -> f.get("id").getAsString().equals(wid) && f.get("desc").getAsString().equals("Park cleaned on Sunday")));
    }

    @Test
    public void ownerBlocksAndUnblocksAMember() throws Exception {
        FollowResult other = Accounts.signedIn("fo");
        // The second sign-in is the owner the member screen acts as; the first account is the one
        // blocked.
        FollowResult me = Accounts.signedIn("fo");
        String wid = thread(me.getId(), "Members " + System.nanoTime(), "ql_general", "");
        // Commenting on the thread makes the other account a member.
        post("http://services.forumapp.example/mobile_post_comment_wall_v2.php", "uid=" + other.getId() + "&wid=" + wid + "&comment=hi");
        // The thread is marked with mywall true, as a thread of one's own, which is what shows the
        // block buttons.
        ForumThread forum = new Gson().fromJson("{\"id\":\"" + wid + "\",\"mywall\":true}", ForumThread.class);
        ForumMemberAct act = Robolectric.buildActivity(ForumMemberAct.class, new Intent(RuntimeEnvironment.getApplication(),
                ForumMemberAct.class).putExtra("ForumMemberAct.Forum", forum)).setup().get();
        ListView list = act.findViewById(R.id.lvContent);
        // Footer rows are not counted; the two members are the owner and the commenter.
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        // Row 1 is the commenter, and the assertion below pins it to that account.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(other.getUsername(), ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        Button block = row.findViewById(R.id.btnSubmit);
        assertEquals("Block", block.getText().toString());
        block.performClick();
        // Blocks are kept in Store.likes under the thread id prefixed with "b".
        waitFor(() -> blocked(wid, other));
        // A fresh row is made on each check, so the button text shows the adapter's current state.
        waitFor(() -> "Unblock".equals(((Button) list.getAdapter().getView(1, null, list).findViewById(R.id.btnSubmit)).getText().toString()));
        ((Button) list.getAdapter().getView(1, null, list).findViewById(R.id.btnSubmit)).performClick();
        waitFor(() -> !blocked(wid, other));
    }

    @Test
    public void pickedIconIsReturned() throws Exception {
        Accounts.signedIn("fo");
        ForumIconListAct act = Robolectric.buildActivity(ForumIconListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumIconListAct.class)).setup().get();
        ListView list = act.findViewById(R.id.lvContent);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Each list row holds a group of icons in lyContent.
        ViewGroup icons = list.getAdapter().getView(0, null, list).findViewById(R.id.lyContent);
        // In each icon group, child 1 is the label's text view.
        String label = ((TextView) ((ViewGroup) icons.getChildAt(0)).getChildAt(1)).getText().toString();
        icons.getChildAt(0).performClick();
        // Picking an icon finishes the screen at once, with no wait.
        assertTrue(act.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(act).getResultCode());
        Place icon = shadowOf(act).getResultIntent().getParcelableExtra("WallIconList.Icon");
        assertEquals(label, icon.getLabel());
        assertTrue(label.length() > 0);
    }

    /** Whether a thread the backend holds matches. */
    private static boolean stored(java.util.function.Predicate<com.google.gson.JsonObject> match) {
        synchronized (Store.get()) {
            return Store.get().forums.stream().anyMatch(match);
        }
    }

    /** Whether the backend holds user blocked in thread wid. */
    private static boolean blocked(String wid, FollowResult user) {
        synchronized (Store.get()) {
            return Store.get().likes.get("b" + wid).contains(String.valueOf(user.getId()));
        }
    }

    /** Sends body to the backend at url and reads its JSON answer. */
    private static com.google.gson.JsonObject post(String url, String body) throws Exception {
        return Accounts.http(url, "application/x-www-form-urlencoded", body);
    }

    /** The list position of the thread titled title, or -1. */
    private static int rowOf(ListView list, String title) {
        // Until the adapter is set the loop does not run, and the answer is -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows come wrapped in Nullable; empty wrappers hold no thread and are skipped.
            if (item instanceof Nullable && !((Nullable<?>) item).isEmpty()
                    && title.equals(((ForumThread) ((Nullable<?>) item).get()).getSubtitle())) {
                return i;
            }
        }
        return -1;
    }

    /** A thread posted straight to the backend by user uid; kelurahan "kelurahan" or "" (general). */
    private static String thread(long uid, String title, String label, String category, String... votes) throws Exception {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("uid", uid);
        body.addProperty("title", title);
        body.addProperty("desc", title + " text");
        body.addProperty("label", label);
        body.addProperty("category_id", category);
        // The poll flag is set only when options are given.
        body.addProperty("isVote", votes.length > 0);
        // Only the first string is sent, so several options have to be joined in it, as in
        // "Yes,No".
        body.addProperty("list_vote", votes.length > 0 ? votes[0] : "");
        // The new thread's id is read as a string from the backend's answer, and the tests use it
        // as wid.
        return post("http://services.forumapp.example/api/V3/mobile_post_forum.php", body.toString()).get("id").getAsString();
    }
}
