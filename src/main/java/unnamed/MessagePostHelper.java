/*
 * Builds chat message records and group descriptors from lists of Friend entries.
 * createMessagePost writes a MessagePost into the app's Realm inside one write transaction,
 * setting a generated id, the member ids in list order and a group id. buildGroupId adds the
 * current user, sorts by user id and comma-joins. So the same participants give the same group id
 * whatever their order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.evriro.android.model.realm.MessagePost;
import org.evriro.android.ui.activities.QlueApp;

public class MessagePostHelper {

    public static MessagePost createMessagePost(Context context, String body, List<Friend> members, Bitmap picture) {
        Realm realm = QlueApp.getInstance().getRealm();
        realm.beginTransaction();
        MessagePost msg = realm.createObject(MessagePost.class);
        msg.setId(generateMessageId());
        msg.setMessage(body);
        msg.setGroupId(buildGroupId(members));
        msg.setRid(joinMessageIds(members));

        // An optional picture is stored inside the record as text from
        // BitmapUtils.encodeBase64Jpeg rather than as a path.
        if(picture != null) {
            String file = BitmapUtils.encodeBase64Jpeg(picture, 90);
            msg.setFile(file);
        }

        realm.commitTransaction();
        return msg;
    }

    public static MessagePost createMessagePostFromGroup(Context context, String body, GroupChat group, Bitmap picture){
        return createMessagePost(context, body, group.getMembers(), picture);
    }

    public static String joinMessageIds(List<Friend> members){
        StringBuilder joinerId = new StringBuilder();
        for (Friend m : members){
            if(joinerId.length() > 0)
                joinerId.append(",");
            joinerId.append(m.getUserId());
        }

        return joinerId.toString();
    }

    /**
     * Works on a copy, so the caller's list is not changed. For example, members "b" and "a" with
     * current user "c" give "a,b,c".
     */
    public static String buildGroupId(List<Friend> members){
        List<Friend> ms = new ArrayList<>(members);
        ms.add(createSelfEntry());
        Collections.sort(ms, MessageIdComparator.getInstance());

        return joinMessageIds(ms);
    }

    /**
     * Plain String order, so "10" sorts before "9".
     */
    static int compareMessageIds(Friend first, Friend second){
        return first.getUserId().compareTo(second.getUserId());
    }

    public static String generateMessageId(){
        return "MSG" + System.currentTimeMillis();
    }

    public  static boolean isMessageId(String id){
        return id.startsWith("MSG");
    }

    public static GroupChat createGroup(List<Friend> members){
        GroupChat  g = new GroupChat();
        g.setGroupId(buildGroupId(members));
        g.setMembers(members);
        return g;
    }

    /**
     * Skips the entry whose user id matches the stored uid and joins the remaining usernames with
     * ", ".
     */
    public static String joinOtherNames(List<Friend> members){
        String uid = AppPrefs.getUid();
        StringBuilder names = new StringBuilder();
        for(Friend m : members){
            if(m.getUserId().equals(uid))
                continue;
            if(names.length() > 0)
                names.append(", ");
            names.append(m.getUsername());
        }

        return names.toString();
    }

    private static Friend createSelfEntry(){
        Friend m = new Friend();
        m.setUserId(AppPrefs.getUid());
        return m;
    }
}
