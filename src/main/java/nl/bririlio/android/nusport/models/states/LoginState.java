/*
 * Observable login state for data binding: a logged-in flag plus the nickname and thumbnail URL
 * shown for the user. setUserLoggedIn and clearUserLoggedIn update both bindable strings first,
 * each firing its own property change, then set the ObservableBoolean, so the strings are already
 * updated when observers of the flag are notified.
 */
package nl.bririlio.android.nusport.models.states;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

public class LoginState extends BaseObservable {

    private String nickname;
    private String thumbnailUrl;
    private ObservableBoolean userLoggedIn = new ObservableBoolean();

    public ObservableBoolean getUserLoggedIn() {
        return userLoggedIn;
    }

    public void setUserLoggedIn(String nickname, String thumbnailUrl) {
        setNickname(nickname);
        setThumbnailUrl(thumbnailUrl);
        userLoggedIn.set(true);
    }

    public void clearUserLoggedIn() {
        // After a clear the getters return empty strings, while before any login they return null.
        setNickname("");
        setThumbnailUrl("");
        userLoggedIn.set(false);
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    /**
     * Sets the field without notifying; setNickname wraps this with the change notification.
     */
    private void setNicknameAtomic(String nickname) {
        this.nickname = nickname;
    }

    private void setNickname(String nickname) {
        setNicknameAtomic(nickname);
        // generated binding property id of nickname
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    private void setThumbnailUrlAtomic(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    private void setThumbnailUrl(String thumbnailUrl) {
        setThumbnailUrlAtomic(thumbnailUrl);
        // generated binding property id of thumbnailUrl
        notifyPropertyChanged(15);
    }
}
