package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The search filter the user saved in the filter dialog, kept as JSON in shared preferences. While
 * one is saved the filter is enabled, and searches use its checked categories and its chosen range
 * as sort order; otherwise every category and sort order 3.
 */
public final class FilterPreferences {
    private static final String DEFAULT_CATEGORIES = "0,1,2,3,4,5,6,7,8,9,10";
    private static final String DEFAULT_SORT_ORDER = "3";

    private FilterPreferences() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getAppContext().getSharedPreferences("search_filter", Context.MODE_PRIVATE);
    }

    private static FilterRequest load() {
        String json = prefs().getString("filter", null);
        return json == null ? null : new Gson().fromJson(json, FilterRequest.class);
    }

    public static void save(FilterRequest filterRequest) {
        prefs().edit().putString("filter", new Gson().toJson(filterRequest)).apply();
    }

    public static boolean isEnabled() {
        return prefs().contains("filter");
    }

    public static void resetDefault() {
        prefs().edit().remove("filter").apply();
    }

    public static String getCategories() {
        FilterRequest filter = load();
        if (filter == null || filter.getFilter() == null) {
            return DEFAULT_CATEGORIES;
        }
        List<String> ids = new ArrayList<>();
        for (FilterItem item : filter.getFilter()) {
            if (item.isSelected()) {
                ids.add(String.valueOf(item.getFilterId()));
            }
        }
        return TextUtils.join(",", ids);
    }

    public static String getSortOrder() {
        FilterRequest filter = load();
        if (filter != null && filter.getRange() != null) {
            for (RangeItem range : filter.getRange()) {
                if (range.isSelected()) {
                    return String.valueOf(range.getRangeId());
                }
            }
        }
        return DEFAULT_SORT_ORDER;
    }
}
