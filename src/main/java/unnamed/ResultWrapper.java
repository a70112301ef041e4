/*
 * A generic envelope for a payload under "results". Gson needs the full parameterized type, for
 * example from a TypeToken, to build T.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ResultWrapper<T> {

    @SerializedName("results")
    private T results;

    public T getResults() {
        return results;
    }

}
