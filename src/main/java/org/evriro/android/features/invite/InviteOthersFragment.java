/*
 * Page with a one-row list whose single Facebook entry sends an invite through the host's shared
 * LoginManager. When logged in it opens the invite flow, turns the chosen friend ids into an
 * "F"-prefixed JSON array, posts it with InvitationService and toasts the server's answer. When
 * logged out it logs in first and then runs the same method again. On creation it also requests
 * the list of Facebook friends already invited.
 */
package org.evriro.android.features.invite;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.json.JSONArray;
import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.EmptyCallback;
import unnamed.EventHandler;
import unnamed.FacebookFriend;
import unnamed.InvitationService;
import unnamed.InviteCallback;
import unnamed.LoginManager;
import unnamed.Logger;

public class InviteOthersFragment extends BaseInviteFragment {

    @Bind(R.id.lvContent) ListView mLvContent;

    public static InviteOthersFragment newInstance() {
        return new InviteOthersFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the inherited layoutInflater field, not the inflater argument.
        View rootView = layoutInflater.inflate(R.layout.fragment_invite_facebook, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {}

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set here, after onCreateView has bound mLvContent.
        InviteOthersAdapter inviteOthersAdapter = new InviteOthersAdapter(context);
        mLvContent.setAdapter(inviteOthersAdapter);
        // A local InvitationService, separate from the inherited inviter field.
        InvitationService inviter = new InvitationService(context);
        inviter.loadFacebookInvitedList(new EventHandler<String>() {
            @Override public void onEvent(String invited) {

            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls mLvContent; nothing may touch it after this.
        ButterKnife.unbind(this);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(int position) {
        // The adapter holds one title, so position 0, Facebook, is the only row; other positions
        // do nothing.
        switch (position) {
            case 0:
                String message = getString(R.string.invite_content);
                shareInvite(message);
                break;
        }
    }

    private void shareInvite(final String message) {
        LoginManager loginManager = host.getSocialApi();
        if (loginManager.isLoggedIn()) {

            loginManager.invite(message, new InviteCallback() {
                @Override public void onSuccess(List<String> friendIds, String friendsJson) {
                    // Example: friend ids 12 and 34 become ["F12","F34"], posted as a JSON string.
                    JSONArray iniviteds = new JSONArray();
                    for (String fbId : friendIds) {
                        iniviteds.put("F" + fbId);
                    }

                    new InvitationService(context).postInvitedFacebook(iniviteds.toString(), new EventHandler<Boolean>() {
                        @Override public void onEvent(Boolean success) {
                            // null means the request failed and true means the invite was
                            // recorded. false shows a notice, in Indonesian, that inviting the
                            // same person again within 72 hours earns no points.
                            if (success == null) {
                                showToast(R.string.error_connection);
                            } else if (success) {
                                showToast(context.getString(R.string.invited));
                            } else {
                                showToast("Invite orang yang sama kurang dari 72 jam tidak akan mendapatkan poin");
                            }
                        }
                    });
                }

                @Override public void onMessage(String message) {
                }

                @Override public void onError(Throwable t) {
                    showToast(R.string.error_connection);
                }

            }, null);

        } else {
            // Log in first, then retry the invite
            loginManager.login(new EmptyCallback() {
                // After a successful login shareInvite runs again with the same message, checking
                // the login state anew.
                @Override public void onResults(String accessToken, List<FacebookFriend> granted, List<FacebookFriend> declined) {
                    shareInvite(message);
                }

                // Login failures are only logged; the user sees no toast.
                @Override public void onError(Throwable t) {
                    Logger.logThrowable(t);
                }

                @Override public void onMessage(String message) {
                    Logger.log(Log.ERROR, "OnFail:" + message);
                }
            });
        }
    }

    class InviteOthersAdapter extends BaseListAdapter<String> {

        /**
         * getCount follows this array, so adding a title adds a row, which onItemClick must also
         * handle.
         */
        private String[] titles = {"Facebook"};

        public InviteOthersAdapter(Context context) {
            super(context);
        }

        @Override public int getCount() {
            return titles.length;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            InviteOtherViewHolder viewHolder;
            // A new row gets a holder that stores itself in the row's tag; a recycled row reads
            // that tag back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_invite_others, parent, false);
                viewHolder = new InviteOtherViewHolder(convertView);
            } else {
                viewHolder = (InviteOtherViewHolder) convertView.getTag();
            }
            viewHolder.mTxtTitle.setText(titles[position]);
            return convertView;
        }
    }

    static class InviteOtherViewHolder {

        @Bind(R.id.txtTitle) TextView mTxtTitle;

        /**
         * getView relies on this tag to recover the holder from recycled rows.
         */
        InviteOtherViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
