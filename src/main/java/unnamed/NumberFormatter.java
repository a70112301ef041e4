package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats amounts with Indonesian digit grouping ("1.500.000") and shares as whole percentages
 * ("75%"), for funding progress and poll results.
 */
public class NumberFormatter {

    private static DecimalFormat grouping() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0", symbols);
    }

    /** The number in the text with its digits grouped; text that is no number comes back as is. */
    public static String format(String number) {
        try {
            return grouping().format(Long.parseLong(number.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    public static String formatNumber(String number) {
        return format(number);
    }

    public static String formatCurrency(String number) {
        return "Rp " + format(number);
    }

    /** part as a whole percentage of total; 0% when total is 0. */
    public static String formatPercentage(int total, int part) {
        return (total == 0 ? 0 : Math.round(part * 100f / total)) + "%";
    }

    public static String format(int total, int part) {
        return formatPercentage(total, part);
    }

    public static String formatVoteText(int total, int part) {
        return formatPercentage(total, part);
    }
}
