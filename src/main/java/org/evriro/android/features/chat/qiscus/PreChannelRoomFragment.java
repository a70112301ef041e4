/*
 * Shows one region's channel room inside a plain frame. onActivityCreated reuses a room fragment
 * the child manager already holds. Otherwise it opens the room at once if the chat user is set up,
 * or creates that user first. openRoom picks the ChatHelper call for the region stored in the
 * arguments, and every path ends in showRoom. showRoom either shows the error text, or saves the
 * room id under the region's preference and places the matching room fragment into the frame.
 */
package org.evriro.android.features.chat.qiscus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatRoom;

import org.evriro.android.R;

import unnamed.AppPrefs;
import unnamed.ChatHelper;
import unnamed.EventHandler;

/**
 * One region page of the chat hub: sets up the chat user when needed, opens the region's channel
 * (city, district or kelurahan), stores the room id for the tab badges, then shows the room.
 */
public class PreChannelRoomFragment extends Fragment {

    /**
     * Stored in the arguments as a Serializable and read back in both openRoom and showRoom.
     */
    public enum RegionType { CITY, DISTRIC, KELURAHAN }

    private static final String ARG_REGION = "region";
    private CustomQiscusChatFragment channelFragment;
    private ProgressBar progress;
    private TextView txtError;

    public static PreChannelRoomFragment newInstance(RegionType type) {
        PreChannelRoomFragment fragment = new PreChannelRoomFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_REGION, type);
        fragment.setArguments(args);
        return fragment;
    }

    /** The shown room, or null while it opens. */
    public CustomQiscusChatFragment getChannelFragment() {
        return channelFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root gets R.id.container so the child fragment manager can place the room into it
        // and find it there again by that id.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.container);
        progress = new ProgressBar(inflater.getContext());
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        txtError = new TextView(inflater.getContext());
        txtError.setText(R.string.error_connection);
        txtError.setVisibility(View.GONE);
        root.addView(txtError, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child manager restores the room fragment into the root. It is found
        // by the root's id, so the room is not opened a second time. The cast expects whatever
        // sits there to be a CustomQiscusChatFragment.
        channelFragment = (CustomQiscusChatFragment) getChildFragmentManager().findFragmentById(getView().getId());
        if (channelFragment != null) {
            progress.setVisibility(View.GONE);
        } else if (Qiscus.hasSetupUser()) {
            openRoom();
        } else {
            // The callback receives either an account or null; null goes to showRoom(null), which
            // shows the error text.
            ChatHelper.createUserChat(new EventHandler<QiscusAccount>() {
                @Override
                public void onEvent(QiscusAccount account) {
                    if (account != null) openRoom();
                    else showRoom(null);
                }
            });
        }
    }

    private void openRoom() {
        EventHandler<QiscusChatRoom> callback = new EventHandler<QiscusChatRoom>() {
            @Override
            public void onEvent(QiscusChatRoom room) {
                showRoom(room);
            }
        };
        // Any region other than CITY or DISTRIC, which means KELURAHAN, opens the kelurahan chat.
        switch ((RegionType) getArguments().getSerializable(ARG_REGION)) {
            case CITY:
                ChatHelper.openKotaChat(getContext(), callback);
                break;
            case DISTRIC:
                ChatHelper.openKecamatanChat(getContext(), callback);
                break;
            default:
                ChatHelper.openKelurahanChat(getContext(), callback);
                break;
        }
    }

    private void showRoom(QiscusChatRoom room) {
        // The callbacks can arrive after the fragment has been detached. Returning here avoids
        // touching the views or getView() on a removed fragment.
        if (!isAdded()) return;
        progress.setVisibility(View.GONE);
        if (room == null) {
            txtError.setVisibility(View.VISIBLE);
            return;
        }
        String roomId = String.valueOf(room.getId());
        RegionType type = (RegionType) getArguments().getSerializable(ARG_REGION);
        if (type == RegionType.CITY) {
            AppPrefs.setQiscusRoomIdCity(roomId);
            channelFragment = withRoom(new ChannelRoomFragmentCity(), room);
        } else if (type == RegionType.DISTRIC) {
            AppPrefs.setQiscusRoomIdDistric(roomId);
            channelFragment = withRoom(new ChannelRoomFragmentDistric(), room);
        } else {
            AppPrefs.setQiscusRoomId(roomId);
            // The kelurahan room is built by ChannelRoomFragment.newInstance(room, true), while
            // city and district set their room argument by hand in withRoom.
            channelFragment = ChannelRoomFragment.newInstance(room, true);
        }
        // commitAllowingStateLoss lets the replace run even if the callback arrives after the
        // state was saved. In that case the change may be lost when the state is restored.
        getChildFragmentManager().beginTransaction().replace(getView().getId(), channelFragment).commitAllowingStateLoss();
    }

    private static CustomQiscusChatFragment withRoom(CustomQiscusChatFragment fragment, QiscusChatRoom room) {
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", room);
        fragment.setArguments(args);
        return fragment;
    }
}
