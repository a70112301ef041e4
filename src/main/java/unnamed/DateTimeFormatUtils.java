/*
 * Turns epoch timestamps into display text: a coloured date-and-time span, fixed date patterns,
 * relative "ago" text and a time-or-date choice, plus a lenient ISO date parser. Units differ by
 * method. formatDateAndTime, formatElapsed, formatTimeAgo and formatTimeOrDate take seconds and
 * multiply by 1000, while formatDateDmy, formatDateIso and toCalendar take milliseconds, so each
 * caller must pass the unit its method expects. Most formatters go through toCalendar, which uses
 * the default time zone, and formatElapsed passes its difference in seconds to buildElapsedText.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.evriro.android.R;

public class DateTimeFormatUtils {
    /**
     * Expects seconds. The date part always uses the English names from getDayName and
     * getMonthName, whatever the locale, and is coloured as one span. The time part begins with
     * the separating space, so that space gets the second colour.
     */
    public static SpannableStringBuilder formatDateAndTime(long timestamp) {
        Calendar cal = toCalendar(timestamp * Long.valueOf(1000));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getDayName(cal.get(Calendar.DAY_OF_WEEK))).append(", ").append(String.valueOf(cal.get(Calendar.DAY_OF_MONTH))).append(" ").append(getMonthName(cal.get(Calendar.MONTH))).append(" ").append(String.valueOf(cal.get(Calendar.YEAR)));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0187ce")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startPos = builder.length();
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        builder.append(" ");
        builder.append(time.format(cal.getTime()));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#bcbcbc")), startPos, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one.
     */
    private static String getDayName(int day) {
        final String[] days = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        return days[day - 1];
    }

    /**
     * Calendar.MONTH is zero-based, so 0 maps to January and 11 to December with no adjustment.
     */
    private static String getMonthName(int month) {
        final String[] months = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        return months[month];
    }

    public static String formatDateDmy(long timestamp) {
        Calendar cal = toCalendar(timestamp);
        SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return ft.format(cal.getTime());
    }

    public static String formatDateIso(long timestamp) {
        Calendar cal = toCalendar(timestamp);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return ft.format(cal.getTime());
    }

    public static String formatTimeAgo(Context context, long timestamp) {
        return formatElapsed(context, timestamp, false);
    }

    /**
     * Computes now minus the timestamp in whole seconds. A future timestamp gives a negative
     * difference, which fails every threshold in buildElapsedText and lands in its last branch.
     */
    public static String formatElapsed(Context context, long timestamp, boolean singleChar) {
        timestamp *= 1000; // because it's in second
        Logger.log(Log.VERBOSE, "Timestamp:" + timestamp);
        Logger.log(Log.VERBOSE, "Now milis:" + Calendar.getInstance().getTimeInMillis());
        Logger.log(Log.VERBOSE, "Difference:" + (timestamp - Calendar.getInstance().getTimeInMillis()));
        Calendar now = Calendar.getInstance();
        long secondDiff = (now.getTimeInMillis() - toCalendar(timestamp).getTimeInMillis()) / 1000;
        return buildElapsedText(context, secondDiff, singleChar);
    }

    public static Calendar toCalendar(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return cal;
    }

    /**
     * Picks the largest unit whose threshold the difference strictly exceeds, and truncates by
     * integer division. For example, 90000 seconds is over 86400, so it gives 1 day ("1D" in
     * single-character mode). Exactly 3600 seconds is not over the hour threshold, so it yields 60
     * minutes. A year is taken as 31536000 seconds, that is 365 days.
     */
    private static String buildElapsedText(Context context, long secondDiff, boolean singleChar) {
        Logger.log(Log.VERBOSE, "second diff:" + secondDiff);
        String value = "";

        if (singleChar) {
            if (secondDiff > 31536000) {
                long diff = secondDiff / 31536000;
                value = String.valueOf(diff) + "Y";
            } else if (secondDiff > 86400) {
                long diff = (secondDiff / 86400);
                value = String.valueOf(diff) + "D";
            } else if (secondDiff > 3600) {
                long diff = (secondDiff / 3600);
                value = String.valueOf(diff) + "H";
            } else if (secondDiff > 60) {
                long diff = (secondDiff / 60);
                value = String.valueOf(diff) + "M";
            } else {
                value = "";
            }
        }else{
            if (secondDiff > 31536000) {
                long diff = secondDiff / 31536000;
                value = String.valueOf(diff) + context.getString(R.string.years_ago);
            } else if (secondDiff > 86400) {
                long diff = (secondDiff / 86400);
                value = String.valueOf(diff) + context.getString(R.string.days_ago);
            } else if (secondDiff > 3600) {
                long diff = (secondDiff / 3600);
                value = String.valueOf(diff) + context.getString(R.string.hours_ago);
            } else if (secondDiff > 60) {
                long diff = (secondDiff / 60);
                value = String.valueOf(diff) + context.getString(R.string.minutes_ago);
            } else {
                value = context.getString(R.string.seconds_ago);
            }
        }

        // Only the long form reaches the parse. A value shorter than two characters, or one not
        // starting with a number, throws, and the empty catch returns the value as built.
        try {
            if (!singleChar && Integer.parseInt(value.substring(0, 2).trim()) == 1) {
                if (!value.contains("detik")) {
                    value = value.replace("", "");
                }
            }

        }catch (Exception e){}

        return value;
    }

    /**
     * SimpleDateFormat parses leniently by default, so out-of-range fields roll over. Any
     * ParseException falls back to the current date instead of failing.
     */
    public static Date parseIsoDate(String date){
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dateObject = new Date();
        try{
            dateObject = parser.parse(date);
        }catch (ParseException e){
            dateObject = new Date();
        }

        return dateObject;
    }

    /**
     * Expects seconds. A timestamp on today's day of the current year shows only the 12-hour time.
     * Any other day shows month/day, including the same day of the year in another year.
     */
    public static String formatTimeOrDate(long timestamp){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp * 1000);
        Logger.log(Log.VERBOSE, "Timestamp Day :"+ cal.get(Calendar.DAY_OF_YEAR));
        Logger.log(Log.VERBOSE, "Today:"+ Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        Date date= cal.getTime();
        SimpleDateFormat df;
        if (cal.get(Calendar.DAY_OF_YEAR)== Calendar.getInstance().get(Calendar.DAY_OF_YEAR) && cal.get(Calendar.YEAR)== Calendar.getInstance().get(Calendar.YEAR)) {
            df = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }
        else {
            df = new SimpleDateFormat("MM/dd", Locale.getDefault());
        }
        return df.format(date);
    }

    /**
     * Truncates toward zero: 90000000 ms is about 1.04 days and returns 1.
     */
    public static long millisToDays(long millis){
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    /**
     * No Locale is passed, so the month abbreviation and the AM/PM marker follow the device
     * default locale. The quoted 'at' is printed literally.
     */
    public static String formatDateLong(Date date){
        SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yyyy 'at' hh:mm a");
        return postFormater.format(date);
    }
}
