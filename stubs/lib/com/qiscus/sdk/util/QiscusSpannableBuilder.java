package com.qiscus.sdk.util;

import com.qiscus.sdk.data.model.QiscusRoomMember;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Qiscus chat SDK's QiscusSpannableBuilder: turns the mentions in a message,
 * written "@[user id]", into "@name" of the room member with that id (unknown ids stay as written).
 */
public class QiscusSpannableBuilder {
    private static final Pattern MENTION = Pattern.compile("@\\[([^\\]]+)\\]");
    private final String message;
    private final Map<String, QiscusRoomMember> members;

    public QiscusSpannableBuilder(String message, Map<String, QiscusRoomMember> members) {
        this.message = message;
        this.members = members;
    }

    public CharSequence build() {
        StringBuffer out = new StringBuffer();
        Matcher m = MENTION.matcher(message);
        while (m.find()) {
            QiscusRoomMember member = members.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(member != null ? "@" + member.getUsername() : m.group()));
        }
        return m.appendTail(out);
    }
}
