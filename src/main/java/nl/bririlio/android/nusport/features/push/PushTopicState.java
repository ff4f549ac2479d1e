package nl.bririlio.android.nusport.features.push;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.TextView;

import nl.bririlio.android.nusport.BR;

/**
 * Bindable state of one push topic switch row: the title and icon resources, the topic name and
 * whether the topic is subscribed.
 */
public class PushTopicState extends BaseObservable {

    private final int title;
    private final int icon;
    private final String topic;
    private boolean enabled;

    public PushTopicState(@StringRes int title, @DrawableRes int icon, String topic, boolean enabled) {
        this.title = title;
        this.icon = icon;
        this.topic = topic;
        this.enabled = enabled;
    }

    @Bindable
    public int getTitle() {
        return title;
    }

    @Bindable
    public int getIcon() {
        return icon;
    }

    public String getTopic() {
        return topic;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    /**
     * Shows the topic icon at the start of the row's title. An icon of 0 removes it.
     */
    @BindingAdapter("push_notification_icon")
    public static void setPushNotificationIcon(TextView view, @DrawableRes int icon) {
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
