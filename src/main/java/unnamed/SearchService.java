/*
 * Sends search requests to the server for labels, places, regions, businesses, users, posts,
 * forums, popular and latest feed items, and filter groups. Each method builds RequestParams,
 * issues an asynchronous GET and reports through an EventHandler. List results go to handle with a
 * page bundle, while single results and some failures go to onEvent with null. Paging comes either
 * from page and pageSize or from a Paginator's offsets. Label and place results are passed as a
 * JSON array to a CollectLoadTask run on the inherited executor. Filter groups are cached under
 * one key and served from that cache first.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchService extends FeedService {

	public SearchService(Context context) {
		super(context);
	}

	public void searchLabels(Location location, final int page, int pageSize, String label, final EventHandler<List<Post2>> eventHandler) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("search", label);
		// start and finish bound the requested range: page 1 with pageSize 20 asks for items 20 to
		// 40.
		requestParams.put("start", page * pageSize);
		requestParams.put("finish", (page + 1) * pageSize);
		// Coordinates are optional; without a location the request carries no lat or lng.
		if (location != null) {
			requestParams.put("lat", location.getLatitude());
			requestParams.put("lng", location.getLongitude());
		}
		UserProfile3 profile = AppPrefs.getProfile();
		// code_kel falls back to "0" when there is no stored profile or its getKelurahanJoin value
		// is null.
		String codeKel = "0";
		if (profile != null && profile.getKelurahanJoin() != null) {
			codeKel = profile.getKelurahanJoin();
		}
		requestParams.put("code_kel", codeKel);
		HttpHelper.getWithParams(context, "http://api.example/api/V2.5/mobile_search_label.php", requestParams, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Logger.logThrowable(throwable);
				eventHandler.handle(null, null);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Logger.log(Log.DEBUG, "Response:" + responseString);
				try {
					JSONArray jsonArray = new JSONArray(responseString);
					// The handler is not called here; the task receives the array, a tag string,
					// the page and the handler.
					executor.execute(new CollectLoadTask(jsonArray, "HomeApiService.Search.Label", page, false, eventHandler));
				} catch (JSONException e) {
					onFailure(statusCode, headers, responseString, e);
				}
			}
		});
	}

	public void searchPlaces(LatLng latLng, final int page, int pageSize, String place, final EventHandler<List<Post2>> eventHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("search", place);
		requestParams.put("start", page * pageSize);
		requestParams.put("finish", (page + 1) * pageSize);
		requestParams.put("bahasa", LanguageUtils.getLanguageCode());
		if (latLng != null) {
			requestParams.put("lat", latLng.latitude);
			requestParams.put("lng", latLng.longitude);
		}
		UserProfile3 profile = AppPrefs.getProfile();
		String codeKel = "0";
		if (profile != null && profile.getKelurahanJoin() != null) {
			codeKel = profile.getKelurahanJoin();
		}
		requestParams.put("code_kel", codeKel);

		// parseResponse converts the body before onSuccess or onFailure runs, so both receive a
		// JSONArray; the overrides delegate to the named helpers below.
		HttpHelper.getWithParams(context, "http://api.example/mobile_search_v4.php", requestParams, new BaseJsonHttpResponseHandler<JSONArray>() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, JSONArray jsonArray) {
				handleFailure(statusCode, headers, throwable, responseString, jsonArray);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString, JSONArray jsonArray) {
				handleSuccess(statusCode, headers, responseString, jsonArray);
			}

			@Override
			protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				return parseJsonResponse(rawJsonData, isFailure);
			}

			public void handleSuccess(int statusCode, Header[] headers, String responseString, JSONArray jsonArray) {
				// Same hand-off as searchLabels, using a different tag string.
				executor.execute(new CollectLoadTask(jsonArray, "HomeApiService.Search", page, false, eventHandler));
			}

			public void handleFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray jsonArray) {
				Logger.logThrowable(throwable);
				eventHandler.handle(null, null);
			}

			protected JSONArray parseJsonResponse(String rawJsonData, boolean isFailure) throws Throwable {
				Logger.log(Log.DEBUG, "Response:" + rawJsonData);
				return new JSONArray(rawJsonData);
			}
		});
	}

	/**
	 * loc must not be null because its coordinates are read directly. The body is parsed into one
	 * SearchResponse. An HTTP failure or a parse error is reported as onEvent(null).
	 */
	public void searchAll(String query, LatLng loc, final EventHandler<SearchResponse> callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("lat", loc.latitude);
		params.put("lng", loc.longitude);

		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_all.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							Gson g = getGson();
							SearchResponse sr = g.fromJson(s, SearchResponse.class);
							callback.onEvent(sr);
						} catch (Exception e) {
							// Parse errors are logged here because this onFailure only reports
							// null and logs nothing.
							Logger.logThrowable(e);
							onFailure(i, null, s, e);
						}
					}
				});
	}

	/**
	 * Sends the paginator's current offset and next offset as start and finish. On success the
	 * bundle holds the current page and the query under "ServiceCons.Query" next to the parsed
	 * KelurahanResult list.
	 */
	public void searchKelurahan(final String query, final Paginator paginator, double lat, double lng, final
	EventHandler<List<KelurahanResult>> callback) {
		RequestParams params = new RequestParams();
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("kelurahan", query);
		params.put("lat", lat);
		params.put("lng", lng);

		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_kelurahan.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						Logger.logThrowable(throwable);
						callback.handle(null, null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						Logger.log(Log.DEBUG, "Response:" + s);
						try {
							Gson g = getGson();
							Bundle bundle = BundleUtil.createPageBundle(paginator.getCurrentPage());
							bundle.putString("ServiceCons.Query", query);
							// Arrays.asList returns a fixed-size list; a JSON null body makes Gson
							// return null and Arrays.asList throw, which the catch turns into
							// handle(null, null).
							List<KelurahanResult> list = Arrays.asList(g.fromJson(s, KelurahanResult[].class));
							callback.handle(list, bundle);
						} catch (Exception e) {
							onFailure(i, null, s, e);
						}
					}
				});
	}

	/**
	 * Follows the same steps as searchKelurahan, sending the query as business and parsing
	 * PoiResult entries.
	 */
	public void searchBusiness(final String query, final Paginator paginator, double lat, double lng, final
	EventHandler<List<PoiResult>> callback) {
		RequestParams params = new RequestParams();
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("business", query);
		params.put("lat", lat);
		params.put("lng", lng);

		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_business.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						Logger.logThrowable(throwable);
						callback.handle(null, null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						Logger.log(Log.DEBUG, "Response:" + s);
						try {
							Gson g = getGson();
							Bundle bundle = BundleUtil.createPageBundle(paginator.getCurrentPage());
							bundle.putString("ServiceCons.Query", query);
							List<PoiResult> list = Arrays.asList(g.fromJson(s, PoiResult[].class));
							callback.handle(list, bundle);
						} catch (Exception e) {
							onFailure(i, null, s, e);
						}
					}
				});
	}

	/**
	 * Uses a raw BaseJsonHttpResponseHandler. parseResponse yields a JSONArray, which
	 * handleSuccess turns back into text for Gson to read as a PersonResult list.
	 */
	public void searchUsername(final String query, final Paginator paginator, final EventHandler<List<PersonResult>>
			callback) {
		RequestParams params = new RequestParams();
		params.put("username", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_username.php", params, new
				BaseJsonHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, Throwable throwable, String s, Object o) {
						handleFailure(i, headers, throwable, s, (JSONArray) o);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s, Object o) {
						handleSuccess(i, headers, s, (JSONArray) o);
					}

					@Override
					protected Object parseResponse(String s, boolean b) throws Throwable {
						return parseJsonArray(s, b);
					}

					public void handleSuccess(int i, Header[] headers, String s, JSONArray jsonArray) {
						try {
							Gson g = getGson();
							// The cast to ArrayList holds because Gson builds an ArrayList when
							// asked for a List type.
							ArrayList<PersonResult> results = (ArrayList<PersonResult>) g.fromJson(jsonArray
									.toString(), new TypeToken<List<PersonResult>>() {
							}.getType());
							callback.handle(results, BundleUtil.createPageBundle(paginator.getCurrentPage()));

						} catch (Exception e) {
							// Parse failures pass null headers and end in handle(null, null), the
							// same as network failures.
							handleFailure(i, null, e, s, null);
						}
					}

					public void handleFailure(int i, Header[] headers, Throwable throwable, String s,
											  JSONArray jsonArray) {
						Logger.logThrowable(throwable);
						callback.handle(null, null);
					}

					protected JSONArray parseJsonArray(String s, boolean b) throws Throwable {
						Logger.log(Log.DEBUG, "Response:" + s);
						return new JSONArray(s);
					}
				});
	}

	/**
	 * loc must not be null. It parses PostSearchResult entries, and unlike searchUsername it
	 * reports failures with onEvent(null) instead of handle.
	 */
	public void searchPosts(String query, LatLng loc, final Paginator paginator, final EventHandler<List<PostSearchResult>>
			callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("lat", loc.latitude);
		params.put("lng", loc.longitude);
		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_posts.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							List<PostSearchResult> list = parsePostList(s);
							callback.handle(list, BundleUtil.createPageBundle(paginator.getCurrentPage()));
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}

	/**
	 * Forum search without coordinates; successes go to handle with the current page, and failures
	 * go to onEvent(null).
	 */
	public void searchForum(String query, final Paginator paginator, final EventHandler<List<ForumResult>>
			callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_search_forum.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							List<ForumResult> list = parseForumList(s);
							callback.handle(list, BundleUtil.createPageBundle(paginator.getCurrentPage()));
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}

	/**
	 * filter_id and range_id carry the chosen category and order. A JSON null body makes Gson
	 * return null, which is reported as onEvent(null), while an empty array still reaches handle
	 * as an empty list.
	 */
	public void searchPopular(final String query, String categoryId, String orderId, LatLng loc, final Paginator
									  paginator, final EventHandler<List<FeedItem>> callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("lat", loc.latitude);
		params.put("lng", loc.longitude);
		params.put("filter_id", categoryId);
		params.put("range_id", orderId);
		HttpHelper.getWithParams(context, "http://services.example/api/V3/mobile_search_popular.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							final Type listType = new TypeToken<ArrayList<FeedItem>>() {
							}.getType();
							List<FeedItem> list = getGson().fromJson(s, listType);
							if (list != null) {
								callback.handle(list, BundleUtil.createPageBundle(paginator.getCurrentPage()));
							} else {
								callback.onEvent(null);
							}
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}

	/**
	 * Returns a fixed-size list; a null parse result makes Arrays.asList throw, which each
	 * caller's catch routes to onFailure.
	 */
	private static List<ForumResult> parseForumList(String s) {
		Gson g = getGson();
		return Arrays.asList(g.fromJson(s, ForumResult[].class));
	}

	private static List<PostSearchResult> parsePostList(String s) {
		Gson g = getGson();
		return Arrays.asList(g.fromJson(s, PostSearchResult[].class));
	}

	/**
	 * Unlike searchPopular and searchLatest, it also reports a list that CollectionUtils.isEmpty
	 * rejects as onEvent(null), so an empty page and a failure look the same to the callback.
	 */
	public void searchForumV3(String query, LatLng loc, final Paginator paginator, final EventHandler<List<FeedItem>>
			callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("lat", loc.latitude);
		params.put("lng", loc.longitude);
		HttpHelper.getWithParams(context, "http://services.example/api/V3/mobile_search_forum.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							final Type listType = new TypeToken<ArrayList<FeedItem>>() {
							}.getType();
							List<FeedItem> list = getGson().fromJson(s, listType);
							if (!CollectionUtils.isEmpty(list)) {
								callback.handle(list, BundleUtil.createPageBundle(paginator.getCurrentPage()));
							} else {
								callback.onEvent(null);
							}
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}

	/**
	 * Makes the same request and parses the same way as searchPopular, against the latest
	 * endpoint.
	 */
	public void searchLatest(String query, String categoryId, String orderId, LatLng loc, final Paginator
			paginator, final EventHandler<List<FeedItem>> callback) {
		RequestParams params = new RequestParams();
		params.put("search", query);
		params.put("start", paginator.getOffset());
		params.put("finish", paginator.getNextOffset());
		params.put("lat", loc.latitude);
		params.put("lng", loc.longitude);
		params.put("filter_id", categoryId);
		params.put("range_id", orderId);
		HttpHelper.getWithParams(context, "http://services.example/api/V3/mobile_search_latest.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							final Type listType = new TypeToken<ArrayList<FeedItem>>() {
							}.getType();
							List<FeedItem> list = getGson().fromJson(s, listType);
							if (list != null) {
								callback.handle(list, BundleUtil.createPageBundle(paginator.getCurrentPage()));
							} else {
								callback.onEvent(null);
							}
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}

	public void searchFilters(String userId, String language, final EventHandler<List<FilterGroup>> callback) {
		RequestParams params = new RequestParams();
		params.put("uid", userId);
		params.put("bahasa", language);

		// Deliver cached filters first; a fresh cache entry skips the network request.
		CachedValue entry = CacheHelper.create().getEntry("SEARCH_FILTER");
		if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
			String val = entry.getValue();
			Type filterType = new TypeToken<ArrayList<FilterGroup>>() {
			}.getType();
			List<FilterGroup> filters = getGson().fromJson(val, filterType);
			// An empty cached list is not delivered; the freshness check below still decides
			// whether the network is used.
			if (!CollectionUtils.isEmpty(filters)) {
				callback.onEvent(filters);
			}
			// A fresh entry ends the call here even when its list was empty, which leaves the
			// handler uncalled. A stale entry can lead to a second callback with network data.
			if (entry.isFresh()) return;
		}

		HttpHelper.getWithParams(context, "http://services.example/api/V3/mobile_search_filter.php", params, new
				TextHttpResponseHandler() {
					@Override
					public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
						// Reports null even if cached filters were already delivered above.
						callback.onEvent(null);
					}

					@Override
					public void onSuccess(int i, Header[] headers, String s) {
						try {
							Type filterType = new TypeToken<ArrayList<FilterGroup>>() {
							}.getType();
							List<FilterGroup> filters = getGson().fromJson(s, filterType);
							// Only a non-empty response is cached and delivered; an empty one
							// leaves the cache unchanged and calls nothing.
							if (!CollectionUtils.isEmpty(filters)) {
								CacheHelper.create().putValue("SEARCH_FILTER", s);
								callback.onEvent(filters);
							}
						} catch (Exception e) {
							onFailure(i, headers, s, e);
						}
					}
				});
	}
}
