/*
 * Drives the neighbourhood (kelurahan) and ranking screens under Robolectric the way a signed-in
 * user would, and checks what they show against the backend's Store or against its HTTP answers.
 * Each test seeds state first through Accounts and direct form posts (report, call), then builds
 * activities, waits with waitFor for asynchronous loads, and follows each started intent by
 * building that activity itself. The static helpers at the end find fragments, expose a ranking
 * list's live adapter rows and derive expected orders, so assertions compare against the data the
 * screens received. Store, the signed-in profile and the location shadows are shared, so setup
 * must come before the screen under test is built.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Store;

import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.KelurahanFeedDetailAct;
import org.evriro.android.features.kelurahan.KelurahanFeedGroupAct;
import org.evriro.android.features.kelurahan.KelurahanMemberAct;
import org.evriro.android.features.kelurahan.StatsAct;
import org.evriro.android.features.kelurahan.TrophyAct;
import org.evriro.android.features.kelurahan.UpdateKelurahanAct;
import org.evriro.android.features.kelurahan.search.SearchKelurahanAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.profile.ProfileDetailActivity;
import org.evriro.android.features.poi.PoiListAct;
import org.evriro.android.features.kelurahan.KelurahanGiveRatingDialogFragment;
import org.evriro.android.features.kelurahan.KelurahanProfileFragment;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.ranking.RankingAreaAct;
import org.evriro.android.features.ranking.RankingDetailAct;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.fragments.ranking.RankingDinasFragment;
import org.evriro.android.ui.fragments.ranking.RankingGovernmentFragment;
import org.evriro.android.ui.fragments.ranking.RankingKecamatanFragment;
import org.evriro.android.ui.fragments.ranking.RankingKotaFragment;
import org.evriro.android.features.ranking.RankingSurveyorAct;
import org.evriro.android.ui.fragments.ranking.RankingKelurahanFragment;
import org.evriro.android.ui.fragments.ranking.RankingPublicFragment;
import org.evriro.android.ui.fragments.ranking.RankingSwastaFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Community;
import unnamed.FollowResult;
import unnamed.AdminLevel;
import unnamed.LeaderboardEntry;

/**
 * Neighbourhood (kelurahan) screens and the rankings, as a person runs them.
 */
public class NeighbourhoodAndRankingTest extends AppTest {

    @Test
    public void kelurahanScreenOffersLeaveOnlyForTheJoinedOneAndLeaves() throws Exception {
        // The assertions below expect this new account to belong to Manggarai and not to Senen.
        FollowResult me = Accounts.signedIn("kel");
        KelurahanAct other = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Senen", "Jakarta Pusat"))).setup().get();
        // Leave visibility is read only after the load indicator is gone, so it reflects the
        // loaded membership rather than the initial layout.
        waitFor(() -> other.findViewById(R.id.pbLoad).getVisibility() == View.GONE);
        assertEquals(View.GONE, other.findViewById(R.id.relativeLeave).getVisibility());

        KelurahanAct mine = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Manggarai", "Jakarta Selatan"))).setup().get();
        waitFor(() -> mine.findViewById(R.id.pbLoad).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.relativeLeave).getVisibility());
        // Leaving needs confirmation: the click opens an AlertDialog, and only its positive button
        // carries out the leave.
        mine.findViewById(R.id.relativeLeave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes on its own once the backend accepts the leave, and it then sends the
        // user to sign-up to choose again.
        waitFor(() -> mine.isFinishing());
        assertEquals(SignUpAct.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The backend no longer stores a kelurahan code for this user.
        assertEquals("", Store.get().users.get(uid(me)).get("kd_kel").getAsString());
    }

    @Test
    public void kelurahanProfileShowsItsValuesAndPostsARating() throws Exception {
        FollowResult me = Accounts.signedIn("rate");
        synchronized (Store.get()) {
            // The write is made under the Store's own monitor so it cannot interleave with other
            // code holding that lock; the seeded rate under another user's key gives the page's
            // average something to show before this user rates.
            Store.get().kelRates.computeIfAbsent("3174011001", k -> new java.util.HashMap<>()).put("0", 5); // another citizen's rate
        }
        KelurahanAct act = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Manggarai", "Jakarta Selatan"))).setup().get();
        KelurahanProfileFragment profile = (KelurahanProfileFragment) waitForFragment(act);
        View v = profile.getView();
        // Two waits: first for the graph to be added, then for it to be laid out, because a child
        // exists before it has a height.
        waitFor(() -> ((LinearLayout) v.findViewById(R.id.layoutGraphView)).getChildCount() > 0);
        waitFor(() -> ((LinearLayout) v.findViewById(R.id.layoutGraphView)).getChildAt(0).getHeight() > 0);
        assertEquals("Manggarai", text(v, R.id.txtKelurahan));
        assertEquals("021-8301001", text(v, R.id.txtPhone));
        // Expected member count is every stored user whose kelurahan code is Manggarai's, counted
        // at assertion time.
        assertEquals(String.valueOf(Store.get().users.values().stream().filter(u -> u.get("kd_kel").getAsString().equals("3174011001")).count()), text(v, R.id.txtMemberCount));
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardRangking).getVisibility());
        // its place in the kelurahan ranking that the rankings screen shows
        java.util.List<String> order = new java.util.ArrayList<>();
        // The ranking is fetched directly and read whole (the \A delimiter makes next() return the
        // entire body), keeping the kelurahan codes in the order the endpoint sends them.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL("http://api.service.example/V2/mobile_rank_kelurahan.php").openStream(), "UTF-8")) {
            for (com.google.gson.JsonElement k : new com.google.gson.JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonArray())
                order.add(k.getAsJsonObject().get("code").getAsString());
        }
        // Position is 1-based: if Manggarai's code is third in the list the text must read
        // "Ranking (3)".
        assertEquals("Ranking (" + (order.indexOf("3174011001") + 1) + ")", text(v, R.id.textMyRanking));
        // A positive height shows the map was laid out, not just inflated.
        assertTrue(v.findViewById(R.id.map).getHeight() > 0);

        // The dialog is built as the profile would build it: the same Community as arguments, and
        // the profile as target so the chosen rating is returned to it.
        KelurahanGiveRatingDialogFragment dialog = new KelurahanGiveRatingDialogFragment();
        dialog.setArguments(unnamed.BundleUtil.toBundle(profile.getArguments().getParcelable("Community")));
        dialog.setTargetFragment(profile, 0);
        dialog.show(act.getSupportFragmentManager(), "rate");
        waitFor(() -> dialog.getDialog() != null);
        // a second with no choice made: neither the page's bar (showing the average) nor the dialog's posts a rate
        Thread.sleep(1500);
        waitFor(() -> true);
        // After the pause the dialog is still showing and no rate exists for this user, so opening
        // it posts nothing.
        assertTrue(dialog.isAdded());
        assertEquals(null, Store.get().kelRates.get("3174011001").get(uid(me)));
        ((RatingBar) dialog.getDialog().findViewById(R.id.ratingBar)).setRating(4);
        waitFor(() -> !dialog.isAdded());
        // The rate is stored as an Integer under the user's id in Manggarai's map.
        assertEquals(Integer.valueOf(4), Store.get().kelRates.get("3174011001").get(uid(me)));
        waitFor(() -> ShadowToast.getLatestToast() != null); // the app has the backend's answer
        // Once the answer is back, the page's indicator shows a non-zero average.
        assertTrue(((RatingBar) v.findViewById(R.id.ratingBarIndicator)).getRating() > 0);
    }

    @Test
    public void feedGroupsOpenCategoryPostsPlacesAndForumAndJoin() throws Exception {
        FollowResult neighbour = Accounts.signedIn("nb");
        // The neighbour joins the kelurahan by its code and posts a forum thread labelled
        // kelurahan, so the forum group has content.
        call("http://services.example/api/V2.5/mobile_followKelurahan.php", "uid=" + uid(neighbour) + "&code_kel=3171021001");
        call("http://services.forumapp.example/api/V3/mobile_post_forum.php", "uid=" + uid(neighbour) + "&title=Ronda&desc=malam&label=kelurahan");
        FollowResult me = Accounts.signedIn("grp");
        String[] senen = {"-6.177", "106.842"};
        // A plain report at Senen with no place id; its id is kept to find it in the feed.
        String report = report(me, senen, "");
        report(me, senen, "Q_3"); // a review of a place: the app sends "Q_" + the place's id

        KelurahanAct kel = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Senen", "Jakarta Pusat"))).setup().get();
        // The report tile starts the feed-group screen; Robolectric only records the intent, so it
        // is replayed into a new activity.
        waitForFragment(kel).getView().findViewById(R.id.lyReport).performClick();
        Intent groupsIntent = shadowOf(kel).getNextStartedActivity();
        KelurahanFeedGroupAct groups = Robolectric.buildActivity(KelurahanFeedGroupAct.class, groupsIntent).setup().get();
        ListView list = groups.findViewById(R.id.lvContent);
        waitFor(() -> list.getAdapter().getCount() == 4); // three groups and the footer
        // Row i of the group list must open opens[i]: the first the feed detail, the second
        // places, the third the forum.
        Class<?>[] opens = {KelurahanFeedDetailAct.class, PoiListAct.class, ForumListAct.class};
        for (int i = 0; i < 3; i++) {
            list.performItemClick(null, i, i);
            assertEquals(opens[i].getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
        }
        // The first group is opened again to capture the detail intent for building that screen.
        list.performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(groups).getNextStartedActivity();
        KelurahanFeedDetailAct detail = Robolectric.buildActivity(KelurahanFeedDetailAct.class, detailIntent).setup().get();
        GridView grid = detail.findViewById(R.id.lvContent);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > grid.getNumColumns()); // more than the footer row
        // The plain report is first in the grid, ahead of the place review posted after it.
        assertEquals(report, String.valueOf(((unnamed.Post2) grid.getAdapter().getItem(0)).getId()));

        // The join button joins the shown kelurahan; its label turns to leave once the backend
        // answers.
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.btnSubmit).equals(detail.getString(R.string.leave)));
        // The backend now records Senen's code for this user.
        assertEquals("3171021001", Store.get().users.get(uid(me)).get("kd_kel").getAsString());
        // A fresh screen from the same intent reads the joined state from the backend and shows
        // leave from the start.
        KelurahanFeedDetailAct again = Robolectric.buildActivity(KelurahanFeedDetailAct.class, detailIntent).setup().get();
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.btnSubmit).equals(again.getString(R.string.leave)));
    }

    @Test
    public void membersListTwentyFiveAPageAndFollow() throws Exception {
        // Twenty-six extra accounts, more than one page of 25, so the first page is full; nanoTime
        // plus the index keeps names unique.
        for (int i = 0; i < 26; i++) Accounts.signUp("mem" + System.nanoTime() % 1000000 + i, "secret1");
        FollowResult me = Accounts.signedIn("mem");
        KelurahanAct kel = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Manggarai", "Jakarta Selatan"))).setup().get();
        waitForFragment(kel).getView().findViewById(R.id.lyMember).performClick();
        KelurahanMemberAct members = Robolectric.buildActivity(KelurahanMemberAct.class, shadowOf(kel).getNextStartedActivity()).setup().get();
        ListView list = members.findViewById(R.id.lvContent);
        waitFor(() -> list.getAdapter().getCount() > 1);
        // A full first page of 25 rows plus the footer.
        assertEquals(25 + 1, list.getAdapter().getCount()); // one page and the footer
        // The first member that is not this user is chosen; row records which of the first two
        // positions holds it.
        unnamed.Friend other = (unnamed.Friend) list.getAdapter().getItem(0);
        if (other.getUserId().equals(uid(me))) other = (unnamed.Friend) list.getAdapter().getItem(1);
        int row = other == list.getAdapter().getItem(0) ? 0 : 1;
        // getView with no convertView builds a fresh row; clicking its button follows the member
        // through the adapter's own handler.
        list.getAdapter().getView(row, null, list).findViewById(R.id.btnSubmit).performClick();
        String followed = other.getUserId();
        // The Store records a follow as "follower>followed".
        waitFor(() -> Store.get().follows.contains(uid(me) + ">" + followed));
        // Tapping the member's row itself opens that member's profile.
        list.performItemClick(null, row, row);
        assertEquals(ProfileActivity.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statsAndTrophiesOfKelurahanAndUser() throws Exception {
        FollowResult me = Accounts.signedIn("tro");
        // One report marked complete, which the trophy screens below count as one point.
        String post = report(me, new String[]{"-6.176", "106.82"}, "");
        call("https://api.service.example/api/V2.5/mobile_post_progress.php", "uid=" + uid(me) + "&pid=" + post + "&status=complete");

        KelurahanAct kel = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Gambir", "Jakarta Pusat"))).setup().get();
        // The trophy tile starts the trophy screen; its intent is kept to reuse its extras for the
        // stats screen.
        waitForFragment(kel).getView().findViewById(R.id.lyTrophy).performClick();
        Intent trophyIntent = shadowOf(kel).getNextStartedActivity();
        TrophyAct trophies = Robolectric.buildActivity(TrophyAct.class, trophyIntent).setup().get();
        GridView grid = trophies.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        // The user's trophy entry is found by username and must show one point.
        assertEquals("1 Points", trophyText(grid, me.getUsername()));

        // ProfileDetailActivity reads its mode and user from these extras; this mode lists the
        // user's trophies by report category.
        Intent mine = new Intent(kel, ProfileDetailActivity.class).putExtra("ProfileDetailActivity.DETAIL_TYPE", 7)
                .putExtra("ProfileDetailActivity.EXTRA_UID", uid(me));
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, mine).setup().get();
        GridView byCategory = detail.findViewById(R.id.gridview);
        waitFor(() -> byCategory.getAdapter() != null && byCategory.getAdapter().getCount() > 1);
        assertEquals("1 Points", trophyText(byCategory, "Sampah"));

        // The stats screen gets the trophy screen's extras plus the float array it reads as
        // "data".
        Intent stats = new Intent(kel, StatsAct.class).putExtras(trophyIntent.getExtras()).putExtra("data", new float[]{299, 298});
        View v = Robolectric.buildActivity(StatsAct.class, stats).setup().get().getWindow().getDecorView();
        // The single completed report appears in the complete-report count.
        assertEquals("1 Report", text(v, R.id.textCompleteReport));
    }

    @Test
    public void aStatsScreenShowsItsOwnKelurahanAfterAnotherOneOpened() throws Exception {
        Accounts.signedIn("st");
        // The first stats screen is only created; a second, with other stats, is fully set up
        // before the first is started and resumed.
        org.robolectric.android.controller.ActivityController<StatsAct> first = Robolectric.buildActivity(StatsAct.class,
                intent(StatsAct.class, stats(3)).putExtra("data", new float[]{5})).create();
        Robolectric.buildActivity(StatsAct.class, intent(StatsAct.class, stats(8)).putExtra("data", new float[]{9, 4})).setup();
        View v = first.start().resume().visible().get().getWindow().getDecorView();
        // The resumed first screen still shows its own ranking, 3, not the later screen's 8.
        assertEquals("3", text(v, R.id.textMyRanking));
    }

    /** A kelurahan's stats as the backend sends them: its ranking and one report of each status. */
    private static Community stats(int ranking) {
        // Gson fills the Community straight from backend-shaped JSON; the per-status counts are
        // strings, as in that JSON.
        return new com.google.gson.Gson().fromJson("{\"count_stats\":" + ranking + ",\"complete\":\"1\",\"process\":\"1\",\"wait\":\"1\"}", Community.class);
    }

    @Test
    public void kelurahanTrophiesComeAPageAtATimeOnScrolling() throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each pass signs in a new user who completes one report, giving 26 trophy entries, one
        // more than a page.
        for (int i = 0; i < 26; i++) {
            FollowResult user = Accounts.signedIn("trp");
            String post = report(user, new String[]{"-6.176", "106.82"}, "");
            call("https://api.service.example/api/V2.5/mobile_post_progress.php", "uid=" + uid(user) + "&pid=" + post + "&status=complete");
            names.add(user.getUsername());
        }
        KelurahanAct kel = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Gambir", "Jakarta Pusat"))).setup().get();
        waitForFragment(kel).getView().findViewById(R.id.lyTrophy).performClick();
        TrophyAct trophies = Robolectric.buildActivity(TrophyAct.class, shadowOf(kel).getNextStartedActivity()).setup().get();
        GridView grid = trophies.findViewById(R.id.gridview);
        // Waits for the first page plus at least one more item before scrolling.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 25);
        // Selecting the last item scrolls to the end, which triggers loading the next page.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        // Done only when every one of the 26 users has an entry in the grid.
        waitFor(() -> names.stream().allMatch(name -> trophyText(grid, name) != null));
        // A freshly built row's load-more indicator is hidden once the next page has arrived.
        assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.pbLoadMore).getVisibility());
    }

    @Test
    public void lurahEditsPopulationDescriptionAndPhone() throws Exception {
        Accounts.signedIn("lur");
        // The stored profile is round-tripped through JSON so one field can change while the rest
        // is kept.
        com.google.gson.JsonObject profile = new com.google.gson.Gson().toJsonTree(unnamed.AppPrefs.getProfile()).getAsJsonObject();
        profile.addProperty("sex", "lurah"); // an official's account
        unnamed.AppPrefs.setProfileJson(profile.toString());
        KelurahanAct kel = Robolectric.buildActivity(KelurahanAct.class, intent(KelurahanAct.class, new Community("Kuningan Barat", "Jakarta Selatan"))).setup().get();
        KelurahanProfileFragment fragment = (KelurahanProfileFragment) waitForFragment(kel);
        View edit = fragment.getView().findViewById(R.id.imgEditKelurahan);
        // The edit icon appears only after the load, and only for an official's account.
        waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        // Editing is started for a result, so the intent is taken from the for-result record.
        Intent editIntent = shadowOf(kel).getNextStartedActivityForResult().intent;
        UpdateKelurahanAct update = Robolectric.buildActivity(UpdateKelurahanAct.class, editIntent).setup().get();
        String about = "Kampung " + System.nanoTime();
        ((EditText) update.findViewById(R.id.inpFullName)).setText("99999999999"); // too large: refused, the screen stays
        shadowOf(update).clickMenuItem(R.id.menu_done);
        // A population too large is refused with a toast and the screen stays open.
        assertTrue(!update.isFinishing() && "Jumlah penduduk tidak valid".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) update.findViewById(R.id.inpFullName)).setText("15500");
        ((EditText) update.findViewById(R.id.inpName)).setText(about);
        ((EditText) update.findViewById(R.id.inpNoTelp)).setText("021-5550000");
        // With valid values, done saves and the screen finishes with RESULT_OK.
        shadowOf(update).clickMenuItem(R.id.menu_done);
        waitFor(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The backend stores the new description under the code of the kelurahan that was opened.
        assertEquals(about, Store.get().kels.get("3174021001").get("description").getAsString());
        // Robolectric does not pass results between activities built by hand, so the editor's
        // result is handed to the fragment directly.
        fragment.onActivityResult(818, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals(about, text(fragment.getView(), R.id.txtDescription));
        assertEquals("15500", text(fragment.getView(), R.id.txtJmlWarga));
    }

    @Test
    public void findAndChooseKelurahan() throws Exception {
        FollowResult me = Accounts.signedIn("find");
        // The search screen finds nearby kelurahan from location, so permission, an enabled GPS
        // provider and a current fix are set before it is built.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.21);
        fix.setLongitude(106.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        SearchKelurahanAct search = Robolectric.buildActivity(SearchKelurahanAct.class).setup().get();
        ListView list = search.findViewById(R.id.lvContent);
        waitFor(() -> list.getAdapter().getCount() > 1);
        int senen = -1;
        // The last row is the footer and is skipped; senen keeps the index of the row named Senen.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++)
            if ("Senen".equals(((Community) list.getAdapter().getItem(i)).getName())) senen = i;
        // Choosing a row joins that kelurahan and closes the search.
        list.performItemClick(null, senen, senen);
        waitFor(search::isFinishing);
        assertEquals("3171021001", Store.get().users.get(uid(me)).get("kd_kel").getAsString());
    }

    @Test
    public void rankingsFromMoreShowSortedPublicGovernmentAndBusinessLists() throws Exception {
        FollowResult me = Accounts.signedIn("rank");
        report(me, new String[]{"-6.21", "106.85"}, "");
        // A review at a place, giving that business reports in the ranking.
        report(me, new String[]{"-6.229", "106.856"}, "Q_1"); // a review of Taman Tebet
        // The ranking screen uses location, so permission and a fix are set before it opens.
        atManggarai();
        Activity more = Robolectric.buildActivity(org.evriro.android.ui.activities.MoreActivity.class).setup().get();
        // The ranking entry in the More screen starts RankingAct for an ordinary citizen.
        more.findViewById(R.id.linearRanking).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(RankingAct.class.getName(), open.getComponent().getClassName());
        RankingAct ranking = Robolectric.buildActivity(RankingAct.class, open).setup().get();

        // citizens by experience, best first, as the backend stores them
        java.util.List<String> byXp = new java.util.ArrayList<>(Store.get().users.keySet());
        // Stored user ids sorted by curr_xp, highest first, the order the public list must match.
        byXp.sort((a, b) -> Store.get().users.get(b).get("curr_xp").getAsInt() - Store.get().users.get(a).get("curr_xp").getAsInt());
        java.util.List<LeaderboardEntry> people = rows(ranking, RankingPublicFragment.class);
        // The public list holds at most 15 rows: 40 users give 15 rows, 9 users give 9.
        waitFor(() -> people.size() == Math.min(15, byXp.size()));
        for (int i = 0; i < people.size(); i++) assertEquals(byXp.get(i), people.get(i).getCode());

        // kelurahan (government tab) by their completed share of reports, best first, businesses worst first;
        // the screen's sorting turns both round
        java.util.List<LeaderboardEntry> kels = rows(ranking, RankingKelurahanFragment.class), shops = rows(ranking, RankingSwastaFragment.class);
        // The government tab holds five kelurahan and the business tab three entries.
        waitFor(() -> kels.size() == 5 && shops.size() == 3);
        assertTrue(names(kels).contains("Manggarai") && names(shops).contains("Warung Senen"));
        // The place review posted above counts towards that business's reports.
        assertTrue(shops.get(names(shops).indexOf("Taman Tebet")).getReport().getTotal() > 0);
        // Kelurahan come best first by score, businesses worst first.
        for (int i = 1; i < kels.size(); i++) assertTrue(score(kels.get(i - 1)) >= score(kels.get(i)));
        for (int i = 1; i < shops.size(); i++) assertTrue(score(shops.get(i - 1)) <= score(shops.get(i)));
        java.util.List<String> top = names(kels), bottom = names(shops);
        ListView sorting = ranking.findViewById(R.id.lvSorting);
        sorting.performItemClick(null, 1, 1); // Bottom 25
        waitFor(() -> names(kels).equals(reversed(top)) && names(shops).equals(bottom));
        sorting.performItemClick(null, 0, 0); // Top 25
        waitFor(() -> names(kels).equals(top) && names(shops).equals(reversed(bottom)));

        // opened again, the cached rows give way to the backend's answer instead of being added to
        int reports = kels.get(names(kels).indexOf("Manggarai")).getReport().getTotal();
        report(me, new String[]{"-6.21", "106.85"}, "");
        // A new screen from the same intent starts with cached rows; the wait ends when the
        // backend's higher total replaces them.
        RankingAct again = Robolectric.buildActivity(RankingAct.class, open).setup().get();
        java.util.List<LeaderboardEntry> fresh = rows(again, RankingKelurahanFragment.class);
        waitFor(() -> fresh.stream().anyMatch(e -> e.getNama().equals("Manggarai") && e.getReport().getTotal() > reports));
        // Still five rows: the fresh answer replaced the cached ones rather than adding to them.
        assertEquals(5, fresh.size());

        // a surveyor gets the citizens' ranking alone
        Store.get().users.get(uid(me)).addProperty("surveyor", "1");
        unnamed.LoginHandler.handleLogin(Accounts.signIn(me.getUsername(), "secret1"));
        more.findViewById(R.id.linearRanking).performClick();
        // With the flag, the same entry opens the surveyor ranking instead.
        assertEquals(RankingSurveyorAct.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingDrillsFromKotaToKelurahanAndItsDetailPagesTenReportsToFeedAndMap() throws Exception {
        FollowResult me = Accounts.signedIn("drill");
        // Eleven reports, one more than a page, so the detail list's first page is full at ten.
        for (int i = 0; i < 11; i++) report(me, new String[]{"-6.21", "106.85"}, "");
        atManggarai();
        RankingAct ranking = Robolectric.buildActivity(RankingAct.class).setup().get();
        // Waits until the government fragment exists before changing tab.
        waitFor(() -> find(ranking.getSupportFragmentManager(), RankingGovernmentFragment.class) != null);
        ((android.support.v4.view.ViewPager) ranking.findViewById(R.id.pager)).setCurrentItem(1); // the Government tab, then its level menu
        // The level menu's item ids are the AdminLevel ordinals; true means the menu handled the
        // click.
        assertTrue(shadowOf(ranking).clickMenuItem(AdminLevel.KOTAMADYA.ordinal()));

        // kota -> its kecamatan -> their kelurahan -> the kelurahan screen
        Intent kecamatan = tapRow(ranking, RankingKotaFragment.class, "Jakarta Selatan");
        // A kota row opens the area screen listing its kecamatan.
        assertEquals(RankingAreaAct.class.getName(), kecamatan.getComponent().getClassName());
        RankingAreaAct inKota = Robolectric.buildActivity(RankingAreaAct.class, kecamatan).setup().get();
        java.util.List<LeaderboardEntry> kecs = rows(inKota, RankingKecamatanFragment.class);
        waitFor(() -> kecs.size() == 2);
        assertTrue(names(kecs).containsAll(java.util.Arrays.asList("Tebet", "Mampang Prapatan")));
        // A kecamatan row opens the same area screen one level down, listing its kelurahan.
        RankingAreaAct inKec = Robolectric.buildActivity(RankingAreaAct.class, tapRow(inKota, RankingKecamatanFragment.class, "Tebet")).setup().get();
        java.util.List<LeaderboardEntry> kels = rows(inKec, RankingKelurahanFragment.class);
        waitFor(() -> kels.size() == 2);
        assertTrue(names(kels).containsAll(java.util.Arrays.asList("Manggarai", "Tebet Barat")));
        // A kelurahan row opens the kelurahan screen itself.
        assertEquals(KelurahanAct.class.getName(), tapRow(inKec, RankingKelurahanFragment.class, "Manggarai").getComponent().getClassName());

        // the kelurahan's reports, ten a page; a row opens the report, the button the map of them all
        LeaderboardEntry manggarai = kels.get(names(kels).indexOf("Manggarai"));
        // The detail screen is started from the ranking screen with the Manggarai row's entry; the
        // intent is taken back from it.
        RankingDetailAct.openKelurahanRanking(ranking, manggarai);
        RankingDetailAct detail = Robolectric.buildActivity(RankingDetailAct.class, shadowOf(ranking).getNextStartedActivity()).setup().get();
        ListView reports = detail.findViewById(R.id.lvContent);
        // Ten report rows plus the footer.
        waitFor(() -> reports.getAdapter().getCount() - 1 == 10);
        reports.performItemClick(null, 0, 0);
        String opened = shadowOf(detail).getNextStartedActivity().getStringExtra("DetailFeed.FeedId");
        // The opened report belongs to Manggarai, checked through the Store's record of that post.
        assertEquals("3174011001", areaOf(opened));
        detail.findViewById(R.id.btnSubmit).performClick();
        // The button opens the map of the kelurahan's reports.
        assertEquals(MapsAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // an agency's row opens its reports the same way (category 1 is Dinas Kebersihan)
        assertTrue(shadowOf(ranking).clickMenuItem(AdminLevel.DINAS.ordinal()));
        // A row in the agency level opens the same detail screen, which also shows ten reports a
        // page.
        RankingDetailAct agency = Robolectric.buildActivity(RankingDetailAct.class, tapRow(ranking, RankingDinasFragment.class, "Dinas Kebersihan")).setup().get();
        ListView done = agency.findViewById(R.id.lvContent);
        waitFor(() -> done.getAdapter().getCount() - 1 == 10);
    }

    /** Taps the row of that name in the ranking list of the fragment of this type; returns the screen it opens. */
    static Intent tapRow(android.support.v7.app.AppCompatActivity act, Class<?> page, String name) throws Exception {
        // Waits for a row of that name, then clicks its list position, shifted by the list's
        // header views because click positions count them.
        java.util.List<LeaderboardEntry> l = rows(act, page);
        waitFor(() -> names(l).contains(name));
        ListView list = find(act.getSupportFragmentManager(), page).getView().findViewById(R.id.lvContent);
        list.performItemClick(null, names(l).indexOf(name) + list.getHeaderViewsCount(), 0);
        return shadowOf(act).getNextStartedActivity();
    }

    static String areaOf(String postId) {
        // Looks up the stored post with that id and returns its kelurahan code; get() throws if no
        // post matches.
        return Store.get().posts.stream().filter(p -> p.get("id").getAsString().equals(postId)).findFirst().get().get("kd_kel").getAsString();
    }

    /** Location may be used, and the GPS has a fix at Manggarai. */
    static void atManggarai() {
        // Both location permissions are granted before the fix is simulated, so either provider is
        // usable.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(manggarai());
    }

    /** The rows (as they change) of the ranking list that the screen's fragment of this type shows. */
    @SuppressWarnings("unchecked")
    static java.util.List<LeaderboardEntry> rows(android.support.v7.app.AppCompatActivity act, Class<?> page) throws Exception {
        // A one-element array lets the lambda hand back the fragment it finds.
        android.support.v4.app.Fragment[] f = new android.support.v4.app.Fragment[1];
        // Waits until the fragment exists and its view is created, since the list lives in that
        // view.
        waitFor(() -> (f[0] = find(act.getSupportFragmentManager(), page)) != null && f[0].getView() != null);
        ListView list = f[0].getView().findViewById(R.id.lvContent);
        // A live view of the list: every get and size reads the adapter again, so waits on it see
        // later reloads and re-sorts.
        return new java.util.AbstractList<LeaderboardEntry>() {
            java.util.List<LeaderboardEntry> items() {
                // The list has header and footer views, so its adapter wraps the one holding the
                // rows and is unwrapped first.
                return ((unnamed.BaseListAdapter<LeaderboardEntry>) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
            }

            @Override public LeaderboardEntry get(int i) {
                return items().get(i);
            }

            @Override public int size() {
                return items().size();
            }
        };
    }

    static android.support.v4.app.Fragment find(android.support.v4.app.FragmentManager fm, Class<?> type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            // Depth first: a matching fragment is returned at once, otherwise only fragments that
            // are added are searched through their child managers.
            android.support.v4.app.Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    static java.util.List<String> reversed(java.util.List<String> l) {
        // Reverses a copy, leaving the caller's list as it was.
        java.util.List<String> r = new java.util.ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    static java.util.List<String> names(java.util.List<LeaderboardEntry> rows) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (LeaderboardEntry e : rows) l.add(e.getNama());
        return l;
    }

    /** The order of the government and business rankings: completed share, then number of reports. */
    static double score(LeaderboardEntry e) {
        int total = e.getReport().getTotal();
        // The completed share dominates and the total only breaks ties: 3 of 4 complete scores
        // 750004, 2 of 2 scores 1000002, and no reports scores 0.
        return (total == 0 ? 0 : (double) e.getReport().getComplete() / total) * 1e6 + total;
    }

    /** The points text shown for the trophy with that caption. */
    static String trophyText(GridView grid, String caption) {
        // Entries that are null, such as the footer, are skipped; a fresh row view is built for
        // the match and its title text is read; null means no match yet.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (grid.getAdapter().getItem(i) != null && caption.equals(((unnamed.TrophyUser) grid.getAdapter().getItem(i)).getCaption()))
                return text(grid.getAdapter().getView(i, null, grid), R.id.txtTitle);
        return null;
    }

    /** Posts a report through the report endpoint at lat,lng (at a place when pid is set); returns its id. */
    static String report(FollowResult user, String[] at, String pid) throws Exception {
        // The description is made unique with nanoTime; an empty pid posts a plain report, a set
        // one a review of that place; the id comes from the JSON answer.
        return call("https://api.service.example/api/V2.5/mobile_post_report.php", "id=" + uid(user) + "&labels=1&desc=report"
                + System.nanoTime() + "&lat=" + at[0] + "&lng=" + at[1] + "&pid=" + pid).get("id").getAsString();
    }

    static com.google.gson.JsonObject call(String url, String form) throws Exception {
        // Posts the form url-encoded through the shared HTTP helper and returns the parsed JSON
        // answer.
        return Accounts.http(url, "application/x-www-form-urlencoded", form);
    }

    static android.support.v4.app.Fragment waitForFragment(android.support.v7.app.AppCompatActivity act) throws Exception {
        // Waits until the activity's first fragment exists and has a view, then returns it.
        waitFor(() -> !act.getSupportFragmentManager().getFragments().isEmpty()
                && act.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return act.getSupportFragmentManager().getFragments().get(0);
    }

    static String uid(FollowResult user) {
        // The Store keys users by strings, so the numeric id is turned into text.
        return String.valueOf(user.getId());
    }

    static String text(View root, int id) {
        // Reads the text shown by the TextView with that id under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent intent(Class<? extends Activity> screen, android.os.Parcelable extra) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        // The parcelable is packed into extras with the same helper the screens read it back with.
        i.putExtras(unnamed.BundleUtil.toBundle(extra));
        return i;
    }
}
