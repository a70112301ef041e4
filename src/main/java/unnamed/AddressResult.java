package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The weather service's reply for a coordinate, holding the place's weather picture.
 */
public class AddressResult {

    @SerializedName("address")
    private Address address;

    public Address getAddress() {
        return address;
    }
}
