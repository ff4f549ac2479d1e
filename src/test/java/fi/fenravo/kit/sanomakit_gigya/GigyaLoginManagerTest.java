package fi.fenravo.kit.sanomakit_gigya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Gigya account login: the user object is parsed into an AccountsLoginResponse whose names,
 * email and thumbnail come from "profile"; a login without user data is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class GigyaLoginManagerTest {

    private GSObject loggedInUser;
    private AccountsLoginResponse parsedAccount;
    private Throwable failure;

    private final GigyaLoginManager.LoginListener listener = new GigyaLoginManager.LoginListener() {
        @Override
        public void onLoginSuccess(GSObject user, AccountsLoginResponse parsed) {
            loggedInUser = user;
            parsedAccount = parsed;
        }

        @Override
        public void failure(Throwable e) {
            failure = e;
        }
    };

    @Test
    public void loginParsesAccountProfile() throws Exception {
        GSObject user = new GSObject("{\"UID\":\"uid-42\",\"isLoggedIn\":true,"
                + "\"profile\":{\"firstName\":\"Anna\",\"lastName\":\"de Vries\","
                + "\"email\":\"anna@example.com\",\"thumbnailURL\":\"http://127.0.0.1:8765/avatar.png\"}}");
        GigyaLoginManager.getInstance().setLoginListener(listener);

        GigyaLoginManager.getInstance().onLogin(user, null);

        assertNull(failure);
        assertEquals(user, loggedInUser);
        assertNotNull(parsedAccount);
        assertEquals("uid-42", parsedAccount.getUID());
        assertTrue(parsedAccount.isIsLoggedIn());
        assertEquals("Anna", parsedAccount.getFirstName());
        assertEquals("de Vries", parsedAccount.getLastName());
        assertEquals("anna@example.com", parsedAccount.getEmail());
        assertEquals("http://127.0.0.1:8765/avatar.png", parsedAccount.getThumbnailURL());
    }

    @Test
    public void loginWithoutUserDataFails() {
        GigyaLoginManager.getInstance().setLoginListener(listener);

        GigyaLoginManager.getInstance().onLogin(null, null);

        assertNull(parsedAccount);
        assertEquals("Gigya user data is null after login.", failure.getMessage());
    }
}
