/*
 * Response that adds the "list_all_member" list of Friend entries to the fields of BaseResponse.
 * The list stays null when the key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberListResponse extends BaseResponse {
    @SerializedName("list_all_member")
    private List<Friend> members;

    public List<Friend> getMembers() {
        return members;
    }
}
