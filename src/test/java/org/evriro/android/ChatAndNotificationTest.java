/*
 * Robolectric tests that drive the app's chat hub, conversation list, group member and rename
 * screens, notification list, badges and push handling end to end, checking both what the screens
 * show and what the server records held in Store.get() contain. Each test starts from
 * Accounts.signedIn, makes further accounts with otherUser and seeds server state with post before
 * building the screen under test. Asynchronous loads are awaited with waitFor polling a condition.
 * The helpers locate fragments inside the hub's pager, search view trees, and pull queued service
 * intents so push and delete handling can be run by hand.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.remote.QiscusApi;


import backend.Store;

import org.evriro.android.features.chat.MainObrolanFragment;
import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.features.chat.MessageListFragment;
import org.evriro.android.features.chat.MessageMemberAct;
import org.evriro.android.features.chat.MessageRecipientAct;
import org.evriro.android.features.chat.qiscus.ChannelRoomFragment;
import org.evriro.android.features.chat.qiscus.CustomQiscusChatActivity;
import org.evriro.android.features.chat.qiscus.PreChannelRoomFragment;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.firebase.FcmMessagingService;
import org.evriro.android.firebase.eIDService;
import org.evriro.android.gcm.DeleteIntentService;
import org.evriro.android.gcm.GcmIntentService;
import org.evriro.android.gcm.NotificationHandlerReceiver;
import org.evriro.android.model.realm.NotificationRealm;
import org.evriro.android.services.MessagePostService;
import org.evriro.android.ui.activities.ChatAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.NotificationAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.dialog.RenameGroupDialog;
import org.evriro.android.ui.dialog.UpdateDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.CacheHelper;
import unnamed.ChatMessage;
import unnamed.FollowResult;
import unnamed.GroupChat;
import unnamed.LoadState;
import unnamed.SettingHelper;

/** Chat hub, conversations, room members, notifications, badges and push. */
public class ChatAndNotificationTest extends AppTest {

    /**
     * The hub's pager is expected to hold five pages, the first three being channel pages (see
     * channelsOpen). The kelurahan room whose id AppPrefs holds must have a name containing the
     * expected area, list the signed-in user among the server room's members, and come with a
     * saved city room id.
     */
    @Test
    public void chatTabOpensTheRegionChannelsAndClearsABadgeWhenOpened() throws Exception {
        FollowResult me = Accounts.signedIn("hub");
        FollowResult other = otherUser("hubn");
        MainObrolanFragment hub = chatTab();
        ViewPager pager = hub.getView().findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // The channels open asynchronously, so the room ids read next are only checked after every
        // channel page holds its channel fragment.
        waitFor(() -> channelsOpen(hub));
        // The room id is kept as a string and parsed here; a null or non-numeric value would throw
        // NumberFormatException.
        QiscusChatRoom kel = QiscusApi.getInstance().findRoom(Long.parseLong(AppPrefs.getQiscusRoomId()));
        assertTrue(kel.getName(), kel.getName().contains("Manggarai"));
        // The member check compares against the user id in string form, the form the room entries
        // are keyed and compared in throughout these tests.
        assertTrue(Store.get().rooms.get("kel-3174011001").contains(String.valueOf(me.getId())));
        assertNotNull(AppPrefs.getQiscusRoomIdCity());

        // a neighbour writes in the kelurahan channel: its tab shows a badge until it is opened
        QiscusApi.getInstance().postComment(new QiscusComment(kel.getId(), String.valueOf(other.getId()), other.getUsername(), "hello")).subscribe();
        // Page 2 is the kelurahan channel tab; its badge is expected to turn VISIBLE on another
        // user's comment and GONE, not INVISIBLE, once that page is selected.
        waitFor(() -> badge(hub, 2).getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        waitFor(() -> badge(hub, 2).getVisibility() == View.GONE);
    }

    /**
     * The first account sends through the channel's first EditText and first Button found by the
     * depth-first find, so the send button must be the first Button in the room's view tree. A
     * second account then opens a fresh chat tab and must read the message back from the server.
     */
    @Test
    public void channelMessageReachesANeighbourWhoCopiesOrRepliesToIt() throws Exception {
        Accounts.signedIn("act");
        ChannelRoomFragment mine = kelurahanChannel(chatTab());
        find(mine.getView(), EditText.class).setText("pothole fixed");
        find(mine.getView(), Button.class).performClick();
        // Matching on the exact text means other messages already stored do not affect the wait.
        waitFor(() -> Store.get().messages.stream().anyMatch(m -> m.get("message").getAsString().equals("pothole fixed")));

        // a neighbour's phone reads it from the server
        Accounts.signedIn("actb");
        ChannelRoomFragment room = kelurahanChannel(chatTab());
        ListView list = find(room.getView(), ListView.class);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The newest comment is taken to be the last row; with three comments loaded, last is 2.
        int last = list.getAdapter().getCount() - 1;
        assertEquals("pothole fixed", ((QiscusComment) list.getAdapter().getItem(last)).getMessage());

        // A long click with a null view selects the comment at that position; exactly one selected
        // comment shows the action mode started.
        list.getOnItemLongClickListener().onItemLongClick(list, null, last, 0);
        assertEquals(1, room.getSelectedComments().size());
        // The action item is fed straight to onActionItemClicked with a RoboMenuItem carrying only
        // the id, so the fragment's own action mode is read by reflection. Copy must put the
        // message text on the clipboard and clear the selection.
        room.onActionItemClicked(actionMode(room), menuItem(R.id.action_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pothole fixed", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(room.getSelectedComments().isEmpty());

        // The copy cleared the selection, so the comment is long-clicked again before trying
        // reply, which must place the quoted text in the input and clear the selection too.
        list.getOnItemLongClickListener().onItemLongClick(list, null, last, 0);
        room.onActionItemClicked(actionMode(room), menuItem(R.id.action_reply));
        assertTrue(find(room.getView(), EditText.class).getText().toString().contains("pothole fixed"));
        assertTrue(room.getSelectedComments().isEmpty());
    }

    @Test
    public void conversationsListOpenAndDelete() throws Exception {
        FollowResult me = Accounts.signedIn("conv");
        FollowResult other = otherUser("convn");
        // the other user writes to me from his phone
        post("http://services.example/mobile_post_message.php", "uid=" + other.getId() + "&rid=" + me.getId() + "&message=hi there");
        MessageListFragment list = conversations(chatTab());
        ListView rows = list.getView().findViewById(R.id.lvContent);
        // The adapter is read through its field because the rows load asynchronously after the
        // page is shown.
        waitFor(() -> list.chatRoomAdapter.getCount() > 0);
        LoadState row = list.chatRoomAdapter.getItem(0);
        assertEquals(other.getUsername(), row.getTitle());
        assertEquals(1, row.getUnreadCount());

        // A tap on row 0 must start CustomQiscusChatActivity carrying the same room as a
        // parcelable under "chat_room_data".
        rows.performItemClick(null, 0, 0);
        Activity host = list.getActivity();
        // peekNextStartedActivity leaves the intent queued while polling; getNextStartedActivity
        // on the next line then takes it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomQiscusChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(row.getId(), ((QiscusChatRoom) chat.getParcelableExtra("chat_room_data")).getId());
        // the room shows the conversation's message from the server, and it stays read on a reload
        CustomQiscusChatActivity room = Robolectric.buildActivity(CustomQiscusChatActivity.class, chat).setup().get();
        ListView comments = find(room.findViewById(android.R.id.content), ListView.class);
        waitFor(() -> comments.getAdapter().getCount() == 1);
        assertEquals("hi there", ((QiscusComment) comments.getAdapter().getItem(0)).getMessage());
        // The quotes around the id make the match an exact JSON string element, so user 12 is not
        // found inside "123".
        waitFor(() -> Store.get().messages.stream().anyMatch(m -> m.get("readBy").toString().contains("\"" + me.getId() + "\"")));
        // the refreshed page, then the next one the list asks for on showing its end: no load of the
        // list is left to answer after the delete
        int[] pages = {0};
        // The count lives in a one-element array so the anonymous observer can change it; each
        // onChanged is one page delivered to the adapter.
        list.chatRoomAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                pages[0]++;
            }
        });
        // At least two changes are awaited, the refreshed first page and the next page the list
        // requests on showing its end, and item 0 must be a new object rather than the earlier
        // row; only then is its unread count, now 0, read.
        MessageListFragment.triggerRefresh(list);
        waitFor(() -> pages[0] >= 2 && list.chatRoomAdapter.getCount() > 0 && list.chatRoomAdapter.getItem(0) != row);
        assertEquals(0, list.chatRoomAdapter.getItem(0).getUnreadCount());

        // The position equals the adapter's count, one past its last item; nothing is asserted
        // about this click.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, list.chatRoomAdapter.getCount(), 0); // the footer row
        // The conversation's delete must ask first; the positive button of the latest dialog
        // confirms it.
        list.onItemConcersationClick(0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the list is empty and the server group no longer names the signed-in user
        // among its members.
        waitFor(() -> list.chatRoomAdapter.getCount() == 0);
        assertFalse(Store.get().groups.stream().anyMatch(g -> g.get("group_id").getAsLong() == row.getId()
                && g.get("members").toString().contains("\"" + me.getId() + "\"")));
        // A second refresh must show the no-data text, so the deletion holds on the server and not
        // only in the adapter.
        MessageListFragment.triggerRefresh(list);
        waitFor(() -> list.getView().findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, list.chatRoomAdapter.getCount());

        // The write button must open the recipient picker.
        list.getView().findViewById(R.id.fabMessageWrite).performClick();
        assertEquals(MessageRecipientAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Twenty-six conversations are seeded, so the first page of 25 leaves one row for the page
     * loaded on scrolling.
     */
    @Test
    public void conversationsComeTwentyFiveAPageAndTheNextOnScrolling() throws Exception {
        FollowResult me = Accounts.signedIn("page");
        for (int i = 0; i < 26; i++)
            post("http://services.example/mobile_post_message.php", "uid=" + otherUser("pg" + i).getId() + "&rid=" + me.getId() + "&message=m" + i);
        MessageListFragment list = conversations(chatTab());
        ListView rows = list.getView().findViewById(R.id.lvContent);
        View progress = list.getView().findViewById(R.id.pbLoadMore);
        // The flag lives in an array so the lambdas can set it; the |= below keeps it true once
        // the progress has been seen on any poll.
        boolean[] shown = {false}; // the load-more progress, while the next page loads
        waitFor(() -> {
            shown[0] |= progress.getVisibility() == View.VISIBLE;
            return list.chatRoomAdapter.getCount() > 0;
        });
        // Selecting the last row brings the list's end into view, which must request the next
        // page; 26 rows then means both pages arrived.
        rows.setSelection(rows.getCount() - 1);
        waitFor(() -> {
            shown[0] |= progress.getVisibility() == View.VISIBLE;
            return list.chatRoomAdapter.getCount() == 26;
        });
        assertTrue(shown[0]);
        // When loading ends the progress becomes INVISIBLE, not GONE.
        waitFor(() -> progress.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void newMessageToAChosenUserIsQueuedSentAndBroadcast() throws Exception {
        FollowResult me = Accounts.signedIn("msg");
        FollowResult other = otherUser("msgto");
        MessageRecipientAct recipients = Robolectric.buildActivity(MessageRecipientAct.class).setup().get();
        waitFor(() -> true);
        // Submitting with nobody chosen must only show the toast.
        recipients.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Choose at least one person", ShadowToast.getTextOfLatestToast());
        EditText search = recipients.findViewById(R.id.inpSearch);
        // The search text is the other account's exact username, so one matching row is expected.
        search.setText(other.getUsername());
        ListView users = recipients.findViewById(R.id.lvContent);
        waitFor(() -> users.getAdapter().getCount() == 1);
        // A real row view from the adapter is passed here, unlike the other item clicks in this
        // class that pass null.
        users.performItemClick(users.getAdapter().getView(0, null, users), 0, 0);
        recipients.findViewById(R.id.btnSubmit).performClick();
        Intent compose = shadowOf(recipients).getNextStartedActivity();
        assertEquals(MessageComposeAct.class.getName(), compose.getComponent().getClassName());

        MessageComposeAct screen = Robolectric.buildActivity(MessageComposeAct.class, compose).setup().get();
        ((EditText) screen.findViewById(R.id.inpMessage)).setText("see you at the market");
        // Sending must start MessagePostService; Robolectric only records started services, so the
        // test builds it and runs startCommand itself.
        screen.findViewById(R.id.btnSend).performClick();
        Intent service = nextService(MessagePostService.class);
        Robolectric.buildService(MessagePostService.class, service).create().startCommand(0, 1);
        // The server copy must carry the signed-in user's id as user_id, showing the service
        // posted as that user.
        waitFor(() -> Store.get().messages.stream().anyMatch(m -> m.get("message").getAsString().equals("see you at the market")
                && m.get("user_id").getAsString().equals(String.valueOf(me.getId()))));
        // Success is broadcast with action "MessageCons.MessageStatus" and a true boolean extra
        // under the same key.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "MessageCons.MessageStatus".equals(i.getAction()) && i.getBooleanExtra("MessageCons.MessageStatus", false)));
        ListView thread = screen.findViewById(R.id.lvContent);
        assertEquals(1, thread.getAdapter().getCount());
    }

    @Test
    public void roomMembersListRemoveAndReturn() throws Exception {
        FollowResult me = Accounts.signedIn("mem");
        FollowResult a = otherUser("mema"), b = otherUser("memb");
        // Two comma-separated recipients make a group of three: the sender and both others.
        post("http://services.example/mobile_post_message.php", "uid=" + me.getId() + "&rid=" + a.getId() + "," + b.getId() + "&message=team");
        MessageListFragment list = conversations(chatTab());
        waitFor(() -> list.chatRoomAdapter.getCount() > 0);
        LoadState room = list.chatRoomAdapter.getItem(0);
        assertTrue(room.isGroup());
        Activity host = list.getActivity();
        MessageMemberAct.start(host, room);
        MessageMemberAct members = Robolectric.buildActivity(MessageMemberAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView rows = members.findViewById(R.id.lvContent);
        // The adapter holds one item more than the members, so 4 items means 3 members.
        assertEquals(3, rows.getAdapter().getCount() - 1);
        int pos = 0;
        while (!((unnamed.Friend) rows.getAdapter().getItem(pos)).getUserId().equals(String.valueOf(a.getId()))) pos++;
        rows.performItemClick(null, pos, 0);
        // Tapping a member must show an options list whose first item is "Remove"; choosing it
        // drops that member.
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove", options.getListView().getAdapter().getItem(0));
        shadowOf(options).clickOnItem(0);
        // Four items become three, i.e. two members left, and the server group's member list no
        // longer holds a's quoted id.
        waitFor(() -> rows.getAdapter().getCount() - 1 == 2);
        JsonObject group = Store.get().groups.stream().filter(g -> g.get("group_id").getAsLong() == room.getId()).findFirst().get();
        assertFalse(group.get("members").toString().contains("\"" + a.getId() + "\""));
        // Finishing must return the remaining two members as a parcelable list under "Friend".
        members.finish();
        assertEquals(2, shadowOf(members).getResultIntent().getParcelableArrayListExtra("Friend").size());
    }

    @Test
    public void renameGroupNeedsANameAndUpdatesIt() throws Exception {
        FollowResult me = Accounts.signedIn("ren");
        FollowResult a = otherUser("rena"), b = otherUser("renb");
        JsonObject sent = post("http://services.example/mobile_post_message.php", "uid=" + me.getId() + "&rid=" + a.getId() + "," + b.getId() + "&message=x");
        // Gson's fromJson(String) reads leniently, so the single-quoted, unquoted-name JSON
        // parses; the group id is the one the server returned for this group.
        GroupChat group = new Gson().fromJson("{group_id:'" + sent.getAsJsonObject("response").get("group_id").getAsString() + "',name:'Old',isGroup:true}", GroupChat.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is found by its class's simple name, the tag it is shown under.
        RenameGroupDialog.show(host.getSupportFragmentManager(), group);
        waitFor(() -> true);
        RenameGroupDialog dialog = (RenameGroupDialog) host.getSupportFragmentManager().findFragmentByTag(RenameGroupDialog.class.getSimpleName());
        // The decor view of the dialog's window holds the form's inputs and button.
        View form = dialog.getDialog().getWindow().getDecorView();
        TextView name = form.findViewById(R.id.inpContent);
        name.setText("");
        form.findViewById(R.id.btnSubmit).performClick();
        // An empty name must leave an error on the field.
        assertNotNull(name.getError());
        waitFor(() -> true);
        name.setText("Market crew");
        form.findViewById(R.id.btnSubmit).performClick();
        // A valid name must end in the "Group Renamed" toast and the server group carrying the new
        // name.
        waitFor(() -> "Group Renamed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.get().groups.stream().anyMatch(g -> g.get("group_id").getAsString().equals(group.getGroupId())
                && g.get("name").getAsString().equals("Market crew")));
    }

    @Test
    public void bellOpensNotificationsFifteenAPageAndATapMarksItReadAndOpensIt() throws Exception {
        FollowResult me = Accounts.signedIn("bell");
        FollowResult fan = null, pal = otherUser("pal");
        // Sixteen follow notifications plus the message below make 17; fan ends as the last
        // follower, the newest of them.
        for (int i = 0; i < 16; i++)
            post("http://api.example/mobile_followUser.php", "uid=" + (fan = otherUser("fan" + i)).getId() + "&fid=" + me.getId());
        JsonObject sent = post("http://services.example/mobile_post_message.php", "uid=" + pal.getId() + "&rid=" + me.getId() + "&message=hey");
        MainActivity main = mainScreen();
        main.findViewById(R.id.btnNotification).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationAct.class.getName(), open.getComponent().getClassName());
        NotificationAct screen = Robolectric.buildActivity(NotificationAct.class, open).setup().get();
        ListView rows = find(screen.findViewById(R.id.frame_container), ListView.class);
        // The first page must hold 15 rows, footers not counted.
        waitFor(() -> rows.getAdapter() != null && rows.getCount() - rows.getFooterViewsCount() == 15);
        // Scrolls 400 pixels at a time until the last row is visible, at most 20 times so the loop
        // ends; reaching the end must load the remaining 2 rows.
        for (int i = 0; i < 20 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) rows.scrollListBy(400); // down to the end
        waitFor(() -> rows.getCount() - rows.getFooterViewsCount() == 17);
        // Rows run newest first: the message posted last is row 0 and the last follow is row 1.
        assertEquals(pal.getUsername() + " sent you a message", rowText(rows, 0));
        assertEquals(fan.getUsername() + " started following you", rowText(rows, 1));

        // the newest row is the message: a tap opens its conversation
        rows.performItemClick(null, 0, 0);
        // A message notification must open MessageComposeAct with a GroupChat whose id is the one
        // the server gave the conversation.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageComposeAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(sent.getAsJsonObject("response").get("group_id").getAsString(), ((GroupChat) chat.getParcelableExtra("GroupChat")).getGroupId());
        // Type 16 is the notification type that the tap test below also routes to
        // MessageComposeAct; the tap must mark it read on the server.
        waitFor(() -> Store.get().notifs.stream().anyMatch(n -> n.get("user_id").getAsString().equals(String.valueOf(me.getId()))
                && n.get("type").getAsInt() == 16 && n.get("read").getAsBoolean()));
        // the recipient reads the thread from the server, under the sender's name
        MessageComposeAct thread = Robolectric.buildActivity(MessageComposeAct.class, chat).setup().get();
        ListView messages = thread.findViewById(R.id.lvContent);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        assertEquals("hey", ((ChatMessage) messages.getAdapter().getItem(0)).getMessage());
        // The thread's title is the sender's username, not the recipient's.
        assertEquals(pal.getUsername(), thread.getSupportActionBar().getTitle().toString());
        // The follow row must open the follower's profile.
        rows.performItemClick(null, 1, 0);
        assertEquals(ProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // what the bell showed no longer counts on the badge, a newer follower does
        post("http://api.example/mobile_followUser.php", "uid=" + otherUser("late").getId() + "&fid=" + me.getId());
        TextView badge = mainScreen().findViewById(R.id.textViewNotif);
        waitFor(() -> "1".equals(badge.getText().toString()));
    }

    /**
     * Builds the row's view anew from the adapter with no view to reuse and reads its title text.
     */
    static String rowText(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void badgesShowTheServersCounts() throws Exception {
        FollowResult me = Accounts.signedIn("badge");
        FollowResult fan = otherUser("badgefan");
        post("http://api.example/mobile_followUser.php", "uid=" + fan.getId() + "&fid=" + me.getId());
        post("http://services.example/mobile_post_message.php", "uid=" + fan.getId() + "&rid=" + me.getId() + "&message=hey");
        MainActivity main = mainScreen();
        TextView notifs = main.findViewById(R.id.textViewNotif);
        // The count must be "1" and its parent container visible; the chat badge must also show
        // for the unread message.
        waitFor(() -> "1".equals(notifs.getText().toString()) && ((View) notifs.getParent()).getVisibility() == View.VISIBLE);
        waitFor(() -> main.findViewById(R.id.textViewNotifChat).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushPayloadsBecomeGroupedNotificationsUnlessInvalidOrBlocked() throws Exception {
        Accounts.signedIn("push");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id 'a12' is not a number, so this payload must yield no notification.
        push("{id:'a12',type:'3',userId:'7',userComment:'not a number'}");
        push("{id:'501',type:'9',userId:'7',userComment:'new thread one',forum_topic:'general'}");
        push("{id:'502',type:'9',userId:'7',userComment:'new thread two',forum_topic:'general'}");
        // The two type 9 posts must merge into one notification, posted under id 9 with a title
        // counting 2, and the invalid payload adds none.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("You have 2 new posts from your neighbors",
                shadowOf(shadowOf(manager).getNotification(9)).getContentTitle().toString());
        // With pushes of type 3 turned off, a type 3 payload with id 503 must not appear.
        SettingHelper.getInstance().setPushEnabled(new String[]{"3"}, false);
        push("{id:'503',type:'3',userId:'7',userComment:'your report is processed'}");
        assertNull(shadowOf(manager).getNotification(503));
    }

    @Test
    public void tappingANotificationOpensItsTargetAndClearsItsType() throws Exception {
        Accounts.signedIn("tap");
        // Types 3 and 21 open the feed detail, the id going in as "DetailFeed.FeedId"; type 1 with
        // a size of 2 opens the home screen.
        assertEquals(FeedDetailAct.class.getName(), tap("3", "77", null, 1, null).getComponent().getClassName());
        assertEquals("77", tap("21", "77", null, 1, null).getStringExtra("DetailFeed.FeedId"));
        assertEquals(MainActivity.class.getName(), tap("1", "77", null, 2, null).getComponent().getClassName());
        // Forum types are routed by topic: "general" to ForumDetailAct, "kelurahan" to
        // ForumKelurahanDetailAct.
        assertEquals(ForumDetailAct.class.getName(), tap("7", "88", "general", 1, null).getComponent().getClassName());
        assertEquals(ForumKelurahanDetailAct.class.getName(), tap("28", "88", "kelurahan", 1, null).getComponent().getClassName());
        // For type 12 the profile's user id comes from the stored row's userId, 55, not from the
        // post id 900.
        assertEquals("55", tap("12", "900", null, 1, "{id:'900',type:'12',userId:'55'}").getStringExtra("ProfileActivity.EXTRA_UID"));
        // For type 16 the stored row's username holds a JSON group, which becomes the GroupChat
        // extra with id 42.
        Intent message = tap("16", "901", null, 1, "{id:'901',type:'16',username:\"{group_id:'42',name:'Crew'}\"}");
        assertEquals(MessageComposeAct.class.getName(), message.getComponent().getClassName());
        assertEquals("42", ((GroupChat) message.getParcelableExtra("GroupChat")).getGroupId());
        // Type 27 opens the home screen with the "MainActivity.FAQ" flag set; type 40 also opens
        // the home screen.
        assertTrue(tap("27", "1", null, 1, null).getBooleanExtra("MainActivity.FAQ", false));
        assertEquals(MainActivity.class.getName(), tap("40", "1", null, 1, null).getComponent().getClassName());

        store("{id:'902',type:'5'}");
        // The delete action must start DeleteIntentService and no activity.
        Intent dismiss = new Intent("GCM.Intent.Action.Delete").putExtra("postID", "902").putExtra("type", "5");
        new NotificationHandlerReceiver().onReceive(RuntimeEnvironment.getApplication(), dismiss);
        Intent delete = nextService(DeleteIntentService.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Running the service must remove every stored notification of type 5.
        idle(Robolectric.buildService(DeleteIntentService.class, delete).create().startCommand(0, 1).get());
        waitFor(() -> QlueApp.getInstance().getRealm().where(NotificationRealm.class).equalTo("type", "5").findAll().isEmpty());

        // the home screen opened with a notification's post id clears that type too
        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("postID", "903").putExtra("type", "3")).setup();
        assertEquals("3", nextService(DeleteIntentService.class).getStringExtra("type"));
    }

    @Test
    public void firebaseMessagesAndTokensAreOnlyLogged() throws Exception {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("payload", "{}");
        // A message with a payload, then a token refresh, must leave no notification shown.
        Robolectric.buildService(FcmMessagingService.class).create().get().onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        Robolectric.buildService(eIDService.class).create().get().onTokenRefresh();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void incomingChatMessageIsCachedOnceAtTheTopOfItsConversation() throws Exception {
        Accounts.signedIn("cache");
        ChatMessage message = new Gson().fromJson("{Id:'m1',group_id:'g7',message:'new here',username:'ann'}", ChatMessage.class);
        // The cache key is "MessageList" followed by the group id; the seeded entry holds an older
        // message.
        new CacheHelper(RuntimeEnvironment.getApplication()).putValue("MessageListg7", "[{\"Id\":\"m0\",\"group_id\":\"g7\",\"message\":\"old\"}]");
        // The same message is broadcast twice to check that the second delivery adds no copy.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("MessageCons.MessageStatus")
                    .putExtra("MessageCons.MessageStatus", true).putExtra("ChatMessage", message));
        }
        waitFor(() -> CacheHelper.create().getValue("MessageListg7").contains("new here"));
        // The pause gives the second broadcast's handling time to write before the duplicate
        // check; checking right after the first write could miss it.
        Thread.sleep(200);
        String cached = CacheHelper.create().getValue("MessageListg7");
        // The new message must come before the old one, and indexOf equal to lastIndexOf proves it
        // occurs once.
        assertTrue(cached, cached.indexOf("new here") < cached.indexOf("old"));
        assertEquals(cached.indexOf("new here"), cached.lastIndexOf("new here"));
    }

    @Test
    public void pushRegistersOnStartAndSettingsChecksForAnUpdate() throws Exception {
        FollowResult me = Accounts.signedIn("reg");
        mainScreen();
        // Starting the home screen must store a "gcm" field on the user's server record.
        waitFor(() -> Store.get().users.get(String.valueOf(me.getId())).has("gcm"));

        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        ListView rows = find(settings.findViewById(android.R.id.content), ListView.class);
        // Settings row 5 must open the update dialog, found by its class's simple name as tag.
        rows.performItemClick(null, 5, 5);
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getSimpleName()) != null);
    }

    // ---- helpers ----

    /** The home screen on a device where its six permissions were granted (else it asks for them first). */
    static MainActivity mainScreen() {
        // Granting all six permissions first makes the home screen go straight to its content
        // rather than asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Appends nanoTime modulo 100000, a value from 0 to 99999, to the prefix, e.g. "pal" becomes
     * "pal4821"; signs that account up, then returns the result of signing it in.
     */
    static FollowResult otherUser(String prefix) throws Exception {
        String name = prefix + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        return Accounts.signIn(name, "secret1");
    }

    /** Posts a form to the backend stand-in as another user would, and returns its JSON answer. */
    static JsonObject post(String url, String form) throws Exception {
        // The form is sent as application/x-www-form-urlencoded; the fields are joined as given,
        // without encoding here.
        return Accounts.http(url, "application/x-www-form-urlencoded", form);
    }

    /** The chat hub as the chat tab shows it. */
    static MainObrolanFragment chatTab() throws Exception {
        // Returns the first MainObrolanFragment the chat screen's fragment manager holds, failing
        // with an AssertionError if there is none.
        ChatAct act = Robolectric.buildActivity(ChatAct.class).setup().get();
        waitFor(() -> true);
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof MainObrolanFragment) return (MainObrolanFragment) f;
        throw new AssertionError("no chat hub");
    }

    /**
     * Selects page 3 and then looks for the conversation list among the hub's child fragments, not
     * the activity's.
     */
    static MessageListFragment conversations(MainObrolanFragment hub) throws Exception {
        ((ViewPager) hub.getView().findViewById(R.id.pager)).setCurrentItem(3);
        waitFor(() -> true);
        for (Fragment f : hub.getChildFragmentManager().getFragments())
            if (f instanceof MessageListFragment) return (MessageListFragment) f;
        throw new AssertionError("no conversation list");
    }

    /** The kelurahan channel's room, once the hub has opened its channels and shows that page. */
    static ChannelRoomFragment kelurahanChannel(MainObrolanFragment hub) throws Exception {
        // Waits for all three channel pages, selects page 2, and returns the channel fragment held
        // by that page.
        waitFor(() -> channelsOpen(hub));
        ((ViewPager) hub.getView().findViewById(R.id.pager)).setCurrentItem(2);
        return (ChannelRoomFragment) ((PreChannelRoomFragment) child(hub, 2)).getChannelFragment();
    }

    /**
     * Asks the pager's adapter for the page object at that position and casts it to Fragment.
     */
    static Fragment child(MainObrolanFragment hub, int page) {
        return (Fragment) ((ViewPager) hub.getView().findViewById(R.id.pager)).getAdapter()
                .instantiateItem((ViewPager) hub.getView().findViewById(R.id.pager), page);
    }

    /**
     * True only when each of the first three pages, cast to PreChannelRoomFragment, already holds
     * its channel fragment.
     */
    static boolean channelsOpen(MainObrolanFragment hub) {
        for (int i = 0; i < 3; i++) if (((PreChannelRoomFragment) child(hub, i)).getChannelFragment() == null) return false;
        return true;
    }

    /**
     * Reads the tab's custom view, so the tab must have one; the badge is its imgNotif view.
     */
    static View badge(MainObrolanFragment hub, int tab) {
        android.support.design.widget.TabLayout tabs = hub.getView().findViewById(R.id.tabLayout);
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.imgNotif);
    }

    /**
     * Reads the fragment's private actionMode field by reflection; it is null unless a selection
     * has started one.
     */
    static android.view.ActionMode actionMode(ChannelRoomFragment room) throws Exception {
        java.lang.reflect.Field f = ChannelRoomFragment.class.getDeclaredField("actionMode");
        f.setAccessible(true);
        return (android.view.ActionMode) f.get(room);
    }

    /**
     * A RoboMenuItem carrying only the id, enough for an onActionItemClicked that switches on the
     * id.
     */
    static android.view.MenuItem menuItem(int id) {
        return new org.robolectric.fakes.RoboMenuItem(id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A GCM push with this payload, through the receiver to the intent service. */
    static void push(String payload) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries message_type "gcm" and the payload; the receiver must start
        // GcmIntentService, whose intent is taken here and run by hand.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "gcm").putExtra("payload", payload);
        app.sendBroadcast(gcm);
        waitFor(() -> true);
        Intent service = nextService(GcmIntentService.class);
        idle(Robolectric.buildService(GcmIntentService.class, service).create().startCommand(0, 1).get());
    }

    /** The next service started of this class (the app also starts its own at launch). */
    static Intent nextService(Class<?> type) {
        // Intents of other services are taken and dropped until one of the asked class turns up;
        // the assertion fails once the queue runs empty.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no " + type.getSimpleName() + " started", next);
        } while (!next.getComponent().getClassName().equals(type.getName()));
        return next;
    }

    /** Runs what an intent service was handed on its worker thread. */
    static void idle(android.app.IntentService service) throws Exception {
        // IntentService hands each command to a worker looper kept in its mServiceLooper field;
        // idling that looper runs the queued work.
        shadowOf((android.os.Looper) org.robolectric.util.ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        waitFor(() -> true);
    }

    static void store(String row) {
        // Gson parses the row into NotificationRealm, which is inserted inside a Realm
        // transaction.
        NotificationRealm n = new Gson().fromJson(row, NotificationRealm.class);
        QlueApp.getInstance().getRealm().executeTransaction(r -> r.insert(n));
    }

    /** Taps a notification of this type; returns the screen it opens. */
    static Intent tap(String type, String id, String topic, int size, String row) {
        // A row is stored only when given, for types whose target is read from the stored
        // notification.
        if (row != null) store(row);
        Application app = RuntimeEnvironment.getApplication();
        // The forum topic extra may be null; size is the notification's count, 1 for most calls.
        Intent main = new Intent("GCM.Intent.Action.Main").putExtra("postID", id).putExtra("type", type)
                .putExtra("forum_topic", topic).putExtra("size", size);
        new NotificationHandlerReceiver().onReceive(app, main);
        // Each tap must also start DeleteIntentService; this takes that intent and fails if none
        // was started.
        nextService(DeleteIntentService.class);
        // Returns the next started activity, or null when the tap started none.
        return shadowOf(app).getNextStartedActivity();
    }
}
