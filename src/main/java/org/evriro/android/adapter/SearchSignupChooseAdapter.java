/*
 * Shows a list of string maps as tappable names and lets the caller narrow them with a text query.
 * The constructor keeps the given list as the displayed items and copies its entries into
 * allItems. filter rebuilds items from allItems and notifies the RecyclerView. Tapping a row sends
 * that row's fields to the listener as one semicolon-joined string.
 */
package org.evriro.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import org.evriro.android.R;

import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.ViewTinter;

public class SearchSignupChooseAdapter extends RecyclerView.Adapter<SearchSignupChooseAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Rows currently shown; this is the same list object the caller passed in, so filter changes
     * the caller's list too.
     */
    ArrayList<HashMap<String, String>> items;
    /**
     * Full set of rows captured at construction, used by filter as the source to rebuild items
     * from.
     */
    ArrayList<HashMap<String, String>> allItems ;

    public EventHandler<String> listener;

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItem(viewGroup, i);
    }

    public SearchSignupChooseAdapter(Activity act,
                                     ArrayList<HashMap<String, String>> items,
                                     EventHandler<String> listener) {
        super();
        this.listener = listener;
        this.activity = act;
        this.items = items;
        allItems = new ArrayList<HashMap<String,String>>();
        // Holding the entries in a separate list means clearing items in filter does not lose
        // them.
        allItems.addAll(items);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textName) TextView textName;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public MyViewHolder inflateItem(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.list_signup_choose, viewGroup, false);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, final int position) {

        ViewTinter.tint
            (holder.textName, ContextCompat.getColor(activity, R.color.blue_accent));

        holder.textName.setText(items.get(position).get("name"));

        // The listener keeps the position passed at bind time and reads whatever map sits at that
        // index in items when tapped.
        holder.textName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends "code;name", followed by ";province_code;province_name" when a province is present
                if (items.get(position).get("province_code") != null) {

                    listener.onEvent(items.get(position).get("code") + ";" +
                                     items.get(position).get("name") + ";" +
                                     items.get(position).get("province_code") + ";" +
                                     items.get(position).get("province_name"));
                } else {

                    listener.onEvent(items.get(position).get("code") + ";" +
                            items.get(position).get("name"));

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void filter(String query) {

        try {

            // Matching is case-insensitive because both the query and each name are lowercased, so
            // "AN" keeps an item named "Santa".
            query = query.toLowerCase();

            items.clear();

            if (query.length() == 0) {
                items.addAll(allItems);
            }
            else {

                // Keeps allItems order. A null query or an item without a "name" entry throws; the
                // empty catch drops the exception, so items may stay partly rebuilt and no change
                // notification is sent.
                for (HashMap<String, String> item : allItems) {

                    if (item.get("name").toLowerCase().contains(query)) {

                        items.add(item);
                    }
                }
            }

            notifyDataSetChanged();

        } catch (Exception exception) {


        }



    }

}
