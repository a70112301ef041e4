/*
 * Robolectric tests that act on reports through the detail screen and related dialogs, then check
 * the outcome in the toasts, the dialogs and the JSON records kept by the backend Store. Each test
 * sets up accounts and reports with the static helpers at the end, which call the backend
 * endpoints directly. It then opens FeedDetailAct with detail() and clicks views or menu items.
 * Results arrive asynchronously, so every check after an action is polled with waitFor. Store is
 * read through Store.get() and may hold earlier data, so report texts carry System.nanoTime() and
 * counts are compared before and after.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;

import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.FeedDetailFragment;
import org.evriro.android.ui.activities.MyCollectionAct;
import org.evriro.android.ui.activities.ImageDetailAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.VideoDetailAct;
import org.evriro.android.ui.dialog.ReasonDialog;
import org.evriro.android.ui.dialog.UpdateDialog;
import org.evriro.android.ui.dialog.rate.RateDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import unnamed.FileUtils;
import unnamed.FollowResult;

/** Flagging, deleting, moving and progressing reports; collection, media, rating. */
public class ReportActionsTest extends AppTest {

    /**
     * The first reason in the list opens a written-comment prompt. An empty comment leaves a field
     * error and adds no flag. A filled one adds a flag whose five fields are checked together
     * below.
     */
    @Test
    public void flagPostFromDetailMenu() throws Exception {
        // The owner posts first and the flagger signs in afterwards. The stored flag's by field is
        // expected to be the flagger's id, so the flagger must be the acting user when the detail
        // opens.
        String pid = report(Accounts.signedIn("own"), "Broken lamp " + System.nanoTime());
        FollowResult flagger = Accounts.signedIn("flag");
        FeedDetailAct act = detail(pid);
        shadowOf(act).clickMenuItem(R.id.menu_report);
        // The condition already holds, so this call matters only for the work waitFor lets run
        // before it checks. That work lets the report dialog fragment be found by its tag next.
        waitFor(() -> true);
        ListView reasons = (ListView) ((DialogFragment) act.getSupportFragmentManager()
                .findFragmentByTag("ReportDialogFragment")).getDialog().findViewById(R.id.lvContent);
        // The reason list fills asynchronously; item 0 is read only after the adapter has rows.
        waitFor(() -> reasons.getAdapter().getCount() > 0);
        assertEquals("Spam", ((unnamed.Report) reasons.getAdapter().getItem(0)).getReportName());
        // Flag count taken before any submit, so the empty attempt can be shown to add nothing
        // even if Store already holds flags.
        int flags = Store.get().flags.size();
        reasons.performItemClick(null, 0, 0); // "1" asks for a written reason
        EditText why = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userInput);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // getError may be null; String.valueOf turns that into "null", so a missing error fails
        // the assertion instead of throwing.
        assertEquals("Text must not be empty", String.valueOf(why.getError()));
        assertEquals(flags, Store.get().flags.size());
        // Picking the reason again opens a new alert dialog, so its input is looked up afresh from
        // the latest dialog rather than reusing why.
        reasons.performItemClick(null, 0, 0);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userInput)).setText("Same photo posted every day");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Thank you, your report was received".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The flag just added is taken from the end of the list.
        JsonObject flag = Store.get().flags.get(Store.get().flags.size() - 1);
        // For a pid of 42 and a flagger id of 7 the expected string is "42/1/0/Same photo posted
        // every day/7", joining pid, reportId, param, comment and by.
        assertEquals(pid + "/1/0/Same photo posted every day/" + flagger.getId(), flag.get("pid").getAsString() + "/"
                + flag.get("reportId").getAsString() + "/" + flag.get("param").getAsString() + "/"
                + flag.get("comment").getAsString() + "/" + flag.get("by").getAsString());
    }

    /**
     * An official deletes their own report. A three-letter reason is refused by a toast and the
     * report stays in Store. A longer reason removes it and shows the deleted message.
     */
    @Test
    public void deleteOwnReportWithReason() throws Exception {
        FollowResult me = official("del");
        String pid = report(me, "Pothole " + System.nanoTime());
        FeedDetailAct act = detail(pid);
        assertTrue(shadowOf(act).getOptionsMenu().findItem(R.id.menu_delete_report).isVisible());
        shadowOf(act).clickMenuItem(R.id.menu_delete_report);
        // ReasonDialog is held by the detail page fragment's child manager, not the activity's, so
        // it is looked up through page(act).
        waitFor(() -> page(act).getChildFragmentManager().findFragmentByTag("ReasonDialog") != null);
        android.app.Dialog d = ((ReasonDialog) page(act).getChildFragmentManager().findFragmentByTag("ReasonDialog")).getDialog();
        ((TextView) d.findViewById(R.id.inpContent)).setText("dup");
        d.findViewById(R.id.btnSubmit).performClick();
        assertEquals("description too short", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true); // ButterKnife takes the next click once the looper has run
        // The refused reason must not have removed the report from Store.
        assertTrue(post(pid) != null);
        ((TextView) d.findViewById(R.id.inpContent)).setText("Posted twice by mistake");
        d.findViewById(R.id.btnSubmit).performClick();
        // post() returns null once no record with this id is left in Store.posts.
        waitFor(() -> post(pid) == null);
        waitFor(() -> act.getString(R.string.qlue_deleted).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Changes a report's kelurahan from the nearest-kelurahan dialog; both the name and kd_kel
     * stored for the post are checked.
     */
    @Test
    public void moveReportToAnotherKelurahan() throws Exception {
        String pid = report(Accounts.signedIn("kel"), "Flood " + System.nanoTime());
        // A report posted by report() at -6.21, 106.85 is expected to be stored with this
        // kelurahan before the move.
        assertEquals("Manggarai", post(pid).get("kelurahan").getAsString());
        FeedDetailAct act = detail(pid);
        shadowOf(act).clickMenuItem(R.id.menu_change_kel);
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("NearestKelurahanDialog") != null);
        ListView list = (ListView) ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("NearestKelurahanDialog"))
                .getDialog().findViewById(R.id.lvContent);
        // More than one row is needed because the row at index 1 is chosen.
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals("Tebet Barat", ((unnamed.Community) list.getAdapter().getItem(1)).getName());
        list.performItemClick(null, 1, 1);
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        // Name and code are joined so one assertion checks that both were updated together.
        assertEquals("Tebet Barat/3174011002", post(pid).get("kelurahan").getAsString() + "/" + post(pid).get("kd_kel").getAsString());
    }

    /**
     * A signed-in official moves a citizen's new report from wait to process. The dialog refuses
     * an empty title, then a filled one updates Store and the page's presenter.
     */
    @Test
    public void officialMovesWaitingReportToProcess() throws Exception {
        String pid = report(Accounts.signedIn("citizen"), "Clogged drain " + System.nanoTime());
        // official() signs in again, so the app's current user is now the official and not the
        // citizen who posted.
        official("lurah");
        FeedDetailAct act = detail(pid);
        // On this screen btnSubmit is an ImageView acting as the progress button; it is expected
        // to be visible to the official.
        ImageView progressButton = act.findViewById(R.id.btnSubmit);
        assertEquals(View.VISIBLE, progressButton.getVisibility());
        progressButton.performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("UpgradeProgressFragment") != null);
        android.app.Dialog d = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("UpgradeProgressFragment")).getDialog();
        d.findViewById(R.id.btnSubmit).performClick();
        // Submitting with an empty title sets a field error on inpTitle; progress is checked only
        // after a valid submit.
        assertEquals(act.getString(R.string.error_empty_string), String.valueOf(((EditText) d.findViewById(R.id.inpTitle)).getError()));
        ((EditText) d.findViewById(R.id.inpTitle)).setText("Crew sent to clear the drain");
        d.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Success update progress to process".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("process", post(pid).get("progress").getAsString());
        // The description is read from the first entry of Store's progress list.
        assertEquals("Crew sent to clear the drain", Store.get().progress.get(0).get("description").getAsString());
        // The presenter's feed must also report process, so the open page reflects the change
        // without being reopened.
        waitFor(() -> "process".equals(page(act).feedDetailPresenter.getFeed().getProgress()));
    }

    /**
     * Completing a report is refused until a photo is attached. After completion the same button
     * opens a downgrade dialog, and unchecking its toggle moves the report back to wait.
     */
    @Test
    public void completingNeedsAPhotoAndAVerifiedOfficialCanSetItBack() throws Exception {
        String pid = report(Accounts.signedIn("citizen"), "Fallen tree " + System.nanoTime());
        official("camat");
        FeedDetailAct act = detail(pid);
        act.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("UpgradeProgressFragment") != null);
        DialogFragment up = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("UpgradeProgressFragment");
        ((ToggleButton) up.getDialog().findViewById(R.id.togglebutton)).setChecked(true);
        ((EditText) up.getDialog().findViewById(R.id.inpTitle)).setText("Tree removed");
        up.getDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("Foto masih kosong, silahkan diisi terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // A new report starts at wait, and the refused submit leaves it there.
        assertEquals("wait", post(pid).get("progress").getAsString());
        up.getDialog().findViewById(R.id.btnMore).performClick(); // camera
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera does not run in the test, so a 40 by 40 PNG is written to the capture
        // location before the result is delivered. The stored progress file then ends in .png.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(FileUtils.getCaptureLocation(act))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK for the camera intent, as if the capture had finished.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, new Intent());
        up.getDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "complete".equals(post(pid).get("progress").getAsString()));
        assertTrue(Store.get().progress.get(0).get("file").getAsString().endsWith(".png"));

        // Waits until the presenter sees complete, so the same button now opens the downgrade
        // dialog instead of the upgrade one.
        waitFor(() -> "complete".equals(page(act).feedDetailPresenter.getFeed().getProgress()));
        act.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("DowngradeProgressFragment") != null);
        android.app.Dialog down = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("DowngradeProgressFragment")).getDialog();
        ((ToggleButton) down.findViewById(R.id.togglebutton)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the grid slides away first
        down.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("DowngradeProgressFragment") == null); // closes on the answer
        assertEquals("wait", post(pid).get("progress").getAsString());
    }

    /**
     * The poster rates a completed fix. A rating of 4 is stored directly. A rating of 2 first asks
     * for a reason; picking the third option fills the text, and submit stores both the rating and
     * that description.
     */
    @Test
    public void citizenRatesTheFixWithAReasonWhenLow() throws Exception {
        FollowResult me = Accounts.signedIn("rate");
        String pid = report(me, "Broken bench " + System.nanoTime());
        // Subtracts 50 × 3600 = 180000 from the stored timestamp, which is in seconds. The dialog
        // then shows a work duration of 50 hours.
        post(pid).addProperty("timestamp", post(pid).get("timestamp").getAsLong() - 50 * 3600); // reported 50 hours ago
        // The officer posts steps through the backend only; the app's user stays the poster, whose
        // review is checked.
        String officer = officer();
        progress(officer, pid, "process", "Bench being fixed");
        progress(officer, pid, "complete", "Bench replaced");
        // English is selected so the duration text matches "(Work duration 50 hours)".
        unnamed.AppPrefs.setSelectedLang(RuntimeEnvironment.getApplication(), "English"); // as the first start picks it
        FeedDetailAct act = detail(pid);
        View complete = page(act).getView().findViewById(R.id.lyComplete);
        assertEquals(View.VISIBLE, complete.getVisibility()); // shown for a complete fix
        complete.performClick();
        waitFor(() -> page(act).getChildFragmentManager().findFragmentByTag("StatusProgressDialog.TAG") != null);
        android.app.Dialog d = ((DialogFragment) page(act).getChildFragmentManager().findFragmentByTag("StatusProgressDialog.TAG")).getDialog();
        // The dialog's content loads asynchronously; the date is read only after the complete
        // step's text appears.
        waitFor(() -> "Bench replaced".equals(((TextView) d.findViewById(R.id.txtContent)).getText().toString()));
        String date = ((TextView) d.findViewById(R.id.txtDate)).getText().toString();
        assertTrue(date, date.endsWith("(Work duration 50 hours)"));
        waitFor(() -> d.findViewById(R.id.ratingBar).isEnabled());
        Thread.sleep(1500); // a second with no choice made posts no rating (time for the request, had one been sent)
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        // No review may exist before a rating is chosen.
        assertEquals(null, review(pid, me));
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(4);
        waitFor(() -> review(pid, me) != null && review(pid, me).get("review").getAsFloat() == 4f);
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(2); // low: a reason first
        waitFor(() -> page(act).getChildFragmentManager().findFragmentByTag("ReasonDialog") != null);
        android.app.Dialog why = ((DialogFragment) page(act).getChildFragmentManager().findFragmentByTag("ReasonDialog")).getDialog();
        RecyclerView options = why.findViewById(R.id.listChooseGive);
        // The reason list must show exactly three options before one is picked.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until measured and laid out. The 400 by 600 layout
        // makes child 2 exist so it can be clicked.
        options.measure(0, 0);
        options.layout(0, 0, 400, 600);
        options.getChildAt(2).performClick();
        // Clicking an option copies its text into inpContent, which is then sent as the review
        // description.
        assertEquals("Not fixed yet", ((TextView) why.findViewById(R.id.inpContent)).getText().toString());
        why.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> review(pid, me).get("review").getAsFloat() == 2f);
        assertEquals("Not fixed yet", review(pid, me).get("description").getAsString());
    }

    /**
     * With 26 progress steps, the history dialog first shows 25 rows plus a footer. Laying it out
     * at the bottom loads the last step.
     */
    @Test
    public void historyListsProgressStepsTwentyFiveAPage() throws Exception {
        String pid = report(Accounts.signedIn("hist"), "Dark street " + System.nanoTime());
        String officer = officer();
        // Posts Step 0 to Step 25, alternating process for even i and wait for odd i; 26 steps is
        // one more than a page.
        for (int i = 0; i < 26; i++) progress(officer, pid, i % 2 == 0 ? "process" : "wait", "Step " + i);
        FeedDetailAct act = detail(pid);
        View back = act.findViewById(R.id.txtCountBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("HistoryProgressDialogFragment") != null);
        ListView list = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("HistoryProgressDialogFragment"))
                .getDialog().findViewById(R.id.lvContent);
        // The first page holds 25 rows plus one footer, so the adapter count is 26.
        waitFor(() -> list.getAdapter().getCount() == 25 + 1); // and the footer
        // Newest first: the last step posted, Step 25, is row 0.
        assertEquals("Step 25", ((unnamed.HistoryItem) list.getAdapter().getItem(0)).getDescription());
        list.setSelection(24); // scrolled down to the last row and the footer
        // Measuring and laying out at 480 by 800 lets the list act on the selection, which is
        // expected to load the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // One more row arrives: 26 steps plus the footer gives 27.
        waitFor(() -> list.getAdapter().getCount() == 26 + 1);
        // The oldest step, Step 0, ends up at index 25, just before the footer.
        assertEquals("Step 0", ((unnamed.HistoryItem) list.getAdapter().getItem(25)).getDescription());
    }

    /** A new user whom the backend makes a verified moderator (an official), signed in again as such. */
    static FollowResult official(String prefix) throws Exception {
        // Sets an auth object with moderator and verified on the user's Store record. The user
        // then signs in again so the new login result carries it, and handleLogin applies that
        // result to the app. The password must be secret1, the same one officer() signs up with.
        FollowResult user = Accounts.signedIn(prefix);
        Store.get().users.get(String.valueOf(user.getId())).add("auth", new JsonParser()
                .parse("{\"moderator\":true,\"verified\":true}"));
        FollowResult again = Accounts.signIn(user.getUsername(), "secret1");
        unnamed.LoginHandler.handleLogin(again);
        return again;
    }

    /**
     * Saves a report, opens the collection screen, and checks that its only row is titled from the
     * report's tags. Clicking that row opens the report's detail.
     */
    @Test
    public void savedReportIsInMyCollectionAndOpensItsDetail() throws Exception {
        String pid = report(Accounts.signedIn("poster"), "Loose cables " + System.nanoTime());
        Accounts.signedIn("keeper");
        FeedDetailAct detail = detail(pid);
        detail.findViewById(R.id.btnFavComment).performClick();
        // Store.marks holds entries of the form "uid>pid"; this waits for the keeper's mark of
        // this report.
        waitFor(() -> Store.get().marks.contains(unnamed.AppPrefs.getUid() + ">" + pid));
        MyCollectionAct act = Robolectric.buildActivity(MyCollectionAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionAct.class)).setup().get();
        RecyclerView list = act.findViewById(R.id.recycleView);
        // Exactly one item is expected, so the keeper must have no other saved reports.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // Gives the list a size so it creates its row views; getChildAt(0) would be null
        // otherwise.
        list.layout(0, 0, 480, 800);
        // The title "Sampah Liar" comes from the tags report() sends.
        assertEquals("Sampah Liar", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(FeedDetailAct.class.getName(), open.getComponent().getClassName());
        // The detail is opened with a Post2 list whose first element carries the report's id.
        assertEquals(Long.parseLong(pid), ((unnamed.Post2) open.getParcelableArrayListExtra("Post2").get(0)).getId());
    }

    /**
     * The app-rating dialog refuses a submit with no stars. Five stars store a rate for the user
     * and start both an activity for the store link and MainActivity. A later showIfNeeded call is
     * then expected to report true to its handler.
     */
    @Test
    public void rateAppAfterPostingThenNotAskedAgain() throws Exception {
        FollowResult me = Accounts.signedIn("rater");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The handler's result is ignored on this first call; the empty anonymous subclass keeps
        // the handler's default behaviour.
        new RateDialog().showIfNeeded(host.getSupportFragmentManager(), new unnamed.EventHandler<Boolean>() { });
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("RateDialog") != null);
        android.app.Dialog d = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("RateDialog")).getDialog();
        d.findViewById(R.id.btnRateNow).performClick();
        assertEquals("Rate Empty", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(5);
        d.findViewById(R.id.btnRateNow).performClick();
        // appRates is keyed by the user id as a string, and the stored value is compared as a
        // Float.
        waitFor(() -> Float.valueOf(5f).equals(Store.get().appRates.get(String.valueOf(me.getId()))));
        assertEquals("market://details?id=org.evriro.android", shadowOf(host).getNextStartedActivity().getDataString()); // latest first
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        boolean[] goesOn = {false};
        // After a stored rating, the test waits for the handler to receive true; false or no call
        // makes waitFor fail.
        new RateDialog().showIfNeeded(host.getSupportFragmentManager(), new unnamed.EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean ok) {
                goesOn[0] = ok;
            }
        });
        waitFor(() -> goesOn[0]);
    }

    /**
     * The update prompt's positive button is expected to start an activity whose data is the store
     * page URL below.
     */
    @Test
    public void updatePromptLinksToTheStore() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpdateDialog.showUpdatePrompt(host.getSupportFragmentManager());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("https://play.google.com/store/apps/details?id=org.evriro.android&hl=en",
                shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** An official's account on the backend (not signed in on the app); returns its id. */
    static String officer() throws Exception {
        // The name suffix keeps at most six digits; for a nanoTime of 123456789012 the name is
        // officer789012.
        String name = "officer" + System.nanoTime() % 1000000;
        Accounts.signUp(name, "secret1");
        // The id is returned as a string for use in progress()'s form body.
        return String.valueOf(Accounts.signIn(name, "secret1").getId());
    }

    /** The rating uid gave the latest progress step of report pid, or null. */
    static JsonObject review(String pid, FollowResult uid) {
        // Only the first progress record with this post_id is looked at. If that record has no
        // reviews, the result is null even when later records have some.
        for (JsonObject h : Store.get().progress)
            if (h.get("post_id").getAsString().equals(pid))
                return h.has("reviews") ? (JsonObject) h.getAsJsonObject("reviews").get(String.valueOf(uid.getId())) : null;
        return null;
    }

    /** The report pid as the backend stores it, or null. */
    static JsonObject post(String pid) {
        // Linear scan of Store.posts comparing the id as a string.
        for (JsonObject p : Store.get().posts) if (p.get("id").getAsString().equals(pid)) return p;
        return null;
    }

    /** Posts a report as user through the backend's post endpoint; returns its id. */
    static String report(FollowResult user, String text) throws Exception {
        // Defaults the report's format to image.
        return report(user, text, "image");
    }

    static String report(FollowResult user, String text, String format) throws Exception {
        // The JSON body is built by concatenation with the text inserted as is, so text must
        // contain no quotes or backslashes. The id comes from the response's id field.
        return Accounts.http("http://api.service.example/api/V2.5/mobile_post_report.php", "application/json", "{\"uid\":\"" + user.getId()
                + "\",\"labels\":\"Sampah\",\"tags\":\"Sampah Sampah Liar \",\"format\":\"" + format + "\",\"desc\":\""
                + text + "\",\"lat\":-6.21,\"lng\":106.85}").get("id").getAsString();
    }

    @Test
    public void reportImageAndVideoOpenFullScreen() throws Exception {
        FollowResult me = Accounts.signedIn("media");
        FeedDetailAct photoPage = detail(report(me, "Graffiti " + System.nanoTime()));
        photoPage.findViewById(R.id.imgContent).performClick();
        Intent image = shadowOf(photoPage).getNextStartedActivity();
        assertEquals(page(photoPage).feedDetailPresenter.getFeed().getFile(), image.getStringExtra("ImageDetailAct.Image"));
        ImageDetailAct full = Robolectric.buildActivity(ImageDetailAct.class, image).setup().get();
        waitFor(() -> ((ImageView) full.findViewById(R.id.imgContent)).getDrawable() != null);

        String vid = report(me, "Noisy pump " + System.nanoTime(), "video");
        FeedDetailAct videoPage = detail(vid);
        // Expected video URL, built from the new report's id.
        String file = "http://assets.example/post/" + vid + ".mp4";
        // Every source is treated as a 5000 ms clip, so playback can start under the shadow media
        // player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0)); // the phone's player reads a 5 s clip
        android.view.TextureView surface = videoPage.findViewById(R.id.qluevid_video);
        // No real surface exists in the test, so the listener is called directly to hand the
        // player a texture.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 480, 270);
        videoPage.findViewById(R.id.qluevid_playback).performClick();
        waitFor(() -> videoPage.findViewById(R.id.qluevid_fullscreen).getVisibility() == View.VISIBLE); // shown once it plays
        videoPage.findViewById(R.id.qluevid_fullscreen).performClick();
        Intent video = shadowOf(videoPage).getNextStartedActivity();
        assertEquals(file, video.getStringExtra("VideoDetailAct.VideoURL"));
        VideoDetailAct player = Robolectric.buildActivity(VideoDetailAct.class, video).setup().get();
        // The player screen is expected to show its imgContent view once set up.
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgContent).getVisibility());
    }

    @Test
    public void postsOfOneCategoryNearMeOpenTheReport() throws Exception {
        // Grants location permission and places the device at -6.35, 106.95 so distances can be
        // measured from there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(-6.35);
        here.setLongitude(106.95);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).simulateLocation(here);
        unnamed.AppPrefs.setSelectedLang(RuntimeEnvironment.getApplication(), "English");
        FollowResult me = Accounts.signedIn("near");
        // Both reports share a category. far lies 0.01 degrees south and near 0.001 degrees south
        // of the simulated position.
        String far = reportAt(me, "Sampah Sampah Liar", "Bins far", -6.36), near = reportAt(me, "Sampah Sampah Liar", "Bins near", -6.351);
        // Different tags, so this report is expected to be absent from the category list even
        // though it is at the exact position.
        reportAt(me, "Banjir Genangan Air", "Flood near", -6.35);
        FeedDetailAct from = detail(far);
        // as the category label of a feed row does
        org.evriro.android.ui.activities.PostPerCategoryAct.start(from, page(from).feedDetailPresenter.getFeed(), false);
        Activity list = Robolectric.buildActivity(org.evriro.android.ui.activities.PostPerCategoryAct.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("Sampah Liar", ((AppCompatActivity) list).getSupportActionBar().getTitle().toString());
        ListView posts = list.findViewById(R.id.lvContent);
        // More than two rows are needed: the two same-category reports plus the last row, which
        // the loop below skips.
        waitFor(() -> posts.getAdapter().getCount() > 2);
        java.util.List<String> ids = new java.util.ArrayList<>();
        // The last adapter item is not a Post2, so it is left out of the icon and id checks.
        for (int i = 0; i < posts.getAdapter().getCount() - 1; i++) {
            unnamed.Post2 p = (unnamed.Post2) posts.getAdapter().getItem(i);
            assertEquals("ic_sampah.png", p.getIcon2());
            ids.add(String.valueOf(p.getId()));
        }
        // The nearer report must come first.
        assertEquals(near, ids.get(0));
        assertTrue(ids.contains(far));
        posts.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("DetailFeed.Position", -1));
    }

    /** A report of user with tags "label topic" (as given, joined by spaces as the app sends them) at lat, 106.95; returns its id. */
    static String reportAt(FollowResult user, String tags, String text, double lat) throws Exception {
        // labels takes the first word of tags; for "Banjir Genangan Air" it is "Banjir". A
        // trailing space is appended to tags, and no format field is sent, unlike report().
        return Accounts.http("http://api.service.example/api/V2.5/mobile_post_report.php", "application/json", "{\"uid\":\"" + user.getId()
                + "\",\"labels\":\"" + tags.split(" ")[0] + "\",\"tags\":\"" + tags + " \",\"desc\":\"" + text + "\",\"lat\":" + lat + ",\"lng\":106.95}").get("id").getAsString();
    }

    /** An official (not signed in on the app) posts a progress step of report pid. */
    static void progress(String officialId, String pid, String status, String text) throws Exception {
        // Sent as a form body. Only text is URL-encoded, so the ids and status must be plain
        // form-safe values.
        Accounts.http("http://api.service.example/api/V2.5/mobile_post_progress.php", "application/x-www-form-urlencoded",
                "uid=" + officialId + "&pid=" + pid + "&status=" + status + "&desc=" + URLEncoder.encode(text, "UTF-8"));
    }

    /** Opens the detail screen of report pid and waits for it to load. */
    static FeedDetailAct detail(String pid) throws Exception {
        // The report id travels as a string extra under DetailFeed.FeedId.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FeedDetailAct.class).putExtra("DetailFeed.FeedId", pid);
        FeedDetailAct act = Robolectric.buildActivity(FeedDetailAct.class, i).setup().get();
        waitFor(() -> page(act) != null && page(act).getView().findViewById(R.id.pbLoad).getVisibility() == View.GONE); // the page's own load is bound
        return act;
    }

    /**
     * Returns the first FeedDetailFragment in the activity's fragment manager, or null while none
     * is attached. detail() polls on that null.
     */
    static FeedDetailFragment page(FragmentActivity act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof FeedDetailFragment) return (FeedDetailFragment) f;
        return null;
    }
}
