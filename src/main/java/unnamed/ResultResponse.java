package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A Retrofit answer of the mobile service: success flag and message plus one "result" value, e.g.
 * the signed-in profile or a sign-up status code.
 */
public class ResultResponse<T> extends BaseResponse<Object> {

    @SerializedName("result")
    private T result;

    public boolean isSuccess() {
        return getSuccess();
    }

    public T getResult() {
        return result;
    }
}
