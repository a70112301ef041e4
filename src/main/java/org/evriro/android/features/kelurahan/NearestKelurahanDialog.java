/*
 * Shows a dialog listing the communities nearest to a post's coordinates and sends the tapped one
 * to the server as that post's kelurahan. The post arrives through the fragment arguments in
 * onCreate, and onCreateDialog inflates and binds the layout. onActivityCreated then attaches the
 * adapter and starts the lookup, whose result fills both the kelurahans list and the adapter.
 * After a successful update, the dialog notifies the refresh listener if there is one, otherwise
 * the target fragment, otherwise the callback activity, and then closes.
 */
package org.evriro.android.features.kelurahan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BaseListAdapter;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.ToastHelper;
import unnamed.EventHandler;
import unnamed.FeedItemListener;
import unnamed.FontProvider;
import unnamed.KelurahanApi;
import unnamed.Post2;
import unnamed.ValueUtils;
import unnamed.ViewTinter;

public class NearestKelurahanDialog extends BaseSupportDialogFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.btnDone) ImageView btnClose;

    /**
     * Set only when the target fragment implements FeedItemListener. Otherwise it stays null and
     * success notices take the activity-result path.
     */
    private FeedItemListener targetListener;
    private KelurahanApi kelurahanRepository;
    private List<Community> kelurahans;
    private KelurahanAdapter adapter;
    private Post2 post;

    /**
     * Wraps the post as a parcelable argument so it survives fragment re-creation; onCreate reads
     * it back under the same key.
     */
    public static NearestKelurahanDialog newInstance(Post2 post) {
        Bundle args = new Bundle();
        args.putParcelable("NearestKelurahanFragment.PostId", post);
        NearestKelurahanDialog fragment = new NearestKelurahanDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the dialog through a transaction tagged with the class's simple name. No target
     * fragment is set here, so without one set elsewhere a successful update reports to the
     * callback activity.
     */
    public static void showInManager(Post2 post, FragmentManager manager) {
        NearestKelurahanDialog dialog = NearestKelurahanDialog.newInstance(post);
        manager.beginTransaction().add(dialog, NearestKelurahanDialog.class.getSimpleName())
                .commit();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        post = args.getParcelable("NearestKelurahanFragment.PostId");

        // A target fragment that is not a FeedItemListener throws on the cast, and the exception
        // is swallowed so the field stays null. A missing target casts to null without throwing.
        try {
            targetListener = (FeedItemListener) getTargetFragment();
        } catch (ClassCastException ignored) {
        }
    }

    @SuppressLint("InflateParams")
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kelurahan_nearest, null);
        ButterKnife.bind(this, view);
        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        Dialog dialog  = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(16384));
        return dialog;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down, so they stop holding the old
        // layout.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btnDone) public void setCloseClicked() {
        dismiss();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewTinter.tint(btnClose, ContextCompat.getColor(context, R.color.light_gray));

        // setup adapter
        adapter = new KelurahanAdapter(context);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        loadKelurahans();
    }

    private void loadKelurahans() {
        if (kelurahanRepository == null)
            kelurahanRepository = new KelurahanApi(context);

        // The no-data label is hidden up front, and the callback shows it again only when the
        // result is empty and the list has nothing to show.
        txtNoData.setVisibility(View.GONE);
        kelurahanRepository.loadNearestKelurahan(post.getLat(), post.getLng(), new EventHandler<List<Community>>() {
            @Override
            public void onEvent(List<Community> data) {
                // The response can arrive after the dialog is dismissed; isAdded keeps the
                // callback from touching the views or context of a detached fragment.
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    // Example: a list of three communities replaces both kelurahans and the
                    // adapter rows. An empty result keeps any rows from an earlier load and shows
                    // the no-data label only when there are none.
                    if (!ValueUtils.isEmpty(data)) {
                        kelurahans = data;
                        adapter.setItems(data);
                    } else if (adapter.getCount() == 0) {
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Works because kelurahans and the adapter's items are set from the same list, so ListView
        // position 2 is element 2 here.
        Community kelurahan = kelurahans.get(position);
        selectKelurahan(kelurahan);
    }


    private void selectKelurahan(Community data) {
        if (kelurahanRepository == null)
            kelurahanRepository = new KelurahanApi(context);

        final ProgressDialog dialog = ProgressDialog.show(context, null, "Please Wait...");
        kelurahanRepository.updateKelurahan(post.getId(), data, new EventHandler<String>() {

            @Override
            public void handle(String resultCode, Bundle results) {
                dialog.dismiss();

                // Only the exact code "success" counts. Any other code, or a null one, shows the
                // connection error and leaves this dialog open for another pick.
                if (resultCode != null) {
                    if (resultCode.equals("success")) {
                        // target listener
                        if (targetListener != null) {
                            targetListener.onRefresh();
                        } else {
                            // activity callback
                            BaseSupportFragment targetFragment = (BaseSupportFragment) getTargetFragment();
                            if (targetFragment != null)
                                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, BundleUtil.toIntent(results));
                            else getCallbackActivity().dispatchActivityResult(
                                    getTargetRequestCode(), Activity.RESULT_OK, BundleUtil.toIntent(results));
                        }

                        ToastHelper.show(context, "Success");
                        dismissAllowingStateLoss();
                    } else {
                        ToastHelper.show(context, R.string.error_connection);
                    }
                } else {
                    ToastHelper.show(context, R.string.error_connection);
                }
            }

        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // INNER CLASS
    ///////////////////////////////////////////////////////////////////////////////////////////////

    class KelurahanAdapter extends BaseListAdapter<Community> {

        public KelurahanAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KelurahanFeedGroupHolder holder;

            // Row views are recycled. A new view gets a holder that stores itself as the view's
            // tag, and a reused view reads that holder back, so each row view is inflated and
            // bound once.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_map_social, parent, false);
                holder = new KelurahanFeedGroupHolder(convertView);
            } else holder = (KelurahanFeedGroupHolder) convertView.getTag();

            Community kelurahan = items.get(position);

            // set data
            holder.imgContent.setVisibility(View.GONE);
            holder.txtKelurahan.setText(kelurahan.getName());
            holder.txtKecamatan.setText(kelurahan.getKecamatan());

            return convertView;
        }
    }

    /**
     * Holds one row's views. The constructor binds them, tags the row with the holder for
     * recycling, and applies the app font to the title.
     */
    static class KelurahanFeedGroupHolder {
        @Bind(R.id.imgContent) ImageView imgContent;
        @Bind(R.id.txtTitle) TextView txtKelurahan;
        @Bind(R.id.txtAddNewPlace) TextView txtKecamatan;

        KelurahanFeedGroupHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);

            // set typeface
            txtKelurahan.setTypeface(FontProvider.getTypeface(view.getContext()));
        }
    }

}
