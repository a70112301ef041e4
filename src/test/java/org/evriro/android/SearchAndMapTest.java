/*
 * Robolectric tests that drive the search tab, the older search screen, the tag lists, the city
 * map, street view and the place-review screens against a backend reached through Accounts.http.
 * Each test starts with signedInAt, which grants location, puts the simulated device at
 * manggarai() and signs in a fresh user. It then seeds reports or reviews through post, whose JSON
 * copies what the app's upload sends. Screens are built with Robolectric and polled with waitFor
 * or the local later, which moves the main looper's clock forward so delayed and debounced work
 * runs. started, fragment, items and titles read back started intents, fragments and adapter rows,
 * and tap turns a map coordinate into a screen touch.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.FeedDetailFragment;
import org.evriro.android.features.poi.PoiListAct;
import org.evriro.android.features.poi.PoiMapsAct;
import org.evriro.android.features.profile.ProfileDetailActivity;
import org.evriro.android.features.search.NewSearchAct;
import org.evriro.android.features.search.SearchNewFragment;
import org.evriro.android.features.search.detail.SearchDetailAct;
import org.evriro.android.features.search.top.TopSearchFragment;
import org.evriro.android.features.tagging.NewTagListAct;
import org.evriro.android.features.tagging.TagListActivity;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.MapsStreetViewAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.Community;
import unnamed.Placemark;
import unnamed.Post2;
import unnamed.FeedItem;
import unnamed.FollowResult;
import unnamed.HashTagParser;

/** Search tab, results by type, legacy search and its history, hashtag posts, city map and street view. */
public class SearchAndMapTest extends AppTest {

    @Test
    public void searchTabShowsResultsPerTabAndTheFilterNarrowsThem() throws Exception {
        FollowResult me = signedInAt("srch");
        // The nanoTime suffix makes the word unique to this run, so the search matches only the
        // two reports posted here and the exact counts below can hold.
        String word = "pothole" + System.nanoTime();
        report(me, word + " by the market", "1");
        // The id of the report with label "3" is kept, because both the result order and the
        // filter are checked against it.
        long flood = report(me, word + " on the corner", "3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.pager_item_container)).getChildAt(3).performClick();
        search(main, word);
        ViewPager pages = fragment(main, SearchNewFragment.class).getView().findViewById(R.id.pager);
        // The search answers asynchronously, so the test polls until pages 0 and 1 each list both
        // reports.
        waitFor(() -> items(pages, 0).size() == 2 && items(pages, 1).size() == 2);
        // The report posted second is expected first on page 1, so that page lists the newest
        // report first.
        assertEquals(flood, ((FeedItem) items(pages, 1).get(0)).getPostId());

        // the filter dialog: only the flood category left checked
        main.findViewById(R.id.btnNavFilter).performClick();
        // The checkboxes are added to the dialog after it appears, so the wait needs both the
        // dialog and at least one child.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linConversation)).getChildCount() > 0);
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.linConversation);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            // Setting each box from the text comparison leaves only the "Banjir" box checked and
            // clears all the others, whatever state they started in.
            box.setChecked(box.getText().toString().equals("Banjir"));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        // Only page 0 is checked after saving; it must shrink from two items to one.
        waitFor(() -> items(pages, 0).size() == 1);
        assertEquals(flood, ((FeedItem) items(pages, 0).get(0)).getPostId());

        // A search for the user's own name should list exactly that one user on page 3.
        search(main, me.getUsername());
        waitFor(() -> items(pages, 3).size() == 1);
        // A search for the place of the simulated fix only needs page 4 to be non-empty.
        search(main, "Manggarai");
        waitFor(() -> items(pages, 4).size() > 0);
    }

    @Test
    public void legacySearchGroupsResultsOpensThemAndKeepsTheHistory() throws Exception {
        FollowResult me = signedInAt("lgcy");
        String word = "lamp" + System.nanoTime();
        long post = report(me, word + " is out", "2");
        // Each run builds a new NewSearchAct, so the history shown at start is whatever this test
        // leaves behind.
        Activity act = Robolectric.buildActivity(NewSearchAct.class).setup().get();
        EditText input = act.findViewById(R.id.inpSearch);
        // The rows container is looked up through the input's parent view, not through the
        // activity.
        ViewGroup rows = ((View) input.getParent()).findViewById(R.id.lyContainer);
        String recent = act.getString(R.string.recent);
        // With nothing typed, the list holds only the recent-searches header.
        later(() -> titles(rows).equals(Arrays.asList(recent)));

        input.setText(word);
        // A typed query replaces the history with two rows, one titled with the app's name and one
        // titled "Jalan Rusak"; the second row is the one that opens the report.
        later(() -> titles(rows).equals(Arrays.asList(act.getString(R.string.app_name), "Jalan Rusak")));
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(FeedDetailAct.class.getName(), detail.getComponent().getClassName());
        // The report id is passed to FeedDetailAct as a string extra, not a long.
        assertEquals(String.valueOf(post), detail.getStringExtra("DetailFeed.FeedId"));

        input.setText("");
        // Clearing the input shows the header again, followed by the word just searched, so the
        // query was saved to the history.
        later(() -> titles(rows).equals(Arrays.asList(recent, word)));
        rows.getChildAt(1).performClick();
        // Tapping the history row puts the word back in the input and searches again: two result
        // rows and no recent header.
        later(() -> input.getText().toString().equals(word) && titles(rows).size() == 2 && !titles(rows).contains(recent));
    }

    @Test
    public void resultsOfOneTypeComePagedAndOpenTheReport() throws Exception {
        FollowResult me = signedInAt("page");
        String word = "tree" + System.nanoTime();
        List<Long> posts = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            posts.add(report(me, word + " fallen " + i, "2"));
        }
        Activity act = Robolectric.buildActivity(NewSearchAct.class).setup().get();
        EditText input = act.findViewById(R.id.inpSearch);
        ViewGroup rows = ((View) input.getParent()).findViewById(R.id.lyContainer);
        input.setText(word);
        later(() -> titles(rows).size() == 6);
        // The submit button of the first group opens SearchDetailAct, which lists the full results
        // of that one type.
        rows.getChildAt(0).findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchDetailAct.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(SearchDetailAct.class, next).setup().get();
        ListView list = detail.findViewById(R.id.lvContent);
        // Fifteen reports plus one extra adapter row, so the first page holds fifteen.
        later(() -> list.getAdapter().getCount() == 15 + 1);
        // Selecting row 14, the last report loaded, makes the list fetch the next page; the count
        // then grows by the one remaining report.
        list.setSelection(14);
        later(() -> list.getAdapter().getCount() == 16 + 1);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(detail).getNextStartedActivity();
        // Row 0 opens the report posted last (index 15), so this list is also newest first.
        assertEquals(String.valueOf(posts.get(15)), open.getStringExtra("DetailFeed.FeedId"));

        // a search that finds no report ends its loading too
        Activity none = Robolectric.buildActivity(SearchDetailAct.class,
                new Intent(next).putExtra("Arg.SearchQuery", "none" + System.nanoTime())).setup().get();
        SwipeRefreshLayout loading = none.findViewById(R.id.lyPtr);
        // A fixed wait of 60 rounds (6 s of looper time, about 3 s of real time) is used instead
        // of polling, because "not refreshing" could already be true before the search starts.
        for (int i = 0; i < 60; i++) { // the search runs and is answered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The refresh spinner must stop after an empty answer, just as it does after results.
        assertFalse(loading.isRefreshing());
    }

    @Test
    public void hashtagLinkListsThePostsWithTheTag() throws Exception {
        FollowResult me = signedInAt("tag");
        String tag = "canal" + System.nanoTime();
        // Only this post contains the tag; the second report has none, so the tag list must show
        // exactly one post.
        long post = report(me, "water rising #" + tag, "3");
        report(me, "water rising elsewhere", "3");
        Context app = RuntimeEnvironment.getApplication();
        // HashTagParser builds the spans; the first ClickableSpan is clicked with a throwaway
        // View, as if the link were tapped.
        SpannableStringBuilder text = HashTagParser.parse(app, "water rising #" + tag, null);
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(new View(app));
        // The span starts its screen from the application context, so the intent is read from the
        // application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), open.getComponent().getClassName());

        TagListActivity list = Robolectric.buildActivity(TagListActivity.class, open).setup().get();
        // The action bar title is the bare tag, without the "#".
        assertEquals(tag, list.getSupportActionBar().getTitle().toString());
        ListView posts = list.findViewById(R.id.lvContent);
        // One post plus one extra adapter row.
        waitFor(() -> posts.getAdapter().getCount() == 1 + 1);
        assertEquals(post, ((FeedItem) posts.getAdapter().getItem(0)).getPostId());
        posts.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedDetailAct.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void newTagListListsThePostsWithTheTag() throws Exception {
        FollowResult me = signedInAt("ntag");
        String tag = "drain" + System.nanoTime();
        long post = report(me, "drain blocked #" + tag, "3");
        report(me, "drain blocked elsewhere", "3");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewTagListAct.class).putExtra("TagListAct.HashTag", tag);
        // NewTagListAct receives the tag directly through the "TagListAct.HashTag" extra, with no
        // link click.
        ListView posts = Robolectric.buildActivity(NewTagListAct.class, open).setup().get().findViewById(R.id.lvContent);
        waitFor(() -> posts.getAdapter().getCount() == 1 + 1);
        // This list's items are Post2, read with getId, not FeedItem as in TagListActivity.
        assertEquals(post, ((Post2) posts.getAdapter().getItem(0)).getId());
    }

    @Test
    public void aUsersThreadListWhoseViewWentWhileItsSearchRanShowsTheThreadsWhenItComesBack() throws Exception {
        FollowResult me = signedInAt("gone");
        String thread = "Blocked drain " + System.nanoTime();
        // The thread is expected to appear on screen as its title followed by " text".
        ProfileAndAccountTest.postThread(me, thread);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class)
                .putExtra("ProfileDetailActivity.DETAIL_TYPE", 4).putExtra("ProfileDetailActivity.EXTRA_UID", String.valueOf(me.getId()));
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, open).setup().get();
        waitFor(() -> AppStartTest.visibleText(detail.getWindow().getDecorView()).contains(thread + " text"));
        TopSearchFragment list = fragment(detail, TopSearchFragment.class);
        // Calling the refresh listener acts as a pull-to-refresh and sends a new search.
        unnamed.TopSearchRefreshListener.create(list).onRefresh(); // a pull on the list
        // as a pager does with a page out of sight: the view goes, the fragment stays, while the search is out
        detail.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        // A fixed wait lets the answer land while the fragment is still detached.
        for (int i = 0; i < 40; i++) { // the search is answered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Attaching builds a new view; the thread showing again means the answer that arrived with
        // no view was not lost.
        detail.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        waitFor(() -> AppStartTest.visibleText(detail.getWindow().getDecorView()).contains(thread + " text"));
    }

    @Test
    public void cityMapShowsLiveReportsOfEveryCategoryOrPlaceReviewsAndATapOpensOne() throws Exception {
        FollowResult me = signedInAt("map");
        // The report and the review sit at different points, so a tap at one point can only hit
        // one marker.
        long road = report(me, "road broken", "2", -6.2075, 106.8475), review = review(me, "shady park", -6.2125, 106.8525);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgMap).performClick();
        // started skips any other intents that were queued and returns the MapsAct one.
        MapsAct maps = Robolectric.buildActivity(MapsAct.class, started(MapsAct.class)).setup().get();
        // its first view shows the live reports of every category; its filter's rows: reviews, then live reports again
        for (int row = -1; row <= 1; row += 2) {
            if (row >= 0) {
                maps.findViewById(R.id.btnFilter).performClick();
                // The wait needs the dialog showing and more than one row laid out, so
                // getChildAt(row) exists.
                later(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.listFilter)).getChildCount() > 1);
                ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.listFilter)).getChildAt(row).findViewById(R.id.radioFilterMap).performClick();
            }
            // Row 1 targets the review's point; the first view targets the road report.
            double lat = row == 1 ? -6.2125 : -6.2075, lng = row == 1 ? 106.8525 : 106.8475;
            // A one-element array lets the lambda hand back the intent it found.
            Intent[] detail = new Intent[1];
            // The tap is retried inside later because the markers may not be drawn yet; each round
            // taps, then looks for a FeedDetailAct start.
            later(() -> {
                tap(maps, lat, lng);
                return (detail[0] = started(FeedDetailAct.class)) != null;
            });
            assertEquals(String.valueOf(row == 1 ? review : road), detail[0].getStringExtra("DetailFeed.FeedId"));
        }
    }

    @Test
    public void streetViewShowsThePanoramaAtThePoint() throws Exception {
        signedInAt("strt");
        // as the report detail's street view button does
        MapsStreetViewAct.start(Robolectric.buildActivity(Activity.class).setup().get(), -6.2, 106.84);
        Activity street = Robolectric.buildActivity(MapsStreetViewAct.class, started(MapsStreetViewAct.class)).setup().get();
        // The progress view becomes GONE once the panorama has loaded.
        waitFor(() -> street.findViewById(R.id.pbLoad).getVisibility() == View.GONE);
        // The point is formatted to six decimals, so -6.2 shows as "-6.200000".
        assertTrue(AppStartTest.visibleText(street.getWindow().getDecorView()).contains("Street View -6.200000,106.840000"));
    }

    @Test
    public void aReportShownOnTheMapGivesDirectionsFromHere() throws Exception {
        // The report is at -6.2075, 106.8475, and the device fix is at -6.21, 106.85.
        long id = report(signedInAt("dir"), "pothole", "2", -6.2075, 106.8475);
        // as a tap on a report marker of the city map shows it
        Bundle args = new Bundle();
        args.putString("FeedDetailFragment.FeedId", String.valueOf(id));
        // This flag marks the detail as opened from the map, which is the case that shows the
        // directions button.
        args.putBoolean("FeedDetailFragment.IsFromMaps", true);
        MapsAct host = Robolectric.buildActivity(MapsAct.class).setup().get();
        FeedDetailFragment page = FeedDetailFragment.newInstance(args);
        // commitNow adds the fragment at once, so getView is non-null below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // A username on the presenter's feed shows the report has loaded.
        waitFor(() -> page.feedDetailPresenter.getFeed().getUsername() != null);
        page.getView().findViewById(R.id.btnMaps).performClick();
        Intent[] go = new Intent[1];
        waitFor(() -> (go[0] = shadowOf(host).getNextStartedActivity()) != null);
        // saddr is the simulated fix and daddr is the report's point, e.g. -6.21,106.85 to
        // -6.2075,106.8475.
        assertEquals("http://maps.google.com/maps?saddr=-6.21,106.85&daddr=-6.2075,106.8475", go[0].getDataString());
    }

    @Test
    public void placeReviewsListInAGridOpenAndShowOnTheirMapWithMe() throws Exception {
        FollowResult me = signedInAt("poi");
        long review = review(me, "shady park " + System.nanoTime(), -6.229, 106.856);
        // The community is built from JSON holding only a code and a district.
        Community tebet = new com.google.gson.Gson().fromJson("{\"code\":\"3174011002\",\"district\":\"Jakarta Selatan\"}", Community.class);
        // as the place reviews row of the kelurahan's feed groups does
        PoiListAct.launch(Robolectric.buildActivity(Activity.class).setup().get(), tebet, "ic_1buss.png", "BUSINESS REVIEWS");
        PoiListAct list = Robolectric.buildActivity(PoiListAct.class, started(PoiListAct.class)).setup().get();
        android.widget.GridView grid = list.findViewById(R.id.lvContent);
        // The grid counts its footer as a full row of columns, so a count above getNumColumns
        // means at least one review has loaded.
        waitFor(() -> grid.getAdapter().getCount() > grid.getNumColumns()); // more than the footer row
        assertEquals(review, ((Post2) grid.getAdapter().getItem(0)).getId());
        grid.performItemClick(null, 0, 0);
        Intent detail = started(FeedDetailAct.class);
        // The clicked grid position, here 0, is passed as "DetailFeed.Position".
        assertEquals(0, detail.getIntExtra("DetailFeed.Position", -1));

        Placemark park = new Placemark();
        park.setLat(-6.229);
        park.setLng(106.856);
        park.setTitle("Taman Tebet");
        park.setCategory("ic_taman.png");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PoiMapsAct.class)
                .putParcelableArrayListExtra("PoiMapsAct.ListData", new ArrayList<>(Arrays.asList(park)));
        PoiMapsAct maps = Robolectric.buildActivity(PoiMapsAct.class, open).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        // The map is captured once so the camera target can be read after each tap.
        fragment(maps, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        // a tap on a marker centres it: the place, and me (drawn from my avatar) at the fix
        for (double[] at : new double[][]{{-6.229, 106.856}, {-6.21, 106.85}}) {
            later(() -> {
                tap(maps, at[0], at[1]);
                // The check uses exact double equality, so the camera must be centred exactly on
                // the marker's coordinates.
                return map[0].getCameraPosition().target.latitude == at[0] && map[0].getCameraPosition().target.longitude == at[1];
            });
        }
    }

    /** The next screen of the class that was started, or null (other screens started are passed over). */
    private static Intent started(Class<?> screen) {
        // Each started intent is taken off the queue in order; ones that don't match are dropped,
        // so later calls can no longer see them.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        // Null once the queue runs out without a match.
        return null;
    }

    /** Taps the map of the screen where a marker at lat, lng shows. */
    private static void tap(FragmentActivity activity, double lat, double lng) {
        SupportMapFragment f = fragment(activity, SupportMapFragment.class);
        GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        // Running the looper lets the getMapAsync callback fill map[0] before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        // The map's projection turns the coordinate into the pixel where its marker is drawn.
        Point p = map[0].getProjection().toScreenLocation(new LatLng(lat, lng));
        // A DOWN at 0 ms and an UP at 10 ms at the same pixel make a single tap.
        f.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        f.getView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    private static void search(MainActivity main, String query) {
        ((EditText) main.findViewById(R.id.inpSearch)).setText(query);
        // The search button sends the text just set.
        main.findViewById(R.id.imgSearch).performClick();
    }

    /** The items listed by page i of the search pager. */
    private static List<Object> items(ViewPager pages, int i) {
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
        List<Object> items = new ArrayList<>();
        // Reads the ListView inside page i's view; a page with no adapter yet yields an empty
        // list.
        ListAdapter list = ((ListView) page.findViewById(R.id.lvContent)).getAdapter();
        for (int j = 0; list != null && j < list.getCount(); j++) {
            // Null adapter items, such as the extra footer row, are left out, so the size counts
            // only real results.
            if (list.getItem(j) != null) {
                items.add(list.getItem(j));
            }
        }
        return items;
    }

    /** The first fragment of the class in the activity, searched through child fragments. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Breadth-first search: each fragment's children are appended to the same list, and the
        // loop bound is read again on every pass.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Failing with an AssertionError makes a missing fragment show as a test failure.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper, moving the clock on (animations, debounces), until the condition holds. */
    private static void later(Callable<Boolean> condition) throws Exception {
        // The deadline is 30 s of real time, not looper time.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.call()) {
            // Each round moves the looper clock on by 100 ms, so animations and debounces finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checked after each round: the test fails as soon as the deadline passes with the
            // condition still false.
            assertTrue("condition not met in 30 s", System.nanoTime() < end);
            // A short real sleep gives background threads time to answer.
            Thread.sleep(20);
        }
    }

    /** The titles of the rows of the legacy search. */
    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row must hold a txtTitle TextView.
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    /** A new user signed in (language chosen), with location allowed and the device at Manggarai. */
    private static FollowResult signedInAt(String prefix) throws Exception {
        // Granting both permissions lets the app read the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(manggarai());
        // the language the first start asks for
        AppPrefs.setSelectedLang(RuntimeEnvironment.getApplication(), "English");
        return Accounts.signedIn(prefix);
    }

    /** Posts a report of the user on the backend, as the upload of the report screen does. */
    private static long report(FollowResult user, String text, String label) throws Exception {
        // Uses the default point -6.21, 106.85.
        return report(user, text, label, -6.21, 106.85);
    }

    /** Posts a report (body as the upload sends it) on the backend; returns its id. */
    private static long post(JsonObject body) throws Exception {
        // The JSON body is posted, and the new report's id is read from the "id" field of the
        // reply.
        return Accounts.http("https://api.service.example/api/V2.5/mobile_post_report.php", "application/json", body.toString())
                .get("id").getAsLong();
    }

    /** A review of Taman Tebet (place 1, in Tebet Barat) at lat, lng, as the review screen sends it (category and topic icons and names). */
    private static long review(FollowResult user, String text, double lat, double lng) throws Exception {
        JsonObject body = new JsonObject();
        // "id" carries the author's user id as a string; the report id comes back in the reply.
        body.addProperty("id", String.valueOf(user.getId()));
        body.addProperty("desc", text);
        // Labels and tags are space-separated, and each entry is followed by a space.
        body.addProperty("labels", "ic_sampah.png 12 ");
        body.addProperty("tags", "Sampah Selokan Mampet ");
        body.addProperty("pid", "Q_1");
        body.addProperty("lat", lat);
        body.addProperty("lng", lng);
        return post(body);
    }

    /** A live report of the user at lat, lng, its labels led by "ic_1lois" as the report screen sends them. */
    private static long report(FollowResult user, String text, String label, double lat, double lng) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", String.valueOf(user.getId()));
        body.addProperty("desc", text);
        // For example, label "2" gives "ic_1lois 2 ".
        body.addProperty("labels", "ic_1lois " + label + " ");
        // topic and category joined by spaces, as the app sends them (the feed row shows tag 1 as the category)
        body.addProperty("tags", "Laporan " + label + " ");
        body.addProperty("lat", lat);
        body.addProperty("lng", lng);
        return post(body);
    }
}
