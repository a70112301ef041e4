package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The common envelope of the backend's JSON answers: whether the call worked, its message, and
 * for the chat room API a status word and a data payload.
 */
public class BaseResponse<T> {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
