/*
 * Shows the members of one chat room, received as a LoadState extra, and offers actions on a
 * tapped member: leave, remove, or message. onCreate fills the list either from the room's stored
 * members or, when the boolean extra is true, from the server ten at a time. The scroll listener
 * can request more pages in both cases. Server calls run on an I/O scheduler and report on the
 * main thread, and the static handle* methods let outside callback classes reach the private
 * handlers. finish always returns the current member list to the caller.
 */
package org.evriro.android.features.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.message.MessageMemberAdapter;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

import unnamed.BaseActivity2;
import unnamed.BaseResponse;
import unnamed.BundleUtil;
import unnamed.ChatHelper;
import unnamed.Friend;
import unnamed.ChatRoomApi;
import android.support.v4.content.ContextCompat;
import unnamed.ListEndChecker;
import unnamed.LoadState;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.MessageMemberDialogClickListener;
import unnamed.MessageMemberErrorAction;
import unnamed.MessageMemberErrorWithDialogAction;
import unnamed.MessageMemberItemClickListener;
import unnamed.MessageMemberRefreshListener;
import unnamed.MessageMemberRemoveSuccessAction;
import unnamed.MessageMemberSuccessAction;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.IoScheduler;
import unnamed.Paginator;
import unnamed.Participant;
import unnamed.ResultWrapper;
import unnamed.RoomParticipants;
import unnamed.RoomRequest;
import unnamed.ServiceFactory;
import unnamed.AppPrefs;

public class MessageMemberAct extends BaseActivity2 {


    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    /**
     * Created in onCreate; finish reads its items for the result, so it must exist before the
     * activity closes.
     */
    private MessageMemberAdapter adapter;
    /**
     * Tracks the last page added. Requests ask for getCurrentPage() + 1 with a page size of 10,
     * and nextPage runs only once a response has been added. For example, if the current page is
     * 0, the first request asks for page 1.
     */
    private Paginator paginator = Paginator.createDefault();

    /**
     * Filled from the intent in onCreate before either member path runs, since both read it.
     */
    private LoadState conversation;

    //Menerima Call Activity dan Parameter dari Activity

    public static void start(Activity activity, LoadState conversation) {
        // Started for a result with request code 615. The room is stored under the simple class
        // name of LoadState, which loadConversationFromIntent reads back.
        activity.startActivityForResult(
                new Intent(activity, MessageMemberAct.class)
                        /*mengirim data dari activity ke activity lain*/
                        .putExtra(LoadState.class.getSimpleName(), conversation),
                615);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_member);

        // The list is fetched before bind so the footer can be added to it first; bind then stores
        // the same view again.
        mListView = ButterKnife.findById(this, R.id.lvContent);
        ViewGroup footerView = (ViewGroup) LayoutInflater.from(this).inflate(
                R.layout.footer_list_load_more, mListView, false);
        // The footer is marked not selectable, so it does not act as a clickable row. It is added
        // before setAdapter.
        mListView.addFooterView(footerView, null, false);
        ButterKnife.bind(this);

        setupToolbarTitleRes(mToolbar, R.string.members);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(MessageMemberRefreshListener.create(this));

        //mengambil data boolean extra dari Message Group Chat add Act
        boolean showRemove = getIntent().getBooleanExtra(boolean.class.getSimpleName(), false);

        adapter = new MessageMemberAdapter(this);
        mListView.setAdapter(adapter);

        // The listener carries showRemove into showMemberOptions. The flag is read under the key
        // "boolean" (the simple name of the primitive type) and defaults to false.
        mListView.setOnItemClickListener(MessageMemberItemClickListener.create(this, showRemove));

        // The footer spinner shows from the start. showLocalMembers, a server response, or a load
        // error hides it.
        pbLoadMore.setVisibility(View.VISIBLE);

        // Must come before both member paths, which read conversation.
        loadConversationFromIntent();

        // When the flag is false or missing, the room's stored members are shown and nothing is
        // fetched at first. When it is true, the first server page is requested.
        if (!showRemove) {
            showLocalMembers();
        } else {
            loadRemoteMembers();
        }
        setupLoadMore();
    }

    /**
     * Only stops the pull spinner and does not reload; code outside this class reaches it through
     * handleStopRefreshing.
     */
    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onMemberItemClick(boolean showRemove, AdapterView adapterView, View view, int position, long id) {
        showMemberOptions(position, showRemove);
    }

    //melakukan aksi onscrolllistener
    private void setupLoadMore() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The paginator is marked as loading before the request is sent, and the spinner
                // shows until onMembersLoaded or onLoadError hides it.
                if (ListEndChecker.shouldLoadNextPage(mListView, paginator)) {
                    pbLoadMore.setVisibility(View.VISIBLE);
                    paginator.startLoading();
                    loadRemoteMembers();
                }
            }
        });
    }

    private void showLocalMembers() {
        // Adds the room's stored members without a page bundle; no request is made.
        adapter.addItems(conversation.getMembers());
        pbLoadMore.setVisibility(View.GONE);
    }

    private void loadRemoteMembers() {
        //call to service
        ServiceFactory.createService(MessageMemberAct.this, ChatRoomApi.class)
                .getRoomParticipants(conversation.getId(), paginator.getCurrentPage() + 1, 10)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(MessageMemberSuccessAction.create(this), MessageMemberErrorAction.create(this));
    }

    private void onMembersLoaded(BaseResponse response) {
        Logger.log(Log.DEBUG, "Cek Response Success" + response.getStatus() + String.valueOf(((RoomParticipants) ((ResultWrapper) response.getData()).getResults()).getParticipants().size()));
        // The data is cast to ResultWrapper and its results to RoomParticipants; a response of
        // another shape throws ClassCastException.
        List<Participant> selectedContacts = ((RoomParticipants) ((ResultWrapper) response.getData()).getResults()).getParticipants();
        List<Friend> members = new ArrayList<Friend>();
        // Only user id, username and avatar URL are copied into each Friend.
        for (int i = 0; i < selectedContacts.size(); i++) {
            Friend member = new Friend();
            member.setUserId(selectedContacts.get(i).getUserId());
            member.setUsername(selectedContacts.get(i).getUsername());
            member.setAvatarUrl(selectedContacts.get(i).getAvatarUrl());
            members.add(member);
        }

        // The bundle is tagged with the page number before nextPage advances it, so the following
        // scroll asks for the page after this one.
        adapter.addItems(members, BundleUtil.createPageBundle(paginator.getCurrentPage()));

        paginator.nextPage();
        pbLoadMore.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner and logs the error; the paginator is not advanced.
     */
    private void onLoadError(Throwable error) {
        pbLoadMore.setVisibility(View.GONE);
        Logger.log(Log.DEBUG, "Cek Response Throwable" + error.getMessage());
    }

    private void loadConversationFromIntent() {
        // Reads back the key that start writes: the simple class name of LoadState.
        conversation = getIntent().getParcelableExtra(LoadState.class.getSimpleName());
    }

    /**
     * Builds the options from who was tapped. The current user, matched by uid ignoring case, gets
     * only "Left Group". Anyone else gets "Remove" then "Message", or only "Message" when
     * showRemove is true. For example, another member with showRemove false gives Remove at index
     * 0 and Message at index 1.
     */
    private void showMemberOptions(int position, boolean showRemove) {
        List<String> items = new ArrayList<>();
        Friend member = adapter.getItem(position);

        if (member.getUserId().equalsIgnoreCase(AppPrefs.getUid())) {
            items.add("Left Group");
        } else {
            if (!showRemove) {
                items.add("Remove");
            }
            items.add("Message");
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, items);
        AlertDialog.Builder makeDialog = new AlertDialog.Builder(this);
        makeDialog.setAdapter(arrayAdapter, MessageMemberDialogClickListener.create(this, member));

        AlertDialog alertDialog = makeDialog.create();
        // The title feature is removed after create but before show, which is when
        // requestWindowFeature is allowed to take effect.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    /**
     * index is the position in the options list built in showMemberOptions; a "Message" entry is
     * mapped to case 1 wherever it appears, so case 0 runs removeMember and case 1 opens a chat.
     */
    private void onMemberOptionSelected(Friend member, DialogInterface dialogInterface, int index) {
        // For example, when only "Message" is listed, the tap arrives as index 0 and becomes 1.
        // For the current user, "Left Group" stays at 0, so leaving runs removeMember on the user
        // themselves.
        if ("Message".equals(((AlertDialog) dialogInterface).getListView().getAdapter().getItem(index))) {
            index = 1;
        }
        switch (index) {
            case 0:
                //jika anggota grup dari terpilih maka bisa eksekusi hapus anggota
                removeMember(member);
                break;
            case 1:
                ChatHelper.startChatByUserId(this, member.getUserId());
                // finish returns the member list as the result after the chat has been started.
                finish();
                break;
        }
    }

    /**
     * Sends the room id as a string with a one-element list of user ids. The loading dialog goes
     * to both callbacks, so whichever one runs dismisses it.
     */
    private void removeMember(Friend member) {
        LoadingSupportDialog loadingSupportDialog = LoadingSupportDialog
                .newInstance("Loading...");
        loadingSupportDialog.display(getFragmentManagerFallback());
        RoomRequest request = new RoomRequest();
        request.setRoomId(String.valueOf(conversation.getId()));
        List<String> userId = new ArrayList<>();
        userId.add(member.getUserId());
        request.setUserIds(userId);
        ServiceFactory.createService(MessageMemberAct.this, ChatRoomApi.class)
                .removeRoomParticipants(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(MessageMemberRemoveSuccessAction.create(this, loadingSupportDialog), MessageMemberErrorWithDialogAction.create(loadingSupportDialog));
    }

    private void onRemoveSuccess(LoadingSupportDialog loadingSupportDialog, BaseResponse response) {
        Logger.log(Log.DEBUG, "Cek Response" + response.getStatus());
        loadingSupportDialog.dismiss();
        // The status is compared with "success" ignoring case. Any other status only dismisses the
        // dialog and leaves the list unchanged.
        if (response.getStatus().equalsIgnoreCase("success")) {
            List<Participant> participantList = ((RoomParticipants) ((ResultWrapper) response.getData()).getResults()).getParticipantsRemoved();
            // Only the first removed participant is used. Every row whose user id matches it,
            // ignoring case, is dropped, and the adapter is refilled. For example, rows A, B, C
            // minus B leave A, C.
            if (participantList != null && !participantList.isEmpty()) {
                Participant participant = participantList.get(0);
                List<Friend> newMemberList = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (!adapter.getItem(i).getUserId().equalsIgnoreCase(participant.getUserId())) {
                        newMemberList.add(adapter.getItem(i));
                    }
                }
                adapter.clear();
                adapter.addItems(newMemberList);
            }
        }
    }

    /**
     * Static because it needs only the dialog, which it dismisses, and the error, which it logs.
     */
    private static void onRemoveError(LoadingSupportDialog loadingSupportDialog, Throwable error) {
        loadingSupportDialog.dismiss();
        Logger.log(Log.DEBUG, "Cek error" + error.getMessage());
    }

    //finish untuk memberikan hasil callback ke activity yang memanggil
    @Override
    public void finish() {
        // Always RESULT_OK, with the adapter's items under the Friend key; the raw cast
        // requires getItems to return an ArrayList at runtime.
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra(Friend.class.getSimpleName(),
                (ArrayList) adapter.getItems());

        // setResult comes before super.finish so the result is attached before the activity
        // closes.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    /**
     * Each static handle* method forwards its arguments unchanged to the matching private handler
     * on the given activity, so callback classes outside this one can reach those handlers.
     */
    public static void handleOptionSelected(MessageMemberAct messageMemberAct, Friend member, DialogInterface dialogInterface, int index) {
        messageMemberAct.onMemberOptionSelected(member, dialogInterface, index);
    }

    public static void handleMembersLoaded(MessageMemberAct messageMemberAct, BaseResponse response) {
        messageMemberAct.onMembersLoaded(response);
    }

    public static void handleLoadError(MessageMemberAct messageMemberAct, Throwable error) {
        messageMemberAct.onLoadError(error);
    }

    public static void handleRemoveSuccess(MessageMemberAct messageMemberAct, LoadingSupportDialog loadingSupportDialog, BaseResponse response) {
        messageMemberAct.onRemoveSuccess(loadingSupportDialog, response);
    }

    public static void handleMemberItemClick(MessageMemberAct messageMemberAct, boolean showRemove, AdapterView adapterView, View view, int position, long id) {
        messageMemberAct.onMemberItemClick(showRemove, adapterView, view, position, id);
    }

    /**
     * Takes no activity because onRemoveError is static and needs only the dialog and the error.
     */
    public static void handleRemoveError(LoadingSupportDialog loadingSupportDialog, Throwable throwable) {
        onRemoveError(loadingSupportDialog, throwable);
    }

    public static void handleStopRefreshing(MessageMemberAct messageMemberAct) {
        messageMemberAct.stopRefreshing();
    }
}
