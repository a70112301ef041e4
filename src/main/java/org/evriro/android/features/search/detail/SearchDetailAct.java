/*
 * A full-screen host for a single SearchDetailFragment. start() packs a query and a result type
 * into an intent, and onCreate unpacks them into the fragment's arguments.
 */
package org.evriro.android.features.search.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import org.evriro.android.R;

import unnamed.LocationActivity;
import unnamed.ResultType;
import unnamed.EnumExtras;

public class SearchDetailAct extends LocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The container is built in code and given the lyContainer id, so the replace transaction
        // below has a target.
        FrameLayout lyRoot = new FrameLayout(this);
        lyRoot.setId(R.id.lyContainer);
        setContentView(lyRoot);

        final Bundle extras = getIntent().getExtras();
        // Without extras the container stays empty. With extras, the "Arg.SearchQuery" key and the
        // enum extra must match what start() writes.
        if (extras != null) {
            String searchQuery = extras.getString("Arg.SearchQuery");
            ResultType resultType = EnumExtras.deserialize(ResultType.class).fromBundle(extras);
            Fragment f = SearchDetailFragment.newInstance(searchQuery, resultType);
            getFragmentManagerFallback().beginTransaction()
                    .replace(R.id.lyContainer, f)
                    .commit();
        }
    }

    public static void start(Context context, String searchQuery, ResultType type) {
        Intent intent = new Intent(context, SearchDetailAct.class);
        intent.putExtra("Arg.SearchQuery", searchQuery);
        EnumExtras.serialize(type).toIntent(intent);
        context.startActivity(intent);
    }

}
