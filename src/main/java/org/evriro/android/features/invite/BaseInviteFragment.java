/*
 * Base for the invite pages. On attach it keeps the activity as the InviteHost that supplies the
 * shared LoginManager and GMSHelper. Once the activity is created it builds the inviter from the
 * inherited context, so subclasses can use inviter only after calling super.onActivityCreated.
 */
package org.evriro.android.features.invite;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.evriro.android.gms.GMSHelper;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.InvitationService;
import unnamed.LoginManager;

public abstract class BaseInviteFragment extends BaseSupportFragment {

    protected InviteHost host;
    protected InvitationService inviter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement InviteHost.
        host = (InviteHost) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inviter = new InvitationService(context);
    }

    public interface InviteHost {
        LoginManager getSocialApi();

        GMSHelper getGmsHelper();
    }
}
