package unnamed;

import java.util.List;

import org.evriro.android.ui.activities.QlueApp;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit chat API of the gateway (base https://gateway.example/api/): the signed-in user's chat
 * rooms, page by page, with their members when asked.
 */
public interface ApiService {

    @GET("chat/rooms")
    Observable<List<LoadState>> getUsers(@Query("page") int page, @Query("limit") int limit,
            @Query("show_members") boolean showMembers);

    static ApiService getInstance() {
        return ServiceFactory.createService(QlueApp.getInstance(), ApiService.class);
    }
}
