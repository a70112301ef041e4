/*
 * Search screen that builds a bare FrameLayout container in code and puts a SearchFragment inside
 * it, inheriting location support from LocationActivity.
 */
package org.evriro.android.features.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.LocationActivity;

public class NewSearchAct extends LocationActivity {

    @Bind(R.id.lvContent)
    ListView listView;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The container needs this id because the fragment transaction below targets it.
        frame.setId(R.id.lyContainer);
        setContentView(frame);

        getFragmentManagerCompat().beginTransaction().replace(R.id.lyContainer, SearchFragment.newInstance()).commit();
    }
}
