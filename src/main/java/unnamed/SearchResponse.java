/*
 * Gson model of a search reply. It holds one list per result category plus a SearchTotal with a
 * count for each category. A missing key leaves its list null and its count 0. The getters return
 * the parsed lists themselves, not copies.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {


    @SerializedName("total_result")
    private SearchTotal total;
    @SerializedName("people")
    private List<PersonResult> people;
    @SerializedName("kelurahan")
    private List<KelurahanResult> kelurahan;
    @SerializedName("qlue")
    private List<QlueResult> qlue;
    @SerializedName("business")
    private List<PoiResult> business;
    @SerializedName("forum")
    private List<ForumResult> forum;

    public SearchTotal getTotal() {
        return total;
    }

    public List<PersonResult> getPeople() {
        return people;
    }

    public List<KelurahanResult> getKelurahan() {
        return kelurahan;
    }

    public List<QlueResult> getQlue() {
        return qlue;
    }

    public List<PoiResult> getBusiness() {
        return business;
    }

    public List<ForumResult> getForum() {
        return forum;
    }

    /**
     * Per-category totals, read from total_result. These come from the JSON and do not have to
     * match the sizes of the lists above.
     */
    public static class SearchTotal {
        @SerializedName("people")
        private int peopleCount;
        @SerializedName("kelurahan")
        private int kelurahanCount;
        @SerializedName("qlue")
        private int qlueCount;
        @SerializedName("business")
        private int businessCount;
        @SerializedName("forum")
        private int forumCount;

        public int getForum() {
            return forumCount;
        }

        public int getBusiness() {
            return businessCount;
        }

        public int getPeople() {
            return peopleCount;
        }

        public int getKelurahan() {
            return kelurahanCount;
        }

        public int getQlue() {
            return qlueCount;
        }
    }
}
