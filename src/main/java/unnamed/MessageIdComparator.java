/*
 * Singleton raw Comparator that casts both arguments to Friend and orders them by user id through
 * MessagePostHelper.compareMessageIds. Arguments of any other type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class MessageIdComparator implements Comparator {

    private static final MessageIdComparator INSTANCE = new MessageIdComparator();


    private MessageIdComparator() {

    }


    public static Comparator getInstance() {
        return INSTANCE;
    }


    @Override
    public int compare(Object lhs, Object rhs) {
        return MessagePostHelper.compareMessageIds((Friend) lhs, (Friend) rhs);
    }
}
