/*
 * Wraps the GigyaLoginManager singleton for this app by showing login, registration and profile
 * screens limited to one provider, and keeping a copy of the signed-in user's name, email,
 * thumbnail URL and UID in the private "nusport-settings" preferences. Dialog logins, Gigya
 * account events and refreshAccount all store through the five-argument saveUser, while a logout
 * clears the same keys through removeUser. Whether a user is logged in is always asked of
 * GigyaLoginManager. The getters read the stored fields only when that check passes, and
 * hasStoredUser decides whether a logout is tracked.
 */
package nl.bririlio.android.nusport.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSAccountsEventListener;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.SKGigyaPluginListener;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;
import fi.fenravo.kit.sanomakit_gigya.model.StartScreen;

import java.util.HashMap;
import java.util.Map;

import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.models.GigyaAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager implements LoginManagerInterface {

	/**
	 * Key of the user id, read both from the top level of Gigya data and from parsed profile JSON.
	 */
	public static final String KEY_UID = "UID";

	private static final String KEY_FIRST_NAME = "firstName";
	private static final String KEY_LAST_NAME = "lastName";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_THUMBNAIL_URL = "thumbnailURL";
	private static final String KEY_PROFILE = "profile";

	private static final String GIGYA_SCREENSET = "nusportnl";

	/**
	 * Login and registration use the same screen set; only the start screen passed with it
	 * differs.
	 */
	private static final String SCREENSET_LOGIN_DEFAULT = GIGYA_SCREENSET + "-RegistrationLogin";
	private static final String SCREENSET_REGISTRATION_DEFAULT  = GIGYA_SCREENSET + "-RegistrationLogin";
	private static final String SCREENSET_PROFILE_DEFAULT  = GIGYA_SCREENSET + "-ProfileUpdate";

	/**
	 * Preference keys for the stored user; saveUser writes all five together and removeUser
	 * removes all five together.
	 */
	private static final String SANOMAACCOUNT_EMAIL = "SANOMAACCOUNT_EMAIL";
	private static final String SANOMAACCOUNT_FIRSTNAME = "SANOMAACCOUNT_FIRSTNAME";
	private static final String SANOMAACCOUNT_LASTNAME = "SANOMAACCOUNT_LASTNAME";
	private static final String SANOMAACCOUNT_THUMBNAIL_URL = "SANOMAACCOUNT_THUMBNAIL_URL";
	private static final String SANOMAACCOUNT_UID = "SANOMAACCOUNT_UID";

	private static final String GIGYA_PARAM_ENABLE_PROVIDERS = "enabledProviders";
	private static final String GIGYA_PROVIDERS_FACEBOOK = "facebook";

	private static final String GIGYA_ACCOUNT_PLUGIN = "accounts" + ".screenSet";

	/**
	 * Assigned once in the constructor and used by every save, remove and getter.
	 */
	private SharedPreferences preferences;

	/**
	 * Handles account events raised by Gigya itself and hands them on to GigyaLoginManager, whose
	 * login and logout listeners wait for them. A logout there also clears the stored profile
	 * through logout().
	 */
	private final GSAccountsEventListener accountsListener = new GSAccountsEventListener() {

		@Override
		public void onLogin(GSObject gsObject, Object context) {
			// The user is stored before GigyaLoginManager is told, so listeners waiting there can
			// already read the stored fields.
			saveUser(gsObject);
			GigyaLoginManager.getInstance().onLogin(gsObject, context);
		}

		@Override
		public void onLogout(Object context) {
			GigyaLoginManager.getInstance().onLogout(context);
			// The listener is empty because the success path of logout itself tracks the logout
			// and removes the stored user.
			logout(new GigyaLoginManager.LogoutListener() {
				@Override
				public void onLogoutSuccess() {
				}

				@Override
				public void failure(Throwable e) {
				}
			});
		}
	};


	public LoginManager(Context context){
		// Preferences and Gigya are both set up here, so this instance must be built before any
		// other method is used; init gets the API key from resources.
		preferences = context.getSharedPreferences("nusport-settings", Context.MODE_PRIVATE);

		GigyaLoginManager.getInstance()
				.init(context, context.getString(R.string.gigya_api_key), true);
	}


	@Override
	public void login(final String providers,
	                  @Nullable final GigyaLoginManager.LoginListener loginListener) {

		Map<String, String> params = new HashMap<>();
		// Display only Facebook login
		params.put(GIGYA_PARAM_ENABLE_PROVIDERS, GIGYA_PROVIDERS_FACEBOOK);

		GigyaLoginManager.getInstance().showGigyaDialog(SCREENSET_LOGIN_DEFAULT,
				StartScreen.LOGIN.getScreenName(), params, new GigyaLoginManager.LoginListener() {
					@Override
					public void onLoginSuccess(GSObject data, AccountsLoginResponse response) {
						// Tracking, the caller's callback and saving all happen inside this check,
						// so with a null listener the login is neither tracked nor stored here.
						if (loginListener != null) {
							AnalyticsManager.getInstance().trackAccountLoggedIn(response.getUID());
							loginListener.onLoginSuccess(data, response);
							saveUser(response);
						}
					}

					@Override
					public void failure(Throwable error) {
						if (loginListener != null) {
							loginListener.failure(error);
						}
					}
				});
	}

	public void refreshAccount(Context context) {
		Map<String, String> params = new HashMap<>();
		params.put(GIGYA_PARAM_ENABLE_PROVIDERS, GIGYA_PROVIDERS_FACEBOOK);
		// The callback reads the profile as a JSON string and parses it with the private
		// parseAccountData. A missing key throws GSKeyNotFoundException, which is printed and
		// leaves the stored user unchanged.
		GigyaLoginManager.getInstance().refreshAccount(context, (callId, response, error) -> {
			GSObject gsObject;
			try {
				gsObject = response.getData();
				if (gsObject != null && gsObject.containsKey(KEY_PROFILE)) {
					GigyaAccount gigyaAccount = this.parseAccountData(gsObject.getString(KEY_PROFILE));
					if (gigyaAccount != null) {
						// The UID from the top-level object replaces any UID found inside the
						// profile JSON.
						gigyaAccount.setUid(gsObject.getString(KEY_UID));
						this.saveUser(gigyaAccount.getFirstName(), gigyaAccount.getLastName(), gigyaAccount.getEmail(), gigyaAccount.getThumbnailURL(), gigyaAccount.getUid());
					}
				}
			} catch (GSKeyNotFoundException e) {
				e.printStackTrace();
			}
		});
	}

	public void registration(@Nullable final GigyaLoginManager.LoginListener loginListener) {
		Map<String, String> params = new HashMap<>();

		params.put(GIGYA_PARAM_ENABLE_PROVIDERS, GIGYA_PROVIDERS_FACEBOOK);

		GigyaLoginManager.getInstance()
				.showGigyaDialog(SCREENSET_REGISTRATION_DEFAULT, StartScreen.REGISTRATION
								.getScreenName(),
						params, new GigyaLoginManager.LoginListener() {
							@Override
							public void onLoginSuccess(GSObject data, AccountsLoginResponse response) {
								if (loginListener != null) {
									AnalyticsManager.getInstance().trackAccountLoggedIn(response.getUID());
									loginListener.onLoginSuccess(data, response);
									saveUser(response);
								}
							}

							@Override
							public void failure(Throwable error) {
								if (loginListener != null) {
									loginListener.failure(error);
								}
							}
						});
	}

	public void logout(@Nullable final GigyaLoginManager.LogoutListener logoutListener) {
		GigyaLoginManager.getInstance().logout(new GigyaLoginManager.LogoutListener() {
			@Override
			public void onLogoutSuccess() {
				// Checked before removeUser clears the first name, so a logout is tracked only
				// when a profile was stored; swapping the two steps would never track it.
				if (hasStoredUser()) {
					AnalyticsManager.getInstance().trackAccountLoggedOut();
				}
				removeUser();
				if (logoutListener != null) {
					logoutListener.onLogoutSuccess();
				}
			}

			@Override
			public void failure(Throwable error) {
				if (logoutListener != null) {
					logoutListener.failure(error);
				}
			}
		});
	}

	public void saveUser(@NonNull GSObject data) {
		// The UID is read from the top level before data may be replaced by the nested profile
		// object.
		String uId = data.getString(KEY_UID, null);

		// Without a top-level lastName, the fields are taken from the nested profile object
		// instead. For example, {UID, profile:{firstName, lastName, ...}} yields the UID from the
		// outside and the names from the profile.
		if (!data.containsKey(KEY_LAST_NAME)) {
			data = (GSObject) data.get(KEY_PROFILE, null);
		}

		String firstName = data.getString(KEY_FIRST_NAME, null);
		String lastName = data.getString(KEY_LAST_NAME, null);
		String thumbnailURL = data.getString(KEY_THUMBNAIL_URL, null);
		String email = data.getString(KEY_EMAIL, null);
		saveUser(firstName, lastName, email, thumbnailURL, uId);
	}

	public void removeUser() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(SANOMAACCOUNT_EMAIL);
		editor.remove(SANOMAACCOUNT_FIRSTNAME);
		editor.remove(SANOMAACCOUNT_LASTNAME);
		editor.remove(SANOMAACCOUNT_THUMBNAIL_URL);
		editor.remove(SANOMAACCOUNT_UID);
		// apply writes to disk in the background, but the in-memory values are removed at once for
		// later reads.
		editor.apply();
	}

	/**
	 * Copies the five fields as given, without the logged-in check that the private saveUser
	 * overload makes.
	 */
	public GigyaAccount parseAccountData(@NonNull AccountsLoginResponse response) {
		GigyaAccount gigyaAccount = new GigyaAccount();
		gigyaAccount.setFirstName(response.getFirstName());
		gigyaAccount.setLastName(response.getLastName());
		gigyaAccount.setEmail(response.getEmail());
		gigyaAccount.setThumbnailURL(response.getThumbnailURL());
		gigyaAccount.setUid(response.getUID());

		return gigyaAccount;
	}

	/**
	 * Returns the profile-update screen as a fragment for the caller to host; plugin events go to
	 * the given listener.
	 */
	public GSPluginFragment getProfilePage(@Nullable SKGigyaPluginListener listener) {
		Map<String, String> params = new HashMap<>();
		params.put(GIGYA_PARAM_ENABLE_PROVIDERS, GIGYA_PROVIDERS_FACEBOOK);
		return GigyaLoginManager.getInstance().getPluginFragment(GIGYA_ACCOUNT_PLUGIN,
				SCREENSET_PROFILE_DEFAULT,
				StartScreen.UPDATE_PROFILE.getScreenName(), params, listener);
	}

	public GSPluginFragment getLoginPage(@Nullable SKGigyaPluginListener listener) {
		Map<String, String> params = new HashMap<>();
		params.put(GIGYA_PARAM_ENABLE_PROVIDERS, GIGYA_PROVIDERS_FACEBOOK);
		return GigyaLoginManager.getInstance().getPluginFragment(GIGYA_ACCOUNT_PLUGIN,
				SCREENSET_LOGIN_DEFAULT,
				StartScreen.LOGIN.getScreenName(), params, listener);
	}

	@Override
	public boolean isUserLoggedIn() {
		return GigyaLoginManager.getInstance().isUserLoggedIn();
	}

	public String getNickname() {
		// Returns null when logged out; otherwise "first last" with each missing part as empty, so
		// a first name "Ann" with no last name gives "Ann ".
		String nickname = null;
		if (isUserLoggedIn()) {
			nickname = preferences.getString(SANOMAACCOUNT_FIRSTNAME, "") + " " + preferences
					.getString(SANOMAACCOUNT_LASTNAME,
							"");
		}

		return nickname;
	}

	public String getThumbnailUrl() {
		// Returns null when logged out, but an empty string when logged in with no thumbnail
		// stored.
		String thumbnailUrl = null;
		if (isUserLoggedIn()) {
			thumbnailUrl = preferences.getString(SANOMAACCOUNT_THUMBNAIL_URL, "");
		}

		return thumbnailUrl;
	}

	public String getLoginId() {
		// Unlike the nickname and thumbnail getters, this returns an empty string rather than null
		// when logged out.
		String loginId = "";
		if (isUserLoggedIn()) {
			loginId = preferences.getString(SANOMAACCOUNT_UID, "");
		}
		return loginId;
	}

	public GSAccountsEventListener getAccountsListener() {
		return accountsListener;
	}

	private void saveUser(@NonNull AccountsLoginResponse response) {
		// A response that reports the user as not logged in leaves the stored user unchanged.
		if (response != null && response.isIsLoggedIn()) {
			String email = response.getEmail();
			String thumbnailURL = response.getThumbnailURL();
			String firstName = response.getFirstName();
			String lastName = response.getLastName();
			String uId = response.getUID();

			saveUser(firstName, lastName, email, thumbnailURL, uId);
		}
	}

	/**
	 * In SharedPreferences, putString with a null value removes the key, so a missing field here
	 * erases any older stored value.
	 */
	private void saveUser(String firstName, String lastName, String email, String thumbnailURL, String uId) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(SANOMAACCOUNT_EMAIL, email);
		editor.putString(SANOMAACCOUNT_FIRSTNAME, firstName);
		editor.putString(SANOMAACCOUNT_LASTNAME, lastName);
		editor.putString(SANOMAACCOUNT_THUMBNAIL_URL, thumbnailURL);
		editor.putString(SANOMAACCOUNT_UID, uId);
		editor.apply();
	}

	private boolean hasStoredUser() {
		// The stored first name alone is the marker that a user was saved.
		return preferences.getString(SANOMAACCOUNT_FIRSTNAME, null) != null;
	}

	private GigyaAccount parseAccountData(String accountData) {
		GigyaAccount gigyaAccount = null;
		// Returns null for a null or empty string and for text that is not valid JSON; keys
		// missing from valid JSON become null fields.
		if (!TextUtils.isEmpty(accountData)) {

			JSONObject jsonObject;

			try {
				jsonObject = new JSONObject(accountData);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}

			String firstName = jsonObject.optString(KEY_FIRST_NAME, null);
			String lastName = jsonObject.optString(KEY_LAST_NAME, null);
			String thumbnailURL = jsonObject.optString(KEY_THUMBNAIL_URL, null);
			String email = jsonObject.optString(KEY_EMAIL, null);
			String uId = jsonObject.optString(KEY_UID, null);

			//Profile object of the webservice
			gigyaAccount = new GigyaAccount();
			gigyaAccount.setFirstName(firstName);
			gigyaAccount.setLastName(lastName);
			gigyaAccount.setThumbnailURL(thumbnailURL);
			gigyaAccount.setEmail(email);
			gigyaAccount.setUid(uId);
		}

		return gigyaAccount;
	}
}
