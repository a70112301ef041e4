package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.evriro.android.R;

/**
 * Helper class to manage category pins and icons
 */
public class IconResolver {

	/**
	 * Return the drawable for the given path
	 *
	 * @param context Resource manager
	 * @param path    relative file name (should be in the bundle)
	 * @return Drawable for the given name
	 */
	public static Drawable loadAvatarDrawable(Context context, String path) {
		// Names starting with "init_" always get the notification icon. Other names have the known
		// avatar URL prefixes and every ".png" removed before the resource lookup. An unknown name
		// resolves to id 0; getDrawable then throws, which is logged, and null is returned. A null
		// path throws.
		Drawable icon = null;
		if (path.startsWith("init_")) {
			icon = context.getResources().getDrawable(R.drawable.ic_notification);
		} else {

			if(path.contains("http")) {
				path = path.replace("http://assets.example/avatar/", "");
				path = path.replace("http://assets.example/staging_avatar/", "");
			}
			path = path.replace(".png", "");

			try {
				int rId = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
				icon = context.getResources().getDrawable(rId);
			} catch (Exception e) {
				Logger.logThrowable(e);
			}
		}
		return icon;
	}

	/**
	 * The status comes from the icon suffix. The ".png_p", "_w" and "_c" checks must precede the
	 * bare ".png" check, which matches all of them. A plain ".png" clears the status, and no
	 * extension falls back to postStatus. For example, "ic_2rkk.png_w" becomes "ic_mark_rkk_w".
	 * postStatus must be non-null. Returns 0 when no drawable has the built name.
	 */
	public static int getStatusMarkerId(Context context, String postStatus, String icon) {
		// determine status of post
		String status = "";

		if (icon.toLowerCase().contains(".png_p"))
			status = "process";
		else if (icon.toLowerCase().contains(".png_w"))
			status = "wait";
		else if (icon.toLowerCase().contains(".png_c"))
			status = "complete";
		else if (icon.toLowerCase().contains(".png"))
			status = "";
		else
			status = postStatus;

		//remove the tail from icon
		String noStatusIcon = icon.replace(".png_p", "").replace(".png_w", "").replace(".png_c", "").replace(".png", "");

		// Icons ending in _1 or _2 map to the _mark_ drawables
		if(noStatusIcon.contains("_2"))
			noStatusIcon = noStatusIcon.replace("_2", "_mark_");
		// "_2" is rewritten before "_1". Each replace hits every occurrence anywhere in the name.
		if(noStatusIcon.contains("_1"))
			noStatusIcon = noStatusIcon.replace("_1", "_mark_");

		// Both the icon status and postStatus are checked, so conflicting values append two
		// suffixes, such as "_w_p".
		if(status.equalsIgnoreCase("wait") || postStatus.equalsIgnoreCase("wait"))
			noStatusIcon = noStatusIcon.concat("_w");
		if(status.equalsIgnoreCase("process") || postStatus.equalsIgnoreCase("process"))
			noStatusIcon = noStatusIcon.concat("_p");
		if(status.equalsIgnoreCase("complete") || postStatus.equalsIgnoreCase("complete"))
			noStatusIcon = noStatusIcon.concat("_c");

		return context.getResources().getIdentifier(noStatusIcon, "drawable", context.getPackageName());
	}

	/**
	 * Returns the drawable resource ID for the provided resource name.
	 *
	 * @param context The context to use to resolve the resource ID.
	 * @param name    The name of the resource.
	 * @return The ID of the resource with the provided name.
	 */
	public static int getDrawableId(Context context, String name) {
		// Returns 0 when no drawable has that name.
		String resName = name.replace(".png", "");
		return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
	}

	/**
	 * Returns the drawable resource for the provided avatar. If the URL of the avatar is provided,
	 * we will strip the URL before looking up the name.
	 *
	 * @param context      Resource manager
	 * @param rawAvatarUrl raw avatar url
	 */
	public static int getAvatarDrawableId(Context context, String rawAvatarUrl) {
		// The staging prefix is stripped only if "http" still appears after the first replace.
		if(rawAvatarUrl.contains("http")) {
			rawAvatarUrl = rawAvatarUrl.replace("http://assets.example/avatar/", "");
		}

		if(rawAvatarUrl.contains("http")) {
			rawAvatarUrl = rawAvatarUrl.replace("http://assets.example/staging_avatar/", "");
		}

		rawAvatarUrl = rawAvatarUrl.replace(".png", "");
		return context.getResources().getIdentifier(rawAvatarUrl, "drawable", context.getPackageName());
	}

	/**
	 * Returns a slug for the provided avatar URL
	 *
	 * @param rawAvatarUrl Raw URL for the avatar.
	 */
	public static String stripAvatarUrl(String rawAvatarUrl) {
		if(rawAvatarUrl.contains("http")) {
			rawAvatarUrl = rawAvatarUrl.replace("http://assets.example/avatar/", "");
		}

		if(rawAvatarUrl.contains("http")) {
			rawAvatarUrl = rawAvatarUrl.replace("http://assets.example/staging_avatar/", "");
		}
		return rawAvatarUrl;
	}

	/**
	 * Returns a slug for the provided service URL
	 *
	 * @param rawServiceUrl Raw URL for the service.
	 */
	public static String stripServiceUrl(String rawServiceUrl) {
		if(rawServiceUrl.contains("http")) {
			rawServiceUrl = rawServiceUrl.replace("http://assets.example/", "");
		}

		if(rawServiceUrl.contains("http")) {
			rawServiceUrl = rawServiceUrl.replace("http://assets.example/", "");
		}
		return rawServiceUrl;
	}

	/**
	 * Returns a slug for the provided category URL
	 *
	 * @param rawCategoryUrl Raw URL for the category.
	 */
	public static String stripCategoryUrl(String rawCategoryUrl) {
		if(rawCategoryUrl.contains("http")) {
			rawCategoryUrl = rawCategoryUrl.replace("http://assets.example/category/", "");
		}

		if(rawCategoryUrl.contains("http")) {
			rawCategoryUrl = rawCategoryUrl.replace("http://assets.example/staging_category/", "");
		}

		return rawCategoryUrl.replace(".png", "");
	}

	/**
	 * Returns the drawable resource ID for the provided category icon.
	 *
	 * @param context  The context to use to resolve the resource ID.
	 * @param iconName The name of the category icon.
	 * @return The ID of the category icon drawable resource.
	 */
	public static int getCategoryIconId(Context context, String iconName) {
		// A null name gives 0. Names are matched case-insensitively against full file names.
		// Unlisted names fall back to a lookup by name, which gives 0 when no drawable matches.
		if (iconName == null)
			return 0;
		else if (iconName.equalsIgnoreCase("ic_1fnb.png"))
			return R.drawable.ic_mark_kuli;
		else if (iconName.equalsIgnoreCase("ic_1tral.png"))
			return R.drawable.ic_mark_tral;
		else if (iconName.equalsIgnoreCase("ic_1prdt.png"))
			return R.drawable.ic_mark_prdt;
		else if (iconName.equalsIgnoreCase("ic_1heal.png"))
			return R.drawable.ic_mark_heal;
		else if (iconName.equalsIgnoreCase("ic_1bsns.png"))
			return R.drawable.ic_mark_bsns;
		else if (iconName.equalsIgnoreCase("ic_1educ.png"))
			return R.drawable.ic_mark_educ;
		else if (iconName.equalsIgnoreCase("ic_1evnt.png"))
			return R.drawable.ic_mark_evnt;
		else if (iconName.equalsIgnoreCase("ic_2resto.png"))
			return R.drawable.ic_mark_resto;
		else if (iconName.equalsIgnoreCase("ic_2pbkn.png"))
			return R.drawable.ic_mark_pbkn;
		else if (iconName.equalsIgnoreCase("ic_2prshn.png"))
			return R.drawable.ic_mark_prshn;
		else if (iconName.equalsIgnoreCase("ic_2kshtn.png"))
			return R.drawable.ic_mark_kshtn;
		else if (iconName.equalsIgnoreCase("ic_2schl.png"))
			return R.drawable.ic_mark_schl;
		else if (iconName.equalsIgnoreCase("ic_2pray.png"))
			return R.drawable.ic_mark_pray;
		else if (iconName.equalsIgnoreCase("ic_2entr.png"))
			return R.drawable.ic_mark_entr;
		else if (iconName.equalsIgnoreCase("ic_2fsum.png"))
			return R.drawable.ic_mark_fsum;
		else
			return IconResolver.getDrawableId(context, iconName);
	}

	/**
	 * A null status or name gives 0. The status tables are tried first; their vltn entries expect
	 * the status suffix in the name, while the others expect a plain ".png". With no match, the
	 * suffixes are stripped and the status-less table is tried.
	 */
	public static int getMarkerDrawableId(Context context, String status, String iconName) {

		if (iconName == null || status == null)
			return 0;
		else if (status.equalsIgnoreCase("wait")) {
			if (iconName.equalsIgnoreCase("ic_2rklm.png"))
				return R.drawable.ic_mark_rklm_w;
			else if (iconName.equalsIgnoreCase("ic_2tj.png"))
				return R.drawable.ic_mark_tj_w;
			else if (iconName.equalsIgnoreCase("ic_2imb.png"))
				return R.drawable.ic_mark_imb_w;
			else if (iconName.equalsIgnoreCase("ic_2drain.png"))
				return R.drawable.ic_mark_drain_w;
			else if (iconName.equalsIgnoreCase("ic_2rptra.png"))
				return R.drawable.ic_mark_rptra_w;
			else if (iconName.equalsIgnoreCase("ic_2rkk.png"))
				return R.drawable.ic_mark_rkk_w;
			else if (iconName.equalsIgnoreCase("ic_2vltn.png_w"))
				return R.drawable.ic_mark_vltn_w;
		}
		if (status.equalsIgnoreCase("process"))

		{
			if (iconName.equalsIgnoreCase("ic_2rklm.png"))
				return R.drawable.ic_mark_rklm_p;
			else if (iconName.equalsIgnoreCase("ic_2tj.png"))
				return R.drawable.ic_mark_tj_p;
			else if (iconName.equalsIgnoreCase("ic_2imb.png"))
				return R.drawable.ic_mark_imb_p;
			else if (iconName.equalsIgnoreCase("ic_2drain.png"))
				return R.drawable.ic_mark_drain_p;
			else if (iconName.equalsIgnoreCase("ic_2rptra.png"))
				return R.drawable.ic_mark_rptra_p;
			else if (iconName.equalsIgnoreCase("ic_2rkk.png"))
				return R.drawable.ic_mark_rkk_p;
			else if (iconName.equalsIgnoreCase("ic_2vltn.png_p"))
				return R.drawable.ic_mark_vltn_p;
		}
		if (status.equalsIgnoreCase("complete"))

		{
			if (iconName.equalsIgnoreCase("ic_2rklm.png"))
				return R.drawable.ic_mark_rklm_c;
			else if (iconName.equalsIgnoreCase("ic_2tj.png"))
				return R.drawable.ic_mark_tj_c;
			else if (iconName.equalsIgnoreCase("ic_2imb.png"))
				return R.drawable.ic_mark_imb_c;
			else if (iconName.equalsIgnoreCase("ic_2drain.png"))
				return R.drawable.ic_mark_drain_c;
			else if (iconName.equalsIgnoreCase("ic_2rptra.png"))
				return R.drawable.ic_mark_rptra_c;
			else if (iconName.equalsIgnoreCase("ic_2rkk.png"))
				return R.drawable.ic_mark_rkk_c;
			else if (iconName.equalsIgnoreCase("ic_2vltn.png_c"))
				return R.drawable.ic_mark_vltn_c;
		}
		// These replaces remove "_w", "_p" and "_c" anywhere in the name, not only at the end. For
		// example, "ic_2vltn.png_c" becomes "ic_2vltn.png".
		if (iconName.contains("_w"))
		{
			iconName = iconName.replace("_w", "");
		}

		if (iconName.contains("_p"))
		{
			iconName = iconName.replace("_p", "");
		}
		if (iconName.contains("_c"))
		{
			iconName = iconName.replace("_c", "");
		}

		// Icons that have no status variants
		if (iconName.equalsIgnoreCase("ic_2bbrk.png"))
			return R.drawable.ic_mark_bbrk;

		else if (iconName.equalsIgnoreCase("ic_2bbrk_tl.png"))
			return R.drawable.ic_mark_bbrk_tl;

		else if (iconName.equalsIgnoreCase("ic_2brsh.png"))
			return R.drawable.ic_mark_brsh;

		else if (iconName.equalsIgnoreCase("ic_2fnymn.png"))
			return R.drawable.ic_mark_fnymn;

		else if (iconName.equalsIgnoreCase("ic_2tktr_tl.png"))
			return R.drawable.ic_mark_tktr_tl;

		else if (iconName.equalsIgnoreCase("ic_2tktr.png"))
			return R.drawable.ic_mark_tktr;

		else if (iconName.equalsIgnoreCase("ic_2signallmh.png"))
			return R.drawable.ic_mark_signallmh;

		else if (iconName.equalsIgnoreCase("ic_2signallmh_tl.png"))
			return R.drawable.ic_mark_signallmh_tl;

		else if (iconName.equalsIgnoreCase("ic_2lampmati.png"))
			return R.drawable.ic_mark_lampmati;

		else if (iconName.equalsIgnoreCase("ic_2lampmati_tl.png"))
			return R.drawable.ic_mark_lampmati_tl;

		else if (iconName.equalsIgnoreCase("ic_2mess.png"))
			return R.drawable.ic_mark_mess;

		else if (iconName.equalsIgnoreCase("ic_2mess_tl.png"))
			return R.drawable.ic_mark_mess_tl;

		else if (iconName.equalsIgnoreCase("ic_2bsrv.png"))
			return R.drawable.ic_mark_bsrv;

		else if (iconName.equalsIgnoreCase("ic_2mahl.png"))
			return R.drawable.ic_mark_mahl;

		else if (iconName.equalsIgnoreCase("ic_2mahl_tl.png"))
			return R.drawable.ic_mark_mahl_tl;

		else if (iconName.equalsIgnoreCase("ic_2ebgs.png"))
			return R.drawable.ic_mark_ebgs;

		else if (iconName.equalsIgnoreCase("ic_2airkotor.png"))
			return R.drawable.ic_mark_airkotor;
		else if (iconName.equalsIgnoreCase("ic_2airkotor_tl.png"))
			return R.drawable.ic_mark_airkotor_tl;

		else if (iconName.equalsIgnoreCase("ic_2tnymn.png"))
			return R.drawable.ic_mark_tnymn;

		else if (iconName.equalsIgnoreCase("ic_2tnymn_tl.png"))
			return R.drawable.ic_mark_tnymn_tl;

		else if (iconName.equalsIgnoreCase("ic_2rapi.png"))
			return R.drawable.ic_mark_rapi;

		else if (iconName.equalsIgnoreCase("ic_2jgkau.png"))
			return R.drawable.ic_mark_jgkau;

		else
			return IconResolver.getDrawableId(context, iconName);
	}

    /**
     * Null or empty input gives null, not an empty string.
     */
    public static String stripPngExtension(String logoName) {
	    return StringUtils.isNullOrEmpty(logoName) ? null :
			    logoName.replace(".png", "");
    }
}
