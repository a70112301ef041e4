package unnamed;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit chat-room API of the gateway (base https://gateway.example/api/): a room's participants
 * page by page, taking users out of a room, and users found by name. All answer
 * {status, data: {results: ...}}.
 */
public interface ChatRoomApi {

    @GET("chat/room/participants")
    Observable<BaseResponse<ResultWrapper<RoomParticipants>>> getRoomParticipants(@Query("room_id") long roomId,
            @Query("page") int page, @Query("limit") int limit);

    @POST("chat/room/participants/remove")
    Observable<BaseResponse<ResultWrapper<RoomParticipants>>> removeRoomParticipants(@Body RoomRequest request);

    @GET("chat/users")
    Observable<BaseResponse<ResultWrapper<RoomParticipants>>> searchUsers(@Query("query") String query,
            @Query("page") int page, @Query("limit") int limit);
}
