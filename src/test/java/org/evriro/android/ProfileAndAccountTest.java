/*
 * Robolectric tests that drive the profile, avatar, shop, wallet, invite, settings and help
 * screens, then check both what the views show and what the backend records read through
 * Store.get() hold. Each test signs in through Accounts and builds activities with
 * Robolectric.buildActivity(...).setup(). Asynchronous loads are awaited with waitFor. Navigation
 * is followed by taking the next started intent from the shadow activity and building the target
 * activity from that intent. Follows, blocks and similar links are kept as "sourceId>targetId"
 * strings, so tests seed or check them directly in Store sets. The private helpers at the end make
 * other users, open profiles, tap settings rows, find avatar grids and the profile tab, and post
 * forum threads.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evriro.android.features.chat.qiscus.CustomQiscusChatActivity;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.profile.ProfileDetailActivity;
import org.evriro.android.features.profile.ProfileNewFragment;
import com.bluejamesbond.text.DocumentView;

import org.evriro.android.features.donation.DonateActivity;
import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.invite.InviteAct;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.features.menu.MenuFragment;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.features.user.UserListAct;
import org.evriro.android.features.wallet.BalanceAct;
import org.evriro.android.features.wallet.TopUpAct;
import org.evriro.android.features.wallet.WithdrawalAct;
import org.evriro.android.ui.activities.ChangeAvatarAct;
import org.evriro.android.ui.activities.HelpAct;
import org.evriro.android.ui.activities.HelpDetailsAct;
import org.evriro.android.features.feed.HomeFragment;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.MoreActivity;
import org.evriro.android.ui.activities.MyCollectionAct;
import org.evriro.android.ui.activities.PrivacyPolicyAct;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.activities.ProfileAct;
import org.evriro.android.ui.activities.UpdateProfileAct;
import org.evriro.android.ui.activities.UserProfileAct;
import org.evriro.android.ui.fragments.avatar.AvatarGridFragment;
import org.evriro.android.widgets.HeaderGridView;
import org.junit.Test;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.NativeProtocol;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import unnamed.AppPrefs;
import unnamed.DateTimeFormatUtils;
import java.util.Arrays;
import unnamed.FriendToInvite;
import org.evriro.android.features.invite.InviteOthersFragment;
import org.evriro.android.features.invite.InvitePlusFragment;
import org.evriro.android.features.invite.InviteTwitterFragment;
import unnamed.Avatar;
import unnamed.FollowResult;
import unnamed.Friend;
import unnamed.SettingHelper;
import unnamed.UserBadge;

/** The profile and account area: profiles, avatar, shop, wallet, invite, settings, help, menus. */
public class ProfileAndAccountTest extends AppTest {

    /**
     * Covers the profile tab twice. First an empty account shows zero counters and each section's
     * empty message. Then, after a thread and seven reports exist, a rebuilt main screen shows
     * View all buttons. Each button must open ProfileDetailActivity with its own detail type.
     */
    @Test
    public void myProfileTabShowsStatsPostsDiscussionsTrophies() throws Exception {
        FollowResult me = Accounts.signedIn("prof");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Pager page 3 is the profile tab. profileTab looks through fragments and their child
        // fragments, because the tab fragment may sit inside another fragment.
        pager.setCurrentItem(3);
        // Fragments attach asynchronously, so the helper is polled until both the fragment and its
        // view exist; reading getView() earlier could give null.
        waitFor(() -> profileTab(main) != null && profileTab(main).getView() != null);
        View tab = profileTab(main).getView();
        TextView name = tab.findViewById(R.id.txtUsername);
        // The username is filled only when the profile load returns, so waiting on it makes the
        // following assertions read loaded data rather than layout defaults.
        waitFor(() -> name.getText().toString().equals(me.getUsername()));
        assertEquals("0", ((TextView) tab.findViewById(R.id.text_jumlah_menunggu)).getText().toString());
        // the kelurahan's name, which opens its page
        assertEquals("Manggarai", ((TextView) tab.findViewById(R.id.txtKelurahan)).getText().toString());
        // The tap starts KelurahanAct. nextStarted pops that intent from the shadow so the
        // activity can be built with the same extras the app put in it.
        tab.findViewById(R.id.txtKelurahan).performClick();
        KelurahanAct kelurahan = Robolectric.buildActivity(KelurahanAct.class, nextStarted(main)).setup().get();
        View page = NeighbourhoodAndRankingTest.waitForFragment(kelurahan).getView();
        waitFor(() -> "Manggarai".equals(NeighbourhoodAndRankingTest.text(page, R.id.txtKelurahan)));
        // The three empty-state texts come from separate loads that may finish at different times,
        // so the wait below requires all three to be non-empty before any is compared.
        TextView noFeed = tab.findViewById(R.id.txtNoFeed), noForum = tab.findViewById(R.id.txtNoForum),
                noTrophy = tab.findViewById(R.id.txtNoTrophy);
        waitFor(() -> noFeed.getText().length() > 0 && noForum.getText().length() > 0 && noTrophy.getText().length() > 0);
        assertEquals(main.getString(R.string.no_feed), noFeed.getText().toString());
        assertEquals(main.getString(R.string.no_forum), noForum.getText().toString());
        assertEquals(main.getString(R.string.no_trophy), noTrophy.getText().toString());
        // With nothing posted yet, the feed's View all button must stay hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.btnViewAllFeed).getVisibility());

        // nanoTime makes the title unique among all threads in the shared store, so the later
        // contains check can only match this thread.
        String thread = "Blocked drain " + System.nanoTime();
        postThread(me, thread);
        // Six reports here plus the one below make seven. The id of the last one is kept because
        // the feed detail check expects it at position 0.
        for (int i = 0; i < 6; i++) ReportActionsTest.report(me, "Broken lamp " + i);
        String report = ReportActionsTest.report(me, "Broken lamp");
        FeedAndPostTest.grantCameraAndLocation(); // the main screen asks for location
        // with seven reports, the tab shows six and a View all button
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(3);
        waitFor(() -> profileTab(again) != null && profileTab(again).getView() != null);
        View full = profileTab(again).getView();
        // The button turns VISIBLE only once the tab has more reports than it shows, so this wait
        // also confirms the seven posts were loaded.
        waitFor(() -> full.findViewById(R.id.btnViewAllFeed).getVisibility() == View.VISIBLE);
        // The two arrays are paired by index: each View all button must start a detail screen
        // whose DETAIL_TYPE extra is the matching entry of types. Reordering one array means
        // reordering the other.
        int[] buttons = {R.id.btnViewAllForum, R.id.btnViewAllFeed, R.id.btnViewAllTrophy};
        int[] types = {4, 6, 7};
        for (int i = 0; i < buttons.length; i++) {
            full.findViewById(buttons[i]).performClick();
            // A condition that holds at once gives queued work one pass, so the click's activity
            // start is recorded before nextStarted reads it.
            waitFor(() -> true);
            // The default of 0 passed to getIntExtra matches none of 4, 6 or 7, so an intent
            // without the extra fails the assertion.
            Intent list = nextStarted(again);
            assertEquals(types[i], list.getIntExtra("ProfileDetailActivity.DETAIL_TYPE", 0));
            ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, list).setup().get();
            // For the forum list, the window's visible text must contain the thread body, which
            // postThread writes as the title followed by " text".
            if (types[i] == 4) waitFor(() -> AppStartTest.visibleText(detail.getWindow().getDecorView()).contains(thread + " text"));
            if (types[i] == 6) {
                HeaderGridView posts = detail.findViewById(R.id.lvContent);
                // The grid can hold items other than posts, so only Post2 entries are counted.
                // Seven means all seven reports from this test are listed.
                waitFor(() -> java.util.stream.IntStream.range(0, posts.getAdapter().getCount())
                        .filter(p -> posts.getAdapter().getItem(p) instanceof unnamed.Post2).count() == 7);
                // report returns the id as a String, so the first post's id is turned into a
                // String before comparing.
                assertEquals(report, String.valueOf(((unnamed.Post2) posts.getAdapter().getItem(0)).getId()));
            }
        }
    }

    /**
     * Viewing someone else's profile: the edit button is hidden, the block menu stores the block
     * and toasts, the message button starts the chat activity, and the report menu opens a dialog.
     */
    @Test
    public void otherUserProfileShowsBlocksAndOpensChat() throws Exception {
        String other = otherUser("other");
        FollowResult me = Accounts.signedIn("viewer");
        ProfileActivity screen = profile(other);
        TextView name = screen.findViewById(R.id.txtUsername);
        waitFor(() -> name.getText().toString().startsWith("other"));
        // The uid is not the signed-in user's, so editing must not be offered.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_edit_profile).getVisibility());

        shadowOf(screen).clickMenuItem(R.id.menu_block);
        // The block is stored as "viewerId>otherId". The toast is awaited separately because the
        // store change and the UI reaction can land in different passes.
        waitFor(() -> Store.get().blocks.contains(me.getId() + ">" + other));
        waitFor(() -> "User Blocked".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.fabWriteMessage).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still finds it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CustomQiscusChatActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        shadowOf(screen).clickMenuItem(R.id.menu_report);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * UserProfileAct.start routes the signed-in user's own id to ProfileAct and any other id to
     * UserProfileAct. The legacy screen then shows the kelurahan, follows the user and lists
     * followers.
     */
    @Test
    public void legacyProfileFollowsAndListsFollowers() throws Exception {
        String other = otherUser("legacy");
        FollowResult me = Accounts.signedIn("fan");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfileAct.start(app, String.valueOf(me.getId()), me.getUsername());
        // Passing the signed-in user's own id and name must start ProfileAct rather than
        // UserProfileAct.
        assertEquals(ProfileAct.class.getName(), nextStarted(app).getComponent().getClassName());
        UserProfileAct.start(app, other, "legacy");
        Intent intent = nextStarted(app);
        UserProfileAct screen = Robolectric.buildActivity(UserProfileAct.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.txtUsername);
        waitFor(() -> name.getText().toString().startsWith("legacy"));
        assertEquals("Manggarai", ((TextView) screen.findViewById(R.id.txtKelurahan)).getText().toString());
        screen.findViewById(R.id.txtKelurahan).performClick();
        // The kelurahan tap passes a Community parcelable under the key "Community", whose name
        // must match the label that was tapped.
        assertEquals("Manggarai", ((unnamed.Community) nextStarted(screen).getParcelableExtra("Community")).getName());
        waitFor(() -> true); // a next tap comes in a later frame

        // On this screen btnDone is the follow button. Afterwards the store must hold
        // "fanId>otherId", and the follower count reads "1" because the freshly made user had no
        // followers before.
        screen.findViewById(R.id.btnDone).performClick();
        waitFor(() -> "User followed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.get().follows.contains(me.getId() + ">" + other));
        assertEquals("1", ((TextView) screen.findViewById(R.id.txtTotalFollower)).getText().toString());

        // Tapping the header opens the follower list. The signed-in user, the only follower, is
        // expected at position 0.
        screen.findViewById(R.id.lyHeader).performClick();
        UserListAct list = Robolectric.buildActivity(UserListAct.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lvContent);
        waitFor(() -> rows.getAdapter().getCount() > 1);
        assertEquals(String.valueOf(me.getId()), ((Friend) rows.getAdapter().getItem(0)).getUserId());
    }

    /**
     * Editing one's own profile: a short phone number is refused with a field error, a valid one
     * saves bio, birth date and phone, and picking an image uploads a new cover.
     */
    @Test
    public void editProfileChecksPhoneSavesFieldsAndCover() throws Exception {
        FollowResult me = Accounts.signedIn("editor");
        ProfileActivity profile = profile(String.valueOf(me.getId()));
        profile.findViewById(R.id.btn_edit_profile).performClick();
        UpdateProfileAct screen = Robolectric.buildActivity(UpdateProfileAct.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText phone = screen.findViewById(R.id.inpPhone);
        // "0812" has four digits, under the ten-digit minimum, so the done menu only sets an error
        // on the field and saves nothing.
        phone.setText("0812");
        ((EditText) screen.findViewById(R.id.inpBio)).setText("Cleaning the river");
        shadowOf(screen).clickMenuItem(R.id.menu_done);
        assertEquals("Phone still incorect, minimum 10 digit", String.valueOf(phone.getError()));

        // "081234567890" has twelve digits, so the same check passes on the second try.
        phone.setText("081234567890");
        screen.findViewById(R.id.inpDateBirth).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DPickerDialog") != null);
        // The picker is a DialogFragment registered under the tag "DPickerDialog", and its dialog
        // is a DatePickerDialog, so the cast chain reaches the date controls.
        DatePickerDialog birth = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DPickerDialog")).getDialog();
        // DatePicker months count from zero, so month 4 is May, and the field below must read
        // "1990-05-17".
        birth.updateDate(1990, 4, 17);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-05-17".equals(((EditText) screen.findViewById(R.id.inpDateBirth)).getText().toString()));
        shadowOf(screen).clickMenuItem(R.id.menu_done);
        // The bio reaching AppPrefs marks the save as finished, so the stored record can be read
        // afterwards.
        waitFor(() -> "Cleaning the river".equals(AppPrefs.getProfile().getBio()));
        // the date comes back as the gov badge form shows it
        assertEquals("1990-05-17", DateTimeFormatUtils.formatDateIso(AppPrefs.getProfile().getDob() * 1000L));
        JsonObject stored = Store.get().users.get(String.valueOf(me.getId()));
        assertEquals("081234567890", stored.get("phone").getAsString());
        // Sex is not edited on this screen, so its stored value must survive the save unchanged.
        assertEquals("M", stored.get("sex").getAsString()); // a man stays one

        // A small 40 by 20 PNG in a temp file is the image handed back as the picked cover.
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.imgContent).performClick();
        // The cover tap starts an activity for result. Sending RESULT_OK with the file's URI as
        // data stands for the user choosing that image.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "Cover updated".equals(ShadowToast.getTextOfLatestToast()));
        // The stored banner path must contain "user_" plus the signed-in id, which ties the upload
        // to this account.
        assertTrue(stored.get("banner").getAsString().contains("user_" + me.getId()));
    }

    /**
     * Avatar changes: a locked avatar cannot be chosen, an owned one is applied and closes the
     * screen, and a government avatar opens a request form whose answers are stored with the user.
     */
    @Test
    public void changeAvatarKeepsLockedOnesAndRequestsGovBadge() throws Exception {
        FollowResult me = Accounts.signedIn("avatar");
        ProfileActivity profile = profile(String.valueOf(me.getId()));
        profile.findViewById(R.id.imgAvatar).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        ChangeAvatarAct screen = Robolectric.buildActivity(ChangeAvatarAct.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && avatarGrid(screen, 0) != null);
        HeaderGridView grid = avatarGrid(screen, 0);
        // avatarAt gives positions counted after the grid's header row, so each click below adds
        // getNumColumns back to reach the adapter position.
        int locked = avatarAt(grid, "av_m2.png"), mine = avatarAt(grid, "av_m1.png");
        // Clicking a locked avatar opens a dialog instead of selecting it. After dismissing it,
        // Done finds nothing chosen and toasts.
        grid.performItemClick(null, grid.getNumColumns() + locked, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The Done button belongs to the page that holds the grid, so it is looked up from the
        // grid's parent view.
        View page = (View) grid.getParent();
        page.findViewById(R.id.btnDone).performClick();
        assertEquals("Avatar not selected", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true); // ButterKnife takes one click per frame
        grid.performItemClick(null, grid.getNumColumns() + mine, 0);
        page.findViewById(R.id.btnDone).performClick();
        // Picking an owned avatar and pressing Done finishes the activity once the change is
        // applied.
        waitFor(screen::isFinishing);
        assertTrue(AppPrefs.getProfile().getAvatar().endsWith("av_m1.png"));

        // The same intent builds a second ChangeAvatarAct, so the second part starts from a fresh
        // screen.
        ChangeAvatarAct again = Robolectric.buildActivity(ChangeAvatarAct.class, open).setup().get();
        ViewPager pages = again.findViewById(R.id.pager);
        waitFor(() -> pages.getAdapter() != null);
        // Page 1 holds the government avatars. avatarGrid matches it by the fragment's IsGov
        // argument.
        pages.setCurrentItem(1);
        waitFor(() -> avatarGrid(again, 1) != null);
        HeaderGridView gov = avatarGrid(again, 1);
        gov.performItemClick(null, gov.getNumColumns() + avatarAt(gov, "av_lurah.png"), 0);
        ((View) gov.getParent()).findViewById(R.id.btnDone).performClick();
        // Choosing a government avatar opens a request form rather than applying it. Waiting for
        // inpNIP makes sure the latest dialog is that form.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.inpNIP) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.inpJabatan)).setText("Lurah Manggarai");
        ((EditText) form.findViewById(R.id.inpNIP)).setText("1987654321");
        ((EditText) form.findViewById(R.id.inpPlace)).setText("Jakarta");
        ((EditText) form.findViewById(R.id.inpNoHp)).setText("0812345678");
        Spinner kel = form.findViewById(R.id.spnKelurahan);
        // The kelurahan spinner fills asynchronously. More than one entry must exist so that index
        // 1 can be selected.
        waitFor(() -> kel.getAdapter() != null && kel.getAdapter().getCount() > 1);
        kel.setSelection(1);
        waitFor(() -> true);
        form.findViewById(R.id.btnSubmit).performClick();
        JsonObject stored = Store.get().users.get(String.valueOf(me.getId()));
        // The request is stored under requested_avatar, and bagian must equal the spinner entry
        // that was selected.
        waitFor(() -> stored.has("requested_avatar"));
        assertEquals("av_lurah.png", stored.get("requested_avatar").getAsString());
        assertEquals(kel.getAdapter().getItem(1), stored.get("bagian").getAsString());
    }

    /**
     * Buying in the shop: with too few diamonds the purchase is refused. With 20 diamonds it
     * succeeds, leaving 15, and the row's select button then applies the bought avatar.
     */
    @Test
    public void shopBuysWithGemsThenSelectsTheAvatar() throws Exception {
        FollowResult me = Accounts.signedIn("shopper");
        ShopAct shop = Robolectric.buildActivity(ShopAct.class).setup().get();
        ListView list = shop.findViewById(R.id.lvContent);
        waitFor(() -> list.getAdapter().getCount() > 1);
        int hero = 0;
        while (!"Pahlawan".equals(((Avatar) list.getAdapter().getItem(hero)).getAvatarName())) hero++;
        list.performItemClick(null, hero, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View buy = ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit);
        buy.performClick();
        // A new account lacks the diamonds for this avatar, so the first purchase is refused with
        // a toast.
        waitFor(() -> "Not enough diamonds".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject stored = Store.get().users.get(String.valueOf(me.getId()));
        // Twenty diamonds are written straight into the stored record. Ending at 15 means the
        // purchase costs 20 - 15 = 5.
        stored.addProperty("diamond", 20); // gems earned elsewhere
        buy.performClick();
        waitFor(() -> AppPrefs.getProfile().getDiamond() == 15);
        assertEquals(15, stored.get("diamond").getAsInt());
        assertEquals("15", ((TextView) shop.findViewById(R.id.txtGem)).getText().toString());

        // hero is changed in the loop above, so the lambda below needs this copy, which is
        // effectively final.
        int row = hero;
        // getChildAt counts visible rows, so the child index matches the adapter position only
        // while the list is scrolled to the top, as it is here.
        waitFor(() -> list.getChildAt(row) != null);
        Button select = list.getChildAt(row).findViewById(R.id.btnSubmit);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        waitFor(() -> AppPrefs.getProfile().getAvatar().endsWith("av_shop_pahlawan.png"));
        assertTrue(stored.get("avatar").getAsString().endsWith("av_shop_pahlawan.png"));
    }

    /**
     * Each side-menu row, taken in adapter order after the headers, must start its matching
     * screen. The wallet entry then leads to balance, top-up and withdrawal screens.
     */
    @Test
    public void sideMenuRowsAndWalletOpenTheirScreens() throws Exception {
        FollowResult me = Accounts.signedIn("wallet");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.widget.DrawerLayout) host.findViewById(R.id.drawerLayout)).openDrawer(android.view.Gravity.END);
        MenuFragment menu = (MenuFragment) host.getSupportFragmentManager().findFragmentById(R.id.menuFragment);
        TextView name = menu.getView().findViewById(R.id.txtUsername);
        waitFor(() -> me.getUsername().equals(name.getText().toString()));
        ListView rows = menu.getView().findViewById(R.id.lvContent);
        // Paired by index with the menu rows: row i after the headers must start screens[i].
        Class<?>[] screens = {MyCollectionAct.class, RankingAct.class, ShopAct.class, NewInviteActivity.class,
                SettingAct.class, HelpAct.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows are built through the adapter at the header offset and clicked directly, so
            // rows that are off screen can be tested as well.
            rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows).performClick();
            assertEquals(screens[i].getName(), nextStarted(host).getComponent().getClassName());
        }
        menu.getView().findViewById(R.id.menu_info_wallet).performClick();
        BalanceAct balance = Robolectric.buildActivity(BalanceAct.class, nextStarted(host)).setup().get();
        assertTrue(((ListView) balance.findViewById(R.id.lvContent)).getAdapter().getCount() > 0);
        balance.findViewById(R.id.menu_info_topup).performClick();
        TopUpAct topUp = Robolectric.buildActivity(TopUpAct.class, nextStarted(balance)).setup().get();
        // The top-up list must offer at least two choices.
        assertTrue(((ListView) topUp.findViewById(R.id.lvContent)).getAdapter().getCount() >= 2);
        // Gives queued work one pass, so the next tap on the balance screen is taken.
        waitFor(() -> true);
        balance.findViewById(R.id.menu_info_withdrawal).performClick();
        Robolectric.buildActivity(WithdrawalAct.class, nextStarted(balance)).setup();
    }

    /**
     * Each tile on the More screen must start its screen; tiles and screens are paired by index.
     */
    @Test
    public void moreMenuTilesOpenTheirScreens() throws Exception {
        Accounts.signedIn("tiles");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        waitFor(() -> more.findViewById(R.id.linearShop) != null);
        int[] tiles = {R.id.linearShop, R.id.linearInvite, R.id.linearHelp, R.id.linearSettings,
                R.id.linearFavorite, R.id.linearRanking, R.id.linearDiskusi};
        Class<?>[] screens = {ShopAct.class, NewInviteActivity.class, HelpAct.class, SettingAct.class,
                MyCollectionAct.class, RankingAct.class, ForumListAct.class};
        for (int i = 0; i < tiles.length; i++) {
            more.findViewById(tiles[i]).performClick();
            waitFor(() -> true);
            assertEquals(screens[i].getName(), nextStarted(more).getComponent().getClassName());
        }
    }

    /**
     * The help list has nine topics and row 6 shows the level text. The policy screen loads the
     * policy page, and the donation field accepts an amount.
     */
    @Test
    public void helpPrivacyAndDonationShowTheirContent() throws Exception {
        Accounts.signedIn("helped");
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        ListView topics = help.findViewById(R.id.lvContent);
        assertEquals(9, topics.getAdapter().getCount());
        topics.getAdapter().getView(6, null, topics).performClick();
        HelpDetailsAct detail = Robolectric.buildActivity(HelpDetailsAct.class, nextStarted(help)).setup().get();
        assertEquals(help.getString(R.string.help_level),
                String.valueOf(((DocumentView) detail.findViewById(R.id.textContent)).getText()));

        PrivacyPolicyAct policy = Robolectric.buildActivity(PrivacyPolicyAct.class).setup().get();
        WebView web = policy.findViewById(R.id.lyContent);
        // String.valueOf turns a missing URL into "null", so the prefix check fails instead of
        // throwing.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("http://policy.example/Privacy_Policy"));

        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        EditText amount = donate.findViewById(R.id.inpDonation);
        amount.setText("50000");
        assertEquals("50000", amount.getText().toString());
    }

    /**
     * Each help row shows its own icon and opens a detail screen with its own title and picture.
     * Drawables are compared by the resource id Robolectric records when it creates them.
     */
    @Test
    public void helpRowsShowTheirOwnIconAndOpenTheirOwnPicture() throws Exception {
        Accounts.signedIn("helped");
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        ListView topics = help.findViewById(R.id.lvContent);
        View forum = topics.getAdapter().getView(0, null, topics);
        assertEquals(R.drawable.icon_help_forum, shadowOf(((ImageView) forum.findViewById(R.id.imgIconHelp)).getDrawable()).getCreatedFromResId());
        topics.getAdapter().getView(2, null, topics).performClick();
        HelpDetailsAct detail = Robolectric.buildActivity(HelpDetailsAct.class, nextStarted(help)).setup().get();
        assertEquals(help.getString(R.string.live_report), detail.getTitle().toString());
        assertEquals(R.drawable.qluehelp_lapor_pemerintah, shadowOf(((ImageView) detail.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Sixteen blocked users are paged: the first page holds 15, a second load adds the last one,
     * and a third empty page marks the paginator exhausted without adding rows.
     */
    @Test
    public void blockedUsersStopPagingAtAnEmptyPage() throws Exception {
        java.util.List<String> others = new java.util.ArrayList<>();
        for (int i = 0; i < 16; i++) others.add(otherUser("blk" + i));
        FollowResult me = Accounts.signedIn("blocker");
        // Blocks are seeded straight into the store as "blockerId>otherId", skipping the block
        // flow on each profile.
        for (String other : others) Store.get().blocks.add(me.getId() + ">" + other);
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settingRow(settings, 3);
        ListView blocked = settings.findViewById(R.id.lvContent);
        // The first page holds exactly 15 of the 16 blocked users.
        waitFor(() -> blocked.getAdapter().getCount() == 15);
        // Holding the Store monitor keeps the backend's answer back while the list is scrolled and
        // laid out again. Both load triggers fire during one pending request, and the final count
        // of 16 shows the last user was added only once.
        synchronized (Store.get()) { // the server answers once both scrolls are done
            blocked.setSelection(14); // the end shown: the next page is asked for
            waitFor(() -> true);
            blocked.requestLayout(); // and shown again while it loads, as a fling does
            waitFor(() -> true);
        }
        waitFor(() -> blocked.getAdapter().getCount() >= 16);
        // Reaching the 16th row asks for a third page, which comes back empty.
        blocked.setSelection(15); // the end: the next page comes back empty
        // The fragment in lyContainer keeps its paginator in a field named "pager", which is read
        // by reflection to wait on isExhausted.
        unnamed.Paginator pager = org.robolectric.util.ReflectionHelpers.getField(settings.getSupportFragmentManager().findFragmentById(R.id.lyContainer), "pager");
        waitFor(pager::isExhausted);
        assertEquals(16, blocked.getAdapter().getCount());
    }

    /**
     * Settings: the save-image switch flips, a blocked user can be unblocked, and the legal and
     * about rows open the privacy screen and bundled info pages.
     */
    @Test
    public void settingsSavePostingImageUnblockAndOpenLegalAndAbout() throws Exception {
        String other = otherUser("blocked");
        FollowResult me = Accounts.signedIn("settler");
        Store.get().blocks.add(me.getId() + ">" + other); // blocked earlier from the profile
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        // Compares against the value read before the tap, so the test holds whatever the switch
        // was set to.
        boolean saved = SettingHelper.getInstance().isSaveImagePosting();
        // Row 1 opens a sub-page whose row 0 toggles saving posted images.
        settingRow(settings, 1);
        settingRow(settings, 0);
        assertEquals(!saved, SettingHelper.getInstance().isSaveImagePosting());

        // Back returns to the top settings list, where row 3 lists blocked users.
        settings.onBackPressed();
        settingRow(settings, 3);
        ListView blocked = settings.findViewById(R.id.lvContent);
        waitFor(() -> blocked.getAdapter().getCount() > 0);
        assertEquals(other, ((Friend) blocked.getAdapter().getItem(0)).getUserId());
        blocked.getAdapter().getView(0, null, blocked).findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> settings.getString(R.string.unblocked_user).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Store.get().blocks.contains(me.getId() + ">" + other));
        // Unblocking removes the row at once, leaving the list empty.
        assertEquals(0, blocked.getAdapter().getCount());

        settings.onBackPressed();
        // Row 6 opens the legal sub-page. Its row 1 starts the privacy activity, and rows 0 and 2
        // show info dialogs with bundled pages.
        settingRow(settings, 6);
        settingRow(settings, 1);
        assertEquals(PrivacyPolicyAct.class.getName(), nextStarted(settings).getComponent().getClassName());
        settingRow(settings, 0);
        assertTrue(shownPage().contains("Bagaimana cara membuat laporan?")); // the app starts in Indonesian
        settingRow(settings, 2);
        assertTrue(shownPage().contains("End user licence agreement"));
        settings.onBackPressed();
        // Row 7 of the top list shows the about page.
        settingRow(settings, 7);
        assertTrue(shownPage().contains("Tentang Evriro"));
    }

    /** The bundled page that the info dialog now showing loads in its web view. */
    private static String shownPage() throws Exception {
        // The dialog is created asynchronously, so it must exist and be showing before its web
        // view is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String url = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.wvAbout)).getLastLoadedUrl();
        // Strips the asset URL prefix to get the asset path, then reads the whole file as UTF-8
        // text.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * The notifications sub-page (row 2) toggles, at row 0, a group covering push ids "22" and
     * "21". The group state and the state of one member must both flip.
     */
    @Test
    public void settingsSwitchANotificationGroup() throws Exception {
        Accounts.signedIn("tuner");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        settingRow(settings, 2);
        String[] mentions = {"22", "21"};
        // The state is read before the tap, so the assertions hold from either starting value.
        boolean on = SettingHelper.getInstance().areAllPushEnabled(mentions);
        settingRow(settings, 0);
        assertEquals(!on, SettingHelper.getInstance().areAllPushEnabled(mentions));
        assertEquals(!on, SettingHelper.getInstance().isPushEnabled("21"));
    }

    /**
     * Changing feed sorting in settings, opened from the home menu for a result, must clear the
     * home feed and reload it from its first page.
     */
    @Test
    public void feedSortingChosenInSettingsReloadsTheHomeFeed() throws Exception {
        FollowResult me = Accounts.signedIn("sorter");
        ReportActionsTest.report(me, "Flooded road " + System.nanoTime());
        FeedAndPostTest.grantCameraAndLocation();
        // Sorting value 1 is latest; the test later selects 0, popular.
        SettingHelper.getInstance().setFeedSorting(1); // latest, as on a new install
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.lvContent) != null);
        ListView feed = main.findViewById(R.id.lvContent);
        waitFor(() -> reports(feed) > 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setting));
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingAct settings = Robolectric.buildActivity(SettingAct.class, open).setup().get();
        settingRow(settings, 10);
        settingRow(settings, 0); // popular
        assertEquals(0, SettingHelper.getInstance().getFeedSorting());
        settings.finish();
        // finish records RESULT_OK, which the home screen needs to know settings changed.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Delivering the result to MainActivity triggers the reload; the feed is empty right after
        // and fills again.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(0, reports(feed)); // the feed starts again from its first page in that order
        waitFor(() -> reports(feed) > 0);
    }

    private static int reports(ListView feed) {
        // Counts only data rows: headers and footers are subtracted, and a missing adapter counts
        // as 0. With 12 entries, 1 header and 1 footer it gives 10.
        return feed.getAdapter() == null ? 0 : feed.getAdapter().getCount() - feed.getHeaderViewsCount() - feed.getFooterViewsCount();
    }

    /**
     * The Google+ tile starts InviteAct with type 0. Type 2 lands on pager page 2. Choosing
     * Facebook there and returning two recipients must store an invite for each.
     */
    @Test
    public void inviteOpensGooglePlusAndFacebookPagesAndRecordsFacebookInvitees() throws Exception {
        FollowResult me = Accounts.signedIn("inviter");
        NewInviteActivity invite = Robolectric.buildActivity(NewInviteActivity.class).setup().get();
        invite.findViewById(R.id.lyGooglePlus).performClick();
        waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent plus = nextStarted(invite);
        // The default of -1 makes a missing extra fail the check.
        assertEquals(0, plus.getIntExtra("InviteAct.INVITE_TYPE", -1));
        Robolectric.buildActivity(InviteAct.class, plus).setup();

        Intent page = new Intent(invite, InviteAct.class).putExtra("InviteAct.INVITE_TYPE", 2);
        InviteAct others = Robolectric.buildActivity(InviteAct.class, page).setup().get();
        waitFor(() -> others.findViewById(R.id.lvContent) != null);
        ViewPager pager = others.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());

        // Grants INTERNET, which the Facebook SDK checks for before it sends a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET); // granted on install
        // signed in to Facebook on the phone (a sign-in service, not rebuilt here)
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "FB1",
                null, null, AccessTokenSource.WEB_VIEW, null, null));
        ListView channels = null;
        for (Fragment f : others.getSupportFragmentManager().getFragments())
            if (f instanceof InviteOthersFragment) channels = f.getView().findViewById(R.id.lvContent);
        // Position 0 in the channel list is Facebook, which starts its request dialog for a
        // result.
        channels.performItemClick(null, 0, 0); // Facebook
        Intent request = shadowOf(others).getNextStartedActivityForResult().intent;
        // The bundle takes the shape of the request dialog's result: a request id and recipients
        // under "to[0]" and "to[1]".
        Bundle chosen = new Bundle(); // two friends picked in Facebook's request dialog
        chosen.putString("request", "R1");
        chosen.putString("to[0]", "1001");
        chosen.putString("to[1]", "1002");
        // NativeProtocol wraps the bundle as a protocol result intent for the same request, which
        // the SDK's callback then parses.
        shadowOf(others).receiveResult(request, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(request, chosen, null));
        waitFor(() -> others.getString(R.string.invited).equals(ShadowToast.getTextOfLatestToast()));
        // Each Facebook id is stored with an "F" prefix, the inviter's id and type "fb".
        for (String friend : new String[]{"F1001", "F1002"})
            assertTrue(Store.get().invites.stream().anyMatch(i -> i.get("invited_id").getAsString().equals(friend)
                    && i.get("by").getAsString().equals(String.valueOf(me.getId())) && i.get("type").getAsString().equals("fb")));
    }

    /**
     * Google+ friends are listed with their invite state. A friend invited earlier shows as
     * invited, and sharing an invite to another marks that one and stores the invite.
     */
    @Test
    public void googlePlusFriendsShowWhoIsInvitedAndAnInviteMarksTheFriend() throws Exception {
        FollowResult me = Accounts.signedIn("plus");
        // The seeded record has invited_id "G" plus Google+ id 101, so row 0, Ani, must show as
        // invited.
        JsonObject before = new JsonObject(); // invited before
        before.addProperty("invited_id", "G101");
        before.addProperty("by", String.valueOf(me.getId()));
        before.addProperty("type", "fb");
        Store.get().invites.add(before);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), InviteAct.class).putExtra("InviteAct.INVITE_TYPE", 0);
        InviteAct invite = Robolectric.buildActivity(InviteAct.class, page).setup().get();
        InvitePlusFragment plus = null;
        for (Fragment f : invite.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvitePlusFragment) plus = (InvitePlusFragment) f;
        }
        // the people a Google+ sign-in gives (a sign-in service, not rebuilt here)
        plus.handleLoadResult(people(person("101", "Ani"), person("102", "Budi")));
        ListView rows = plus.getView().findViewById(R.id.lvContent);
        waitFor(() -> rows.getAdapter().getCount() >= 2 && rows.getAdapter().getItem(1) != null);
        assertTrue(((FriendToInvite) rows.getAdapter().getItem(0)).isInvited());
        assertFalse(((FriendToInvite) rows.getAdapter().getItem(1)).isInvited());

        // Tapping invite on row 1 starts a share activity for a result. RESULT_OK marks Budi
        // invited and stores "G102".
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_invite).performClick();
        Intent share = shadowOf(invite).getNextStartedActivityForResult().intent;
        shadowOf(invite).receiveResult(share, Activity.RESULT_OK, null); // shared on Google+
        waitFor(() -> ((FriendToInvite) rows.getAdapter().getItem(1)).isInvited());
        assertTrue(Store.get().invites.stream().anyMatch(i -> i.get("invited_id").getAsString().equals("G102")
                && i.get("by").getAsString().equals(String.valueOf(me.getId()))));
    }

    /**
     * Twitter invites: after sign-in, only friends who follow back are listed. Inviting both sends
     * a direct message to each and stores invites prefixed "T".
     */
    @Test
    public void twitterFriendsWhoFollowBackAreListedAndTwoInvitesMarkThem() throws Exception {
        FollowResult me = Accounts.signedIn("tweeter");
        String my = String.valueOf(me.getId());
        String[] friends = {otherUser("ani"), otherUser("budi"), otherUser("cici")};
        // The signed-in user follows all three friends, but only the first two follow back.
        for (String f : friends) Store.get().follows.add(my + ">" + f);
        Store.get().follows.add(friends[0] + ">" + my);
        Store.get().follows.add(friends[1] + ">" + my); // cici does not follow back
        Intent page = new Intent(RuntimeEnvironment.getApplication(), InviteAct.class).putExtra("InviteAct.INVITE_TYPE", 1);
        InviteAct invite = Robolectric.buildActivity(InviteAct.class, page).setup().get();
        View twitter = null;
        for (Fragment f : invite.getSupportFragmentManager().getFragments())
            if (f instanceof InviteTwitterFragment) twitter = f.getView();
        twitter.findViewById(R.id.btnTwitter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Twitter's sign-in page in the app's dialog: the user signs in as themselves and approves
        WebView web = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Fetches the sign-in URL with screen_name added and reads the whole response; the "\\A"
        // delimiter makes Scanner return the full stream as one token.
        String approved = new Scanner(new URL(shadowOf(web).getLastLoadedUrl() + "&screen_name=" + me.getUsername())
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        // Captures the callback address from a url="..." attribute, up to the closing quote.
        Matcher callback = Pattern.compile("url=([^\"]+)\"").matcher(approved);
        assertTrue(callback.find());
        // Passing the callback to the web view client stands for the browser being sent there
        // after approval, which completes sign-in.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback.group(1));

        ListView rows = twitter.findViewById(R.id.lvContent);
        waitFor(() -> rows.getAdapter().getCount() > 1);
        // Two rows for the friends who follow back, plus one load-more footer.
        assertEquals(2 + 1, rows.getAdapter().getCount()); // the two who follow back, and the load-more footer
        for (int i = 0; i < 2; i++) {
            assertEquals(friends[i], ((FriendToInvite) rows.getAdapter().getItem(i)).getUserId());
            rows.getAdapter().getView(i, null, rows).findViewById(R.id.btn_invite).performClick();
        }
        waitFor(() -> ((FriendToInvite) rows.getAdapter().getItem(0)).isInvited()
                && ((FriendToInvite) rows.getAdapter().getItem(1)).isInvited());
        for (int i = 0; i < 2; i++) {
            String friend = friends[i];
            // For each invited friend, waits until a direct message to that friend and an invite
            // with id "T" plus the friend's id exist, both made by this user.
            waitFor(() -> Store.get().twitterMessages.stream().anyMatch(m -> m.get("recipient_id").getAsString().equals(friend))
                    && Store.get().invites.stream().anyMatch(x -> x.get("invited_id").getAsString().equals("T" + friend)
                    && x.get("by").getAsString().equals(my)));
        }
    }

    /**
     * A made-up people result whose status is SUCCESS and whose buffer holds the given persons.
     */
    private static People.LoadPeopleResult people(Person... persons) {
        return new People.LoadPeopleResult() {
            @Override public PersonBuffer getPersonBuffer() { return new PersonBuffer(Arrays.asList(persons)); }
            @Override public Status getStatus() { return new Status(CommonStatusCodes.SUCCESS); }
        };
    }

    /**
     * A made-up Person: only id, display name and image are set, and the image URL is built from
     * the id; the other getters return null.
     */
    private static Person person(String id, String name) {
        return new Person() {
            @Override public String getId() { return id; }
            @Override public String getDisplayName() { return name; }
            @Override public Image getImage() { return () -> "http://assets.example/avatar/" + id + ".png"; }
            @Override public String getCurrentLocation() { return null; }
            @Override public String getAboutMe() { return null; }
            @Override public String getLanguage() { return null; }
            @Override public Cover getCover() { return null; }
            @Override public String getUrl() { return null; }
        };
    }

    /** The profile screen of user uid, as a tap on a user opens it. */
    private static ProfileActivity profile(String uid) {
        // The uid travels under the extra key "ProfileActivity.EXTRA_UID".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("ProfileActivity.EXTRA_UID", uid);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /** Taps row position of the settings page now shown. */
    private static void settingRow(SettingAct settings, int position) throws Exception {
        // Settings pages swap their list, so the list is looked up again each time and then waited
        // on until it has the requested row.
        waitFor(() -> settings.findViewById(R.id.lvContent) != null);
        ListView rows = settings.findViewById(R.id.lvContent);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > position);
        // The click passes a row view made by the adapter and uses the position as the id too, so
        // listeners keyed on either see the same value.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        // One pass after the click lets a started sub-page or dialog appear before the next call.
        waitFor(() -> true);
    }

    /**
     * Finds the avatar grid for page 0 (regular) or page 1 (government) by the fragment's IsGov
     * argument. It returns null until the grid holds more items than one header row, so callers
     * can poll it.
     */
    private static HeaderGridView avatarGrid(ChangeAvatarAct screen, int page) {
        int n = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AvatarGridFragment && f.getView() != null
                    && f.getArguments().getBoolean("AvatarGridFragment.IsGov") == (page == 1)) {
                HeaderGridView grid = f.getView().findViewById(R.id.lvContent);
                return grid.getAdapter() != null && grid.getAdapter().getCount() > grid.getNumColumns() ? grid : null;
            }
        }
        return null;
    }

    /**
     * Searches past the header row, which takes getNumColumns positions, and returns the index
     * counted after it. With 3 columns, a match at adapter position 5 gives 2. A missing file
     * throws an AssertionError naming it.
     */
    private static int avatarAt(HeaderGridView grid, String file) {
        for (int i = grid.getNumColumns(); i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof UserBadge && ((UserBadge) item).getAvatar().endsWith(file)) return i - grid.getNumColumns();
        }
        throw new AssertionError(file);
    }

    /**
     * Consumes the intent, so each call returns the next activity start in order.
     */
    private static Intent nextStarted(Activity app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A user other than the signed-in one, made on the backend; returns its id. */
    private static String otherUser(String prefix) throws Exception {
        // Adds up to five digits from nanoTime to the prefix; for example "blk3" becomes "blk3"
        // followed by those digits.
        String name = prefix + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        // The id comes from scanning every stored user for the exact username.
        for (JsonObject u : Store.get().users.values()) {
            if (u.get("username").getAsString().equals(name)) return u.get("id").getAsString();
        }
        throw new AssertionError(name);
    }

    /**
     * Returns the first ProfileNewFragment found among each top-level fragment's children, or the
     * top-level fragment itself, or null when none is attached yet.
     */
    private static Fragment profileTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof ProfileNewFragment) return c;
                }
            }
            if (f instanceof ProfileNewFragment) return f;
        }
        return null;
    }

    /** Posts a general forum thread as the user, titled title, with the text title + " text". */
    static void postThread(FollowResult me, String title) throws Exception {
        // Builds the forum post body: author uid, title, description made as the title plus "
        // text", and the general label. It is posted as JSON through Accounts.http.
        JsonObject post = new JsonObject();
        post.addProperty("uid", me.getId());
        post.addProperty("title", title);
        post.addProperty("desc", title + " text");
        post.addProperty("label", "ql_general");
        Accounts.http("http://services.forumapp.example/api/V3/mobile_post_forum.php", "application/json", post.toString());
    }
}
