package nl.bririlio.android.nusport.models;

/**
 * The profile fields of a Gigya account that LoginManager reads from a login response or from the
 * account data and stores in the settings.
 */
public class GigyaAccount {

    private String firstName;
    private String lastName;
    private String email;
    private String thumbnailURL;
    private String uid;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
