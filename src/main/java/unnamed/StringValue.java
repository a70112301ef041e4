/*
 * Wraps one string under the JSON key "string"; Gson uses the no-arg constructor, and the other
 * builds a value in code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StringValue {

    @SerializedName("string")
    private String value;

    public StringValue() {

    }

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
