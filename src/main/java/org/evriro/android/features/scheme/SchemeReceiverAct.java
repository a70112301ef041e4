/*
 * Turns an incoming share link into the matching detail screen, or into the login screen when no
 * user id is stored. onCreate takes an id and a directory from the intent's data URL in one of
 * three ways: from the id query parameter, from the text after a "#", or from the last path
 * segment. The directory is then compared with postUrl, discussionUrl and postingUrl to choose the
 * feed, forum or kelurahan-forum detail screen. The activity finishes on every path, so it never
 * stays on the back stack.
 */
package org.evriro.android.features.scheme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.ui.activities.MainActivity;

import unnamed.AppPrefs;
import unnamed.Logger;

public class SchemeReceiverAct extends Activity{

	/**
	 * Prefix that both locates the directory inside the URL and builds the three target
	 * directories. Those are compared with equalsIgnoreCase, so letter case does not matter but a
	 * trailing slash would stop a match.
	 */
	String rootUrl = "http://share.example/";
	String postUrl = rootUrl + "post";
	String discussionUrl = rootUrl + "disc";
	String postingUrl = rootUrl + "posting";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a stored uid nothing is parsed: login starts and this activity closes at once.
		if(AppPrefs.getUid() == null) {
			startLogin();
			finish();
			return;
		}


		// dir stays empty unless the URL contains rootUrl, and an empty dir matches
		// none of the detail branches.
		String dir = "";
		String fullUrl = getIntent().getDataString();
		String id = getIntent().getData().getQueryParameter("id");


		// With no id query parameter, a URL such as rootUrl + "disc/#7" gives id "7" and dir
		// discussionUrl, taken up to the last "/".
		if(TextUtils.isEmpty(id)){
			if(fullUrl.contains("#")){
				try{
					//ID
					int idStart = fullUrl.indexOf("#");
					// Failures while cutting the string are only logged, so dir may stay empty and
					// no detail screen opens.
					id = fullUrl.substring(idStart + 1);

					//Direktori Url
					if(fullUrl.contains(rootUrl))
						dir = fullUrl.substring(fullUrl.indexOf(rootUrl), fullUrl.lastIndexOf("/"));
				}catch(Exception e){
					Log.e("masuk", "SchemeReceiverAct -> " + e.getMessage());
				}
			}
			else{
				//ID
				int idStart = fullUrl.lastIndexOf("/");
				// Example: rootUrl + "post/42" gives id "42" and dir postUrl.
				id = fullUrl.substring(idStart + 1);

				//Direktori Url
				if(fullUrl.contains(rootUrl))
					dir = fullUrl.substring(fullUrl.indexOf(rootUrl), idStart);

				// A last segment containing "evriro" counts as no id, which sends the user to the
				// main screen.
				if(id.contains("evriro"))
					id = null;
			}
		}
		else if(fullUrl.contains("?")){
			//Direktori Url
			String baseUrl = fullUrl.substring(0, fullUrl.indexOf("?"));
			if(baseUrl.contains(rootUrl))
				dir = baseUrl.substring(baseUrl.indexOf(rootUrl));
		}

		Logger.log(Log.INFO, "Url Share: " + getIntent().getDataString());
		Logger.log(Log.INFO, "Url direktori:" + dir);
		Logger.log(Log.INFO, "ID:" + id);

		// A non-null id with an unknown dir opens nothing; the activity just finishes.
		if(id == null)
			openMain();
		else if(dir.equalsIgnoreCase(postUrl))//Post Detail
			openFeedDetail(id);
		else if(dir.equalsIgnoreCase(discussionUrl))//Discussion Detail
			openForumDetail(id);
		else if(dir.equalsIgnoreCase(postingUrl))//Posting Detail
			openForumKelurahanDetail(id);

		finish();
	}

	private void startLogin() {
		LoginAct.start(this);
	}

	private void openFeedDetail(String id){
		Intent intent = new Intent(this, FeedDetailAct.class);
		intent.putExtra("DetailFeed.FeedId", id);
		startActivity(intent);
	}

	private void openForumKelurahanDetail(String id){
		ForumKelurahanDetailAct.startById(this, id);
	}

	private void openForumDetail(String id){
		ForumDetailAct.start(this, id);
	}

	private void openMain(){
		startActivity(new Intent(this, MainActivity.class));
	}
}
