package fi.fenravo.kit.sanomakit_gigya.model;

/**
 * The Gigya account as parsed by Gson from a login event's user object. Gigya sends the names,
 * email and thumbnail either at the top level or inside "profile"; the getters read the top-level
 * field and fall back to the profile.
 */
public class AccountsLoginResponse {

    private String UID;
    private boolean isLoggedIn;
    private String firstName;
    private String lastName;
    private String email;
    private String thumbnailURL;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public boolean isIsLoggedIn() {
        return isLoggedIn;
    }

    public String getFirstName() {
        return firstName != null ? firstName : profile != null ? profile.firstName : null;
    }

    public String getLastName() {
        return lastName != null ? lastName : profile != null ? profile.lastName : null;
    }

    public String getEmail() {
        return email != null ? email : profile != null ? profile.email : null;
    }

    public String getThumbnailURL() {
        return thumbnailURL != null ? thumbnailURL : profile != null ? profile.thumbnailURL : null;
    }

    /**
     * The account's "profile" object.
     */
    private static class Profile {
        private String firstName;
        private String lastName;
        private String email;
        private String thumbnailURL;
    }
}
