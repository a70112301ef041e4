/*
 * Bean mapped by Gson: each field's @SerializedName gives the JSON key it is written under, and
 * plain setters fill it in. Several fields have a setter but no getter, so code reading this
 * object cannot get those values back.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A new account as the sign-up forms fill it in; sent as the JSON body of SignUpApi.signUp and as
 * form fields of the older SignupApi. The password is the MD5 hash.
 */
public class RegistrationData {

    /**
     * Written under the key full_name, not under a key matching the field name loginName.
     */
    @SerializedName("full_name")
    private String loginName;

    /**
     * The username is sent under the key "uid".
     */
    @SerializedName("uid")
    private String username;

    /**
     * Sent under "pwd" exactly as set; this class does no hashing.
     */
    @SerializedName("pwd")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("gender")
    private String gender;

    @SerializedName("phone")
    private String phone;

    @SerializedName("dob")
    private String dateOfBirth;

    /**
     * Null unless setSocialData is called, and by default Gson leaves null fields out of the JSON,
     * so the key is then missing.
     */
    @SerializedName("social")
    private String socialData;

    @SerializedName("adm_lvl_1")
    private String adminLevel1;

    @SerializedName("adm_lvl_4")
    private String adminLevel4;

    /**
     * This code field is the only administrative-level field with a getter.
     */
    @SerializedName("code_kel")
    private String adminLevel4Code;

    /**
     * An int rather than a String, so if the setter is never called Gson still writes 0 instead of
     * leaving the key out.
     */
    @SerializedName("regis")
    private int registration;

    @SerializedName("source")
    private String source;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Setter only; as with the admin levels, registration and source, the value cannot be read
     * back from this object.
     */
    public void setSocialData(String socialData) {
        this.socialData = socialData;
    }

    public void setAdminLevel1(String adminLevel1) {
        this.adminLevel1 = adminLevel1;
    }

    public void setAdminLevel4(String adminLevel4) {
        this.adminLevel4 = adminLevel4;
    }

    public String getAdminLevel4Code() {
        return adminLevel4Code;
    }

    public void setAdminLevel4Code(String adminLevel4Code) {
        this.adminLevel4Code = adminLevel4Code;
    }

    public void setRegistration(int registration) {
        this.registration = registration;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
