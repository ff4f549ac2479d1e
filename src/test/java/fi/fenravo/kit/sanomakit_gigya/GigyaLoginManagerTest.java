/*
 * Registers a listener on the GigyaLoginManager instance that records whichever callback runs,
 * then calls onLogin with null for both arguments. It checks that only failure ran, carrying the
 * manager's fixed message.
 */
package fi.fenravo.kit.sanomakit_gigya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Gigya account login without user data reaches the login listener as a failure, not as a
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class GigyaLoginManagerTest {

    private AccountsLoginResponse parsedAccount;
    private Throwable failure;

    @Test
    public void loginWithoutUserDataFails() {
        GigyaLoginManager.getInstance().setLoginListener(new GigyaLoginManager.LoginListener() {
            @Override
            public void onLoginSuccess(GSObject user, AccountsLoginResponse parsed) {
                parsedAccount = parsed;
            }

            @Override
            public void failure(Throwable e) {
                failure = e;
            }
        });

        // Both the user and the parsed account are null, so the manager has no user data to hand
        // on.
        GigyaLoginManager.getInstance().onLogin(null, null);

        assertNull(parsedAccount);
        // If failure never ran, failure is still null and this line ends the test with a
        // NullPointerException instead of an assertion message.
        assertEquals("Gigya user data is null after login.", failure.getMessage());
    }
}
