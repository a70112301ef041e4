package unnamed;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit service of the sign-up neighbourhood step: the region at a position, and the lists of
 * countries and of the administrative levels below them (level 2 city, level 4 kelurahan, level 5
 * area), each in a ResultResponse envelope.
 */
public interface LocationApi {

    @GET("location/current")
    Observable<ResultResponse<GeoAddress>> getCurrentLocation(@Query("lat") String lat, @Query("lng") String lng);

    @GET("location/countries")
    Observable<ResultResponse<List<CountryInfo>>> listCountries();

    @GET("location/level2")
    Observable<ResultResponse<List<AdminRegion>>> listAdminLevel2(@Query("country_code") String countryCode);

    @GET("location/level4")
    Observable<ResultResponse<List<AdminLevel4>>> listAdminLevel4(@Query("adm_lvl_2_code") String level2Code);

    @GET("location/level5")
    Observable<ResultResponse<List<AdminLevel5>>> listAdminLevel5(@Query("adm_lvl_4_code") String level4Code);
}
