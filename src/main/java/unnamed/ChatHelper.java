/*
 * Static entry points that connect the profile stored in AppPrefs to the Qiscus chat SDK. They set
 * the chat user, open the three profile-based group rooms, open rooms by id, by user or by member
 * list, and remove the profile user from rooms through ChatRoomApi. Each public method builds an
 * RxJava chain that does its network work on the io scheduler and delivers on the Android main
 * thread. The chain's subscribers are small Action1 or Func1 classes that call back into the
 * package-private methods here. Open-room chains map the room to an Intent and start it, error
 * chains turn the HTTP status into a toast, and callback chains report a room, the string
 * "success" or null to an EventHandler.
 */
package unnamed;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.remote.QiscusApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.chat.qiscus.CustomQiscusChatActivity;
import org.evriro.android.features.chat.qiscus.CustomQiscusGroupChatActivity;

public class ChatHelper {
    /**
     * Clears only when a user is set. Any exception is logged at debug level and swallowed, so the
     * caller never learns whether clearing failed.
     */
    public static void clearUser() {
        try {
            if (Qiscus.hasSetupUser()) {
                Qiscus.clearUser();
            }
        } catch (Exception e) {
            Logger.log(Log.DEBUG, "error clear user" + e.getMessage());
        }
    }

    /**
     * Passes the profile id, as a string, as both arguments of setUser, along with the profile
     * name and the trimmed avatar URL. When a user is already set, nothing is sent and callback is
     * never invoked, so a caller that waits on the callback must first confirm that no user
     * exists, as the start methods do. On failure the callback receives null instead of an
     * account.
     */
    public static void createUserChat(final EventHandler<QiscusAccount> callback) {
        Logger.log(Log.DEBUG, "Cek id " + String.valueOf(AppPrefs.getProfile().getId()));
        if (!Qiscus.hasSetupUser()) {
            Qiscus.setUser(String.valueOf(AppPrefs.getProfile().getId()), String.valueOf(AppPrefs.getProfile().getId())).withUsername(AppPrefs.getProfile().getName()).withAvatarUrl(AppPrefs.getProfile().getAvatarUrl().trim()).save(new Qiscus.SetUserListener() {
                @Override
                public void onSuccess(QiscusAccount qiscusAccount) {
                    Logger.log(Log.DEBUG, "Create User Chat Success");
                    callback.onEvent(qiscusAccount);
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.log(Log.DEBUG, "Create User Chat Failed" + throwable.getMessage());
                    callback.onEvent(null);
                }
            });
        }
    }

    /**
     * Opens the group room whose id is stored in the profile. The title is the
     * R.string.chat_kelurahan text, a space and the profile's Kelurahan name; for example, a label
     * "Chat" and a name "X" give "Chat X". The room reaches the caller through
     * KelurahanSuccessCallback, and a failure arrives as null through KelurahanErrorCallback, both
     * on the main thread.
     */
    public static void openKelurahanChat(Context context, final EventHandler<QiscusChatRoom> callback) {
        Qiscus.buildGroupChatRoomWith(AppPrefs.getProfile().getKelurahanRoomId()).withTitle(context.getString(R.string.chat_kelurahan).concat(" " + AppPrefs.getProfile().getKelurahanName())).withAvatarUrl("http://services.app.example/asset/app-logo/app_logo.png").build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(KelurahanSuccessCallback.create(callback), KelurahanErrorCallback.create(callback));
        Log.d("notifm", "chatInKelurahan");
    }

    /**
     * Forwards the room unchanged; reached from KelurahanSuccessCallback.
     */
    static void notifyKelurahanChat(EventHandler callback, QiscusChatRoom chatRoom) {
        callback.onEvent(chatRoom);
    }

    /**
     * The handler receives null, so it must treat null as a failure to open the room.
     */
    static void handleKelurahanError(EventHandler callback, Throwable throwable) {
        throwable.printStackTrace();
        callback.onEvent(null);
    }

    /**
     * Same flow as openKelurahanChat, using the Kota room id, the R.string.chat_kota label, the
     * Kota name and the two Kota callbacks.
     */
    public static void openKotaChat(Context context, final EventHandler<QiscusChatRoom> callback) {
        Qiscus.buildGroupChatRoomWith(AppPrefs.getProfile().getKotaRoomId()).withTitle(context.getString(R.string.chat_kota).concat(" " + AppPrefs.getProfile().getKotaName())).withAvatarUrl("http://services.app.example/asset/app-logo/app_logo.png").build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(KotaSuccessCallback.create(callback), KotaErrorCallback.create(callback));
        Log.d("notifm", "chatInKota");
    }

    static void notifyKotaChat(EventHandler callback, QiscusChatRoom chatRoom) {
        callback.onEvent(chatRoom);
    }

    /**
     * The stack trace is printed and null is reported, the same failure signal that the Kelurahan
     * and Kecamatan flows use.
     */
    static void handleKotaError(EventHandler callback, Throwable throwable) {
        throwable.printStackTrace();
        callback.onEvent(null);
    }

    /**
     * Same flow as openKelurahanChat, using the Kecamatan room id, the R.string.chat_kecamatan
     * label, the Kecamatan name and the two Kecamatan callbacks.
     */
    public static void openKecamatanChat(Context context, final EventHandler<QiscusChatRoom> callback) {
        Qiscus.buildGroupChatRoomWith(AppPrefs.getProfile().getKecamatanRoomId()).withTitle(context.getString(R.string.chat_kecamatan).concat(" " + AppPrefs.getProfile().getKecamatanName())).withAvatarUrl("http://services.app.example/asset/app-logo/app_logo.png").build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(KecamatanSuccessCallback.create(callback), KecamatanErrorCallback.create(callback));
        Log.d("notifm", "chatInKecamatan");
    }

    static void notifyKecamatanChat(EventHandler callback, QiscusChatRoom chatRoom) {
        callback.onEvent(chatRoom);
    }

    static void handleKecamatanError(EventHandler callback, Throwable throwable) {
        throwable.printStackTrace();
        callback.onEvent(null);
    }

    /**
     * With a chat user set, the room is looked up and its activity started on the main thread.
     * Otherwise user creation is requested and this method is called again once it succeeds.
     */
    public static void startChat(final Context context, final QiscusChatRoom room) {
        if (Qiscus.hasSetupUser()) {
            // The activity displays the room fetched here. The room that was passed in only
            // decides, in buildChatIntent, between the group screen and the one-to-one screen.
            QiscusApi.getInstance().getChatRoom(room.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(ChatIntentFunction.create(room, context)).subscribe(ChatStartActivityAction.create(context), ChatErrorAction.getInstance());

        } else {
            createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    // A null account from a failed setup ends the flow without any message to the
                    // user.
                    super.onEvent(account);
                    if (account != null) {
                        startChat(context, room);
                    }
                }
            });
        }
    }

    /** Opens the chat room of a row of the room list, looked up by its id. */
    public static void startChat(Context context, LoadState conversation) {
        startChatById(context, conversation.getId());
    }

    /**
     * The group flag of room picks the activity, while the Intent carries chatRoom, the room
     * fetched from the server.
     */
    static Intent buildChatIntent(QiscusChatRoom room, Context context, QiscusChatRoom chatRoom) {
        return room.isGroup() ? CustomQiscusGroupChatActivity.createIntent(context, chatRoom) : CustomQiscusChatActivity.createIntent(context, chatRoom);
    }

    /**
     * A 400 status from ErrorHelper prints the trace and shows the unregistered-user toast. Every
     * other status shows the retry toast.
     */
    static void handleChatError(Throwable throwable) {
        if (ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
            throwable.printStackTrace();
            ToastHelper.show("user selected not register");
        } else {
            ToastHelper.show("Please Try Again");
        }
    }

    /**
     * Fetches the room by id and opens it, and the fetched room's own group flag picks the screen.
     * Errors go to handleRoomError through RoomErrorAction. Without a chat user, the method
     * creates one and repeats the call with the same id only if an account comes back.
     */
    public static void startChatById(final Context context, final long Id) {

        if (Qiscus.hasSetupUser()) {
            QiscusApi.getInstance().getChatRoom(Id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(KelurahanIntentFunction.create(context)).subscribe(KelurahanStartActivityAction.create(context), RoomErrorAction.getInstance());
        } else {
            createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    super.onEvent(account);
                    if (account != null) {
                        startChatById(context, Id);
                    }
                }
            });
        }
    }

    /**
     * Unlike buildChatIntent, the fetched room alone decides between the group activity and the
     * one-to-one activity.
     */
    static Intent buildRoomIntent(Context context, QiscusChatRoom chatRoom) {
        return chatRoom.isGroup() ? CustomQiscusGroupChatActivity.createIntent(context, chatRoom) : CustomQiscusChatActivity.createIntent(context, chatRoom);
    }

    /**
     * Same status-to-toast mapping as handleChatError, reached through RoomErrorAction.
     */
    static void handleRoomError(Throwable throwable) {
        if (ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
            throwable.printStackTrace();
            ToastHelper.show("user selected not register");
        } else {
            ToastHelper.show("Please Try Again");
        }
    }

    public static void startGroupChatById(Context context, long chatRoomId) {
        if (Qiscus.hasSetupUser()) {
            // The room is opened through the createDirectIntent variants in buildGroupIntent, and
            // failures go to handleGroupError.
            QiscusApi.getInstance().getChatRoom(chatRoomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(GroupIntentFunction.create(context)).subscribe(GroupStartActivityAction.create(context), GroupErrorAction.getInstance());
        } else {
            createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    super.onEvent(account);
                }
            });

            startChatById(context, chatRoomId);
        }
    }

    /**
     * Uses createDirectIntent of whichever activity matches the room's group flag, where
     * buildRoomIntent uses createIntent.
     */
    static Intent buildGroupIntent(Context context, QiscusChatRoom chatRoom) {
        return chatRoom.isGroup() ? CustomQiscusGroupChatActivity.createDirectIntent(context, chatRoom) : CustomQiscusChatActivity.createDirectIntent(context, chatRoom);
    }

    static void handleGroupError(Throwable throwable) {
        if (ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
            throwable.printStackTrace();
            ToastHelper.show("user selected not register");
        } else {
            ToastHelper.show("Please Try Again");
        }
    }

    public static void startChatByUserId(final Context context, final String userId) {
        if (Qiscus.hasSetupUser()) {
            // Asks the SDK for the one-to-one room with userId. A 400 response leads, through
            // UserErrorAction, to the unregistered-user toast.
            Qiscus.buildChatRoomWith(userId).build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(SingleIntentFunction.create(context)).subscribe(SingleStartActivityAction.create(context), UserErrorAction.getInstance());
        } else {
            createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    super.onEvent(account);
                    // A retry happens only after an account comes back, so a failed setup ends
                    // here.
                    if (account != null) {
                        startChatByUserId(context, userId);
                    }
                }
            });
        }
    }

    /**
     * No group check: every room reaching this method opens in the one-to-one activity.
     */
    static Intent buildSingleIntent(Context context, QiscusChatRoom chatRoom) {
        return CustomQiscusChatActivity.createIntent(context, chatRoom);
    }

    static void handleUserError(Throwable throwable) {
        if (ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
            throwable.printStackTrace();
            ToastHelper.show("user selected not register");
        } else {
            ToastHelper.show("Please Try Again");
        }
    }

    public static void startGroupChatWithUsers(final Context context, final String groupName, final List<String> userIds) {
        if (Qiscus.hasSetupUser()) {
            // Asks the SDK for a room named groupName containing userIds, with a fixed avatar, and
            // opens it in the group activity. Failures go to SimpleErrorAction.
            Qiscus.buildGroupChatRoom(groupName, userIds).withAvatarUrl("http://services.app.example/asset/app-logo/app_logo.png").build().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(GroupChatIntentFunction.create(context)).subscribe(GroupChatStartActivityAction.create(context), SimpleErrorAction.getInstance());
        } else {
            createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    super.onEvent(account);
                    // Retries with the same name and member list only after a user was set
                    // successfully.
                    if (account != null) {
                        startGroupChatWithUsers(context, groupName, userIds);
                    }
                }
            });
        }

    }

    /**
     * Always uses the group activity, whatever the room's own flag says.
     */
    static Intent buildGroupOnlyIntent(Context context, QiscusChatRoom chatRoom) {
        return CustomQiscusGroupChatActivity.createIntent(context, chatRoom);
    }

    /**
     * Unlike the other error handlers, a 400 status here shows the toast without printing the
     * stack trace.
     */
    static void handleSimpleError(Throwable throwable) {
        if (ErrorHelper.getHttpStatusCode(throwable) == HttpURLConnection.HTTP_BAD_REQUEST) {
            ToastHelper.show("user selected not register");
        } else {
            ToastHelper.show("Please Try Again");
        }
    }

    /**
     * Asks the ChatRoomApi service to remove the profile user from the room whose id
     * AppPrefs.getQiscusRoomId returns.
     */
    public static void leaveKelurahanRoom(Context mContext, final EventHandler<String> listener) {
        RoomRequest roomRequest = new RoomRequest();
        List<String> strings = new ArrayList<>();
        // The participant list holds only the profile id as a string; for example, id 42 gives
        // ["42"].
        strings.add((String.valueOf(AppPrefs.getProfile().getId())));
        roomRequest.setUserIds(strings);
        roomRequest.setRoomId(AppPrefs.getQiscusRoomId());

        // The response reaches notifyLeaveRoomSuccess and a failure reaches notifyLeaveRoomError,
        // both on the main thread.
        ServiceFactory.createService(mContext, ChatRoomApi.class).removeRoomParticipants(roomRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LeaveRoomSuccessCallback.create(listener), LeaveRoomErrorCallback.create(listener));
    }

    static void notifyLeaveRoomSuccess(EventHandler listener, BaseResponse response) {
        // Only a status equal to "success", ignoring case (so "SUCCESS" also matches), notifies
        // the listener. Any other status produces no event at all.
        if (response.getStatus().equalsIgnoreCase("success")) {
            listener.onEvent("success");
            Logger.log(Log.DEBUG, "leave room success");

        }
    }

    static void notifyLeaveRoomError(EventHandler listener, Throwable throwable) {
        // Null tells the listener the removal failed; the error message is only logged.
        listener.onEvent(null);
        Logger.log(Log.DEBUG, "error " + throwable.getMessage());
    }

    /**
     * Same request as leaveKelurahanRoom, but for the room id from AppPrefs.getQiscusRoomIdCity,
     * with the LeaveCity callbacks.
     */
    public static void leaveCityRoom(Context mContext, final EventHandler<String> listener) {
        RoomRequest roomRequest = new RoomRequest();
        List<String> strings = new ArrayList<>();
        strings.add((String.valueOf(AppPrefs.getProfile().getId())));
        roomRequest.setUserIds(strings);
        roomRequest.setRoomId(AppPrefs.getQiscusRoomIdCity());

        ServiceFactory.createService(mContext, ChatRoomApi.class).removeRoomParticipants(roomRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LeaveCitySuccessCallback.create(listener), LeaveCityErrorCallback.create(listener));
    }

    static void notifyLeaveCitySuccess(EventHandler listener, BaseResponse response) {
        // Same case-insensitive "success" check as notifyLeaveRoomSuccess; any other status
        // notifies nothing.
        if (response.getStatus().equalsIgnoreCase("success")) {
            listener.onEvent("success");
            Logger.log(Log.DEBUG, "leave room City success");

        }
    }

    static void notifyLeaveCityError(EventHandler listener, Throwable throwable) {
        listener.onEvent(null);
        Logger.log(Log.DEBUG, "error " + throwable.getMessage());
    }

    /**
     * Same request again, this time for the room id from AppPrefs.getQiscusRoomIdDistric, with the
     * LeaveDistrict callbacks.
     */
    public static void leaveDistrictRoom(Context mContext, final EventHandler<String> listener) {
        RoomRequest roomRequest = new RoomRequest();
        List<String> strings = new ArrayList<>();
        strings.add((String.valueOf(AppPrefs.getProfile().getId())));
        roomRequest.setUserIds(strings);
        roomRequest.setRoomId(AppPrefs.getQiscusRoomIdDistric());

        ServiceFactory.createService(mContext, ChatRoomApi.class).removeRoomParticipants(roomRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LeaveDistrictSuccessCallback.create(listener), LeaveDistrictErrorCallback.create(listener));
    }

    static void notifyLeaveDistrictSuccess(EventHandler listener, BaseResponse response) {
        // Any other status leaves the listener without an event.
        if (response.getStatus().equalsIgnoreCase("success")) {
            listener.onEvent("success");
            Logger.log(Log.DEBUG, "leave room Distric success");
        }
    }

    static void notifyLeaveDistrictError(EventHandler listener, Throwable throwable) {
        listener.onEvent(null);
        Logger.log(Log.DEBUG, "error " + throwable.getMessage());
    }
}
