/*
 * Holds a user profile parsed by Gson: identity and contact details, level and experience figures,
 * counters and points, four administrative area levels with their codes, room ids and area names,
 * several flags, and nested report, privilege and company objects. The same object crosses Android
 * components as a Parcelable, and writeToParcel and the Parcel constructor must move all 61
 * carried fields in one shared order. Two fields stay outside that path: code_kelurahan is parsed
 * but never parceled, and the transient selected flag is neither parsed by default nor parceled.
 * Several getters are aliases that return the same field under another name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile3 implements Parcelable {

    /**
     * The numeric user id, stored as a long. Unlike ActivityItem, this class does not override
     * equals, so two profiles with the same id are still different objects.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("sex")
    private String sex;

    @SerializedName("phone")
    private String phone;

    /**
     * dob and timeJoin are longs both here and in the Parcel, so Gson must find a number for them
     * in the JSON. A non-numeric value makes the parse fail.
     */
    @SerializedName("dob")
    private long dob;

    @SerializedName("time_join")
    private long timeJoin;

    @SerializedName("detil")
    private String detil;

    @SerializedName("follower_count")
    private int followerCount;

    @SerializedName("following_count")
    private int followingCount;

    @SerializedName("banner")
    private String banner;

    @SerializedName("bio")
    private String bio;

    @SerializedName("diamond")
    private int diamond;

    @SerializedName("bagian")
    private String bagian;

    @SerializedName("curr_xp")
    private int currXp;

    @SerializedName("type")
    private String type;

    @SerializedName("curr_level")
    private String currLevel;

    @SerializedName("next_level")
    private String nextLevel;

    @SerializedName("next_xp")
    private int nextXp;

    @SerializedName("level")
    private int level;

    @SerializedName("avatar")
    private String avatar;

    /**
     * passkey and token go into the Parcel with the other strings, so any copy of this object
     * rebuilt from a Parcel carries them too.
     */
    @SerializedName("passkey")
    private String passkey;

    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("adm_lvl_1")
    private String admLvl1;

    @SerializedName("adm_lvl_1_code")
    private String admLvl1Code;

    @SerializedName("adm_lvl_2")
    private String admLvl2;

    @SerializedName("adm_lvl_2_code")
    private String admLvl2Code;

    @SerializedName("adm_lvl_3")
    private String admLvl3;

    @SerializedName("adm_lvl_3_code")
    private String admLvl3Code;

    @SerializedName("adm_lvl_4")
    private String admLvl4;

    @SerializedName("adm_lvl_4_code")
    private String admLvl4Code;

    @SerializedName("token")
    private String token;

    @SerializedName("report_limited")
    private boolean reportLimited;

    @SerializedName("kelurahanJoined")
    private boolean kelurahanJoined;

    @SerializedName("badge")
    private String badge;

    @SerializedName("point")
    private String point;

    @SerializedName("point_event")
    private String pointEvent;

    @SerializedName("kredit")
    private String kredit;

    @SerializedName("coin")
    private int coin;

    @SerializedName("noktp")
    private String noktp;

    @SerializedName("kelurahan_join")
    private String kelurahanJoin;

    // Not written to or read from a Parcel
    @SerializedName("code_kelurahan")
    private String codeKelurahan;

    @SerializedName("district")
    private String district;

    @SerializedName("post_count")
    private String postCount;

    @SerializedName("follow")
    private boolean follow;

    /**
     * The JSON keys isBlocked, isShowEvent and isShowReward map to fields without the "is" prefix.
     * Only the SerializedName values have to match the keys in the JSON.
     */
    @SerializedName("isBlocked")
    private boolean blocked;

    @SerializedName("isShowEvent")
    private boolean showEvent;

    @SerializedName("isShowReward")
    private boolean showReward;

    @SerializedName("auth")
    private ModeratorPrivileges auth;

    @SerializedName("report")
    private ReportSummary report;

    @SerializedName("all_report_progress")
    private ReportSummary allReportProgress;

    @SerializedName("company")
    private Company company;

    @SerializedName("category_wall")
    private String categoryWall;

    @SerializedName("surveyor")
    private String surveyor;

    @SerializedName("kelurahan_room_id")
    private String kelurahanRoomId;

    @SerializedName("kecamatan_room_id")
    private String kecamatanRoomId;

    @SerializedName("kota_room_id")
    private String kotaRoomId;

    @SerializedName("kelurahan_name")
    private String kelurahanName;

    @SerializedName("kecamatan_name")
    private String kecamatanName;

    @SerializedName("kota_name")
    private String kotaName;

    /** Ticked in a staff picker list; not part of the JSON. */
    private transient boolean selected;

    public long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public long getDob() {
        return dob;
    }

    public String getDetil() {
        return detil;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public long getTimeJoin() {
        return timeJoin;
    }

    public String getBanner() {
        return banner;
    }

    public String getBio() {
        return bio;
    }

    public int getDiamond() {
        return diamond;
    }

    /**
     * diamond, currXp, nextXp, level and coin have setters, so these numbers can change after
     * parsing. A change stays in this object and in any Parcel written from it afterward.
     */
    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getBagian() {
        return bagian;
    }

    public int getCurrXp() {
        return currXp;
    }

    public void setCurrXp(int currXp) {
        this.currXp = currXp;
    }

    public String getCurrLevel() {
        return currLevel;
    }

    public void setCurrLevel(String currLevel) {
        this.currLevel = currLevel;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public int getNextXp() {
        return nextXp;
    }

    public void setNextXp(int nextXp) {
        this.nextXp = nextXp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Each of the four adm_lvl levels has a name field and a code field, and all of them have
     * setters. The setters do not keep a name and its code in step, so a caller that changes one
     * must set the other as well.
     */
    public String getAdmLvl1() {
        return admLvl1;
    }

    public void setAdmLvl1(String admLvl1) {
        this.admLvl1 = admLvl1;
    }

    public String getAdmLvl2() {
        return admLvl2;
    }

    public void setAdmLvl2(String admLvl2) {
        this.admLvl2 = admLvl2;
    }

    public String getAdmLvl4() {
        return admLvl4;
    }

    public void setAdmLvl4(String admLvl4) {
        this.admLvl4 = admLvl4;
    }

    public String getAdmLvl3() {
        return admLvl3;
    }

    public void setAdmLvl3(String admLvl3) {
        this.admLvl3 = admLvl3;
    }

    public void setAdmLvl1Code(String admLvl1Code) {
        this.admLvl1Code = admLvl1Code;
    }

    public String getAdmLvl2Code() {
        return admLvl2Code;
    }

    public void setAdmLvl2Code(String admLvl2Code) {
        this.admLvl2Code = admLvl2Code;
    }

    public String getAdmLvl4Code() {
        return admLvl4Code;
    }

    public void setAdmLvl4Code(String admLvl4Code) {
        this.admLvl4Code = admLvl4Code;
    }

    public String getAdmLvl3Code() {
        return admLvl3Code;
    }

    public void setAdmLvl3Code(String admLvl3Code) {
        this.admLvl3Code = admLvl3Code;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPasskey() {
        return passkey;
    }

    public String getToken() {
        return token;
    }

    public boolean isReportLimited() {
        return reportLimited;
    }

    /**
     * Although deprecated, this flag is still parsed and parceled, so its value survives a Parcel
     * round trip.
     */
    @Deprecated
    public boolean isKelurahanJoined() {
        return kelurahanJoined;
    }

    @Deprecated
    public void setKelurahanJoined(boolean kelurahanJoined) {
        this.kelurahanJoined = kelurahanJoined;
    }

    public String getBadge() {
        return badge;
    }

    public String getPointEvent() {
        return pointEvent;
    }

    public void setPointEvent(String pointEvent) {
        this.pointEvent = pointEvent;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * A string read from "kelurahan_join", separate from the deprecated boolean kelurahanJoined.
     * Setting one leaves the other unchanged.
     */
    public String getKelurahanJoin() {
        return kelurahanJoin;
    }

    public void setKelurahanJoin(String kelurahanJoin) {
        this.kelurahanJoin = kelurahanJoin;
    }

    /**
     * Returns null on any copy rebuilt from a Parcel, because the Parcel constructor never reads
     * this field. Only an object built directly from JSON holds the value.
     */
    public String getCodeKelurahan() {
        return codeKelurahan;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isShowEvent() {
        return showEvent;
    }

    public void setShowEvent(boolean showEvent) {
        this.showEvent = showEvent;
    }

    public void setShowReward(boolean showReward) {
        this.showReward = showReward;
    }

    /**
     * getAuth, getPrivileges and getModeratorPrivileges all return the same auth field, and
     * setAuth changes what all three return. getAuth returns the field as Auth, which compiles
     * because ModeratorPrivileges is assignable to Auth.
     */
    public Auth getAuth() {
        return auth;
    }

    public void setAuth(ModeratorPrivileges auth) {
        this.auth = auth;
    }

    /** The moderation rights of the "auth" object; null when the profile has none. */
    public ModeratorPrivileges getPrivileges() {
        return auth;
    }

    public ModeratorPrivileges getModeratorPrivileges() {
        return auth;
    }

    /** Non-null only for surveyor accounts. */
    public String getSurveyor() {
        return surveyor;
    }

    /**
     * Each of the three area levels has a room id and a name. All six are parceled and stay null
     * when their keys are missing from the JSON.
     */
    public String getKelurahanRoomId() {
        return kelurahanRoomId;
    }

    public String getKecamatanRoomId() {
        return kecamatanRoomId;
    }

    public String getKotaRoomId() {
        return kotaRoomId;
    }

    public String getKelurahanName() {
        return kelurahanName;
    }

    public String getKecamatanName() {
        return kecamatanName;
    }

    public String getKotaName() {
        return kotaName;
    }

    /** The display name (full name) the chat account is set up with. */
    public String getName() {
        return fullName;
    }

    /**
     * Returns the same avatar field as getAvatar.
     */
    public String getAvatarUrl() {
        return avatar;
    }

    /**
     * Returns the local picker flag, which starts false. The field is transient and never
     * parceled, so it also reads false on any copy rebuilt from JSON or from a Parcel.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Gson calls this constructor before it fills fields from the JSON. Any key missing from the
     * JSON leaves its field at the Java default: null, 0 or false.
     */
    public UserProfile3() {}

    /**
     * report and allReportProgress are separate ReportSummary objects under different keys. Either
     * one is null when its key is absent.
     */
    public ReportSummary getReport() {
        return report;
    }

    public ReportSummary getAllReportProgress() {
        return allReportProgress;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * Must mirror writeToParcel field for field. Parcel keeps no names, so a read out of place
     * misaligns every later value, and reading a string where an int was written garbles the rest.
     * When adding a field, put its read and its write at the same position.
     */
    protected UserProfile3(Parcel in) {
        id = in.readLong();
        fullName = in.readString();
        username = in.readString();
        email = in.readString();
        sex = in.readString();
        phone = in.readString();
        dob = in.readLong();
        timeJoin = in.readLong();
        detil = in.readString();
        followerCount = in.readInt();
        followingCount = in.readInt();
        banner = in.readString();
        bio = in.readString();
        diamond = in.readInt();
        bagian = in.readString();
        currXp = in.readInt();
        type = in.readString();
        currLevel = in.readString();
        nextLevel = in.readString();
        nextXp = in.readInt();
        level = in.readInt();
        avatar = in.readString();
        passkey = in.readString();
        country = in.readString();
        countryCode = in.readString();
        admLvl1 = in.readString();
        admLvl1Code = in.readString();
        admLvl2 = in.readString();
        admLvl2Code = in.readString();
        admLvl3 = in.readString();
        admLvl3Code = in.readString();
        admLvl4 = in.readString();
        admLvl4Code = in.readString();
        token = in.readString();
        reportLimited = in.readByte() != 0;
        kelurahanJoined = in.readByte() != 0;
        badge = in.readString();
        point = in.readString();
        pointEvent = in.readString();
        kredit = in.readString();
        coin = in.readInt();
        noktp = in.readString();
        kelurahanJoin = in.readString();
        district = in.readString();
        postCount = in.readString();
        follow = in.readByte() != 0;
        blocked = in.readByte() != 0;
        showEvent = in.readByte() != 0;
        showReward = in.readByte() != 0;
        // The class loader only finds the class whose name is recorded in the Parcel. The object
        // rebuilt has whatever type writeParcelable recorded for auth.
        auth = in.readParcelable(Auth.class.getClassLoader());
        report = in.readParcelable(ReportSummary.class.getClassLoader());
        allReportProgress = in.readParcelable(ReportSummary.class.getClassLoader());
        company = in.readParcelable(Company.class.getClassLoader());
        categoryWall = in.readString();
        surveyor = in.readString();
        kelurahanRoomId = in.readString();
        kecamatanRoomId = in.readString();
        kotaRoomId = in.readString();
        kelurahanName = in.readString();
        kecamatanName = in.readString();
        kotaName = in.readString();
    }

    public static final Creator<UserProfile3> CREATOR = new Creator<UserProfile3>() {
        @Override
        public UserProfile3 createFromParcel(Parcel in) {
            return new UserProfile3(in);
        }

        @Override
        public UserProfile3[] newArray(int size) {
            return new UserProfile3[size];
        }
    };

    /**
     * The value 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 61 fields in a fixed order. It leaves out codeKelurahan and selected, which is why
     * both come back as defaults after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(fullName);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(sex);
        dest.writeString(phone);
        dest.writeLong(dob);
        dest.writeLong(timeJoin);
        dest.writeString(detil);
        dest.writeInt(followerCount);
        dest.writeInt(followingCount);
        dest.writeString(banner);
        dest.writeString(bio);
        dest.writeInt(diamond);
        dest.writeString(bagian);
        dest.writeInt(currXp);
        dest.writeString(type);
        dest.writeString(currLevel);
        dest.writeString(nextLevel);
        dest.writeInt(nextXp);
        dest.writeInt(level);
        dest.writeString(avatar);
        dest.writeString(passkey);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeString(admLvl1);
        dest.writeString(admLvl1Code);
        dest.writeString(admLvl2);
        dest.writeString(admLvl2Code);
        dest.writeString(admLvl3);
        dest.writeString(admLvl3Code);
        dest.writeString(admLvl4);
        dest.writeString(admLvl4Code);
        dest.writeString(token);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (reportLimited ? 1 : 0));
        dest.writeByte((byte) (kelurahanJoined ? 1 : 0));
        dest.writeString(badge);
        dest.writeString(point);
        dest.writeString(pointEvent);
        dest.writeString(kredit);
        dest.writeInt(coin);
        dest.writeString(noktp);
        dest.writeString(kelurahanJoin);
        dest.writeString(district);
        dest.writeString(postCount);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeByte((byte) (showEvent ? 1 : 0));
        dest.writeByte((byte) (showReward ? 1 : 0));
        // The caller's flags are passed on to the nested objects, where LeaderboardEntry passes 0
        // instead. A null nested object is written as a null marker and read back as null.
        dest.writeParcelable(auth, flags);
        dest.writeParcelable(report, flags);
        dest.writeParcelable(allReportProgress, flags);
        dest.writeParcelable(company, flags);
        dest.writeString(categoryWall);
        dest.writeString(surveyor);
        dest.writeString(kelurahanRoomId);
        dest.writeString(kecamatanRoomId);
        dest.writeString(kotaRoomId);
        dest.writeString(kelurahanName);
        dest.writeString(kecamatanName);
        dest.writeString(kotaName);
    }

}
