/*
 * Base activity that binds a required toolbar and optional custom title and subtitle views,
 * installs the toolbar as the support action bar, and keeps it in a two-color theme. The main
 * color fills the bar background and, darkened, the status bar. The contrast color tints the
 * title, the subtitle and the menu, navigation and overflow icons. The themeToolbar overloads all
 * lead to the int version, which blends old colors into new over an animation and retints once per
 * change. Subclasses supply the layout through getLayoutResource, and it must contain
 * R.id.toolbar.
 */
package nl.bririlio.android.old.scoreboard.football.activities.abstracts;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;

import hu.fenravo.nusport.R;

import nl.bririlio.android.old.scoreboard.football.api.v2.helper.APIHelper;
import nl.bririlio.android.old.scoreboard.football.api.v2.services.NUContentServiceBase;
import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.utils.NUColorUtil;
import nl.bririlio.android.old.scoreboard.football.utils.NUHexColorValidator;
import nl.bririlio.android.old.scoreboard.football.utils.NUTheme;
import nl.bririlio.android.old.scoreboard.football.utils.NUUtil;

import timber.log.Timber;

/**
 * Implements the content-service error listener with empty callbacks, so subclasses override only
 * the ones they need.
 */
public abstract class NUToolbarActivity extends AppCompatActivity implements NUContentServiceBase.ErrorListener
{
    private static final String TAG = NUToolbarActivity.class.getCanonicalName();

    /**
     * Public request codes with distinct values, so results for album, photo and video requests
     * can be told apart.
     */
    public static final int REQUEST_CODE_ALBUM = 101;
    public static final int REQUEST_CODE_CAMERA_PHOTO = 102;
    public static final int REQUEST_CODE_CAMERA_VIDEO = 103;

    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Nullable
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;

    /**
     * The colors currently applied; themeToolbar compares against them to skip the animation when
     * nothing changed.
     */
    private int mainColor;
    private int mainContrastColor;

    /**
     * Set by retintToolbar and cleared when themeToolbar changes colors, so the animation retints
     * the icons on its first frame only, not on every frame.
     */
    private boolean tinted = false;

    protected String captureFileName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only devices where R.bool.isLargeTablet is true may rotate; all others are locked to
        // portrait.
        if (!getResources().getBoolean(R.bool.isLargeTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Crashlytics.setString("version", NUUtil.getAppVersion(this));

        // The layout must be inflated before ButterKnife.bind, which looks up R.id.toolbar in it.
        setContentView(getLayoutResource());

        unbinder = ButterKnife.bind(this);

        // Defaults must be set before retintToolbar below, which reads mainContrastColor.
        mainColor = getResources().getColor(R.color.white);
        mainContrastColor = getResources().getColor(R.color.general_text_color);

        setSupportActionBar(toolbar);

        retintToolbar(toolbar);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        NUAnalyticsManager.startActivity(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        NUAnalyticsManager.stopActivity(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Clears the bound view references once the activity is gone.
        unbinder.unbind();
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    public void themeToolbar(final NUTheme theme, final boolean animate)
    {
        // Resolves the theme's color resource ids to color ints and passes the icon id through
        // unchanged.
        themeToolbar(getResources().getColor(theme.getMainColorId()), getResources().getColor(theme.getMainContrastColorId()), theme.getIconId(), animate);
    }

    public int getMainColorDark(int mainColor)
    {
        // Status-bar shade, derived with NUTheme.darker and factor 0.80; themeToolbar calls it for
        // both the old and the new main color.
        return NUTheme.darker(mainColor, 0.80f);
    }

    public void themeToolbar(final String mainColor, final String mainContrastColor, @DrawableRes final int iconId, final boolean animate)
    {
        // Strings that fail hex validation fall back to general_text_color for the main color and
        // white for the contrast, the reverse of the defaults set in onCreate.
        themeToolbar(NUHexColorValidator.getInstance().isValidHexColor(mainColor) ? Color.parseColor(mainColor) : getResources().getColor(R.color.general_text_color),
                NUHexColorValidator.getInstance().isValidHexColor(mainContrastColor) ? Color.parseColor(mainContrastColor) : getResources().getColor(R.color.white),
                iconId, animate);
    }

    public void themeToolbar(@ColorInt final int newMainColor, @ColorInt final int newMainContrastColor, @DrawableRes final int iconId, final boolean animate)
    {
        final ActionBar actionBar = getSupportActionBar();

        // Returns before touching the stored colors, so they stay unchanged when there is no
        // action bar.
        if (actionBar == null)
        {
            return;
        }

        // Runs when either color differs, so a change of the contrast color alone still animates
        // (main to itself) to trigger the retint. The icon below is updated in every case.
        if (mainColor != newMainColor || mainContrastColor != newMainContrastColor)
        {
            // Old values are captured as finals before the fields are overwritten, so the listener
            // can keep blending from them.
            final int oldMainColor = mainColor;
            final int oldMainColorDark = getMainColorDark(oldMainColor);

            final int newMainColorDark = getMainColorDark(newMainColor);

            // The fields are updated before the animation starts, so the retint on its first frame
            // uses the new contrast color.
            mainColor = newMainColor;
            mainContrastColor = newMainContrastColor;

            tinted = false;

            final ValueAnimator colorAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animator)
                {
                    float animationFraction = animator.getAnimatedFraction();

                    // Example: at fraction 0.5, blending 0xFF000000 into 0xFFFFFFFF gives
                    // 255*0.5=127.5 per channel, truncated to rgb(127,127,127).
                    int blendedColor = blendColors(oldMainColor, newMainColor, animationFraction);

                    ColorDrawable newBackgroundDrawable = new ColorDrawable(blendedColor);

                    actionBar.setBackgroundDrawable(newBackgroundDrawable);

                    if (!tinted)
                    {
                        retintToolbar(toolbar);
                    }

                    // setStatusBarColor exists only from API 21, so older devices change the bar
                    // background alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        int newBlendedColor = blendColors(oldMainColorDark, newMainColorDark, animationFraction);
                        getWindow().setStatusBarColor(newBlendedColor);
                    }
                }
            });

            // With animate false the duration is 0, so the listener still runs and applies the
            // final colors with no visible transition.
            colorAnimation.setDuration(animate ? 500 : 0).start();
        }

        // An iconId of 0 removes any icon set by an earlier theme.
        if (iconId != 0)
        {
            actionBar.setIcon(iconId);
        }
        else
        {
            actionBar.setIcon(null);
        }
    }

    /**
     * Tinting covers only the icons present at call time, so callers retint again after the menu
     * or navigation icon changes.
     */
    public void retintToolbar()
    {
        retintToolbar(toolbar);
    }

    private void retintToolbar(final Toolbar toolbar)
    {
        if (toolbar == null)
        {
            return;
        }

        toolbar.setTitleTextColor(mainContrastColor);
        // The subtitle uses a lighter shade of the contrast color via NUColorUtil.lighter with
        // 0.7.
        toolbar.setSubtitleTextColor(NUColorUtil.lighter(mainContrastColor, 0.7f));

        // Scans the toolbar's children for the first ActionMenuView, which holds the action items,
        // tints each item's icon, and then stops.
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            final View v = toolbar.getChildAt(i);

            if (v instanceof ActionMenuView)
            {
                for (int j = 0; j < ((ActionMenuView) v).getMenu().size(); j++)
                {
                    MenuItem menuItem = ((ActionMenuView) v).getMenu().getItem(j);
                    Drawable iconDrawable = menuItem.getIcon();
                    menuItem.setIcon(tintDrawable(menuItem.getIcon()));
                }
                break;
            }
        }

        // tintDrawable returns null unchanged, so a missing navigation or overflow icon stays
        // missing.
        toolbar.setNavigationIcon(tintDrawable(toolbar.getNavigationIcon()));
        toolbar.setOverflowIcon(tintDrawable(toolbar.getOverflowIcon()));

        tinted = true;
    }

    private Drawable tintDrawable(Drawable baseDrawable)
    {
        if (baseDrawable != null)
        {
            // mutate gives this drawable its own state, so the filter does not spread to other
            // drawables loaded from the same resource.
            baseDrawable = baseDrawable.mutate();
            baseDrawable.setColorFilter(mainContrastColor, PorterDuff.Mode.SRC_ATOP);
            // 204 is 80% of the 255 opacity maximum, which slightly dims the icons.
            baseDrawable.setAlpha(204);
            baseDrawable.invalidateSelf();
        }

        return baseDrawable;
    }

    /**
     * The custom title view is reset to 20sp, or the built-in title gets the default style. The
     * subtitle is hidden if it is a custom view, or emptied if not.
     */
    public void setToolbarDefaultStyle()
    {
        if (toolbarTitle != null)
        {
            toolbarTitle.setTextColor(mainContrastColor);
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else
        {
            toolbar.setTitleTextAppearance(this, R.style.Theme_NU_ToolbarStyle_Title);
            toolbar.setTitleTextColor(mainContrastColor);
        }

        if (toolbarSubtitle != null)
        {
            toolbarSubtitle.setVisibility(View.GONE);
        }
        else
        {
            getSupportActionBar().setSubtitle("");
        }
    }

    /**
     * With a custom title view, the built-in title is emptied so the text does not appear twice.
     */
    public void setToolbarTitle(final String title)
    {
        if (toolbarTitle != null)
        {
            toolbarTitle.setText(title);
            getSupportActionBar().setTitle("");
            Timber.d("page-title - %s", title);
        }
        else
        {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * A non-null subtitle shrinks the title to 14sp and shows the subtitle under it; null restores
     * the default style through setToolbarDefaultStyle.
     */
    public void setToolbarSubtitleWithStyle(final String subtitle)
    {
        if (getSupportActionBar() == null)
        {
            return;
        }

        if (subtitle != null)
        {
            if (toolbarTitle != null)
            {
                toolbarTitle.setTextColor(mainContrastColor);
                toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            else
            {
                toolbar.setTitleTextAppearance(this, R.style.Theme_NU_ToolbarStyle_WithSubTitle_Title);
            }

            if (toolbarSubtitle != null)
            {
                toolbarSubtitle.setVisibility(View.VISIBLE);
                toolbarSubtitle.setText(subtitle);
                toolbarSubtitle.setTextColor(NUColorUtil.lighter(mainContrastColor, 0.7f));
                toolbarSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            else
            {
                toolbar.setSubtitle(subtitle);
                toolbar.setSubtitleTextAppearance(this, R.style.Theme_NU_ToolbarStyle_WithSubTitle_SubTitle);
            }
        }
        else
        {
            setToolbarDefaultStyle();
        }
    }

    /**
     * Linear blend per channel: ratio 0 gives color1 and ratio 1 gives color2. Alpha is ignored
     * and the result is opaque, since Color.rgb sets full alpha.
     */
    private int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color2) * ratio) + (Color.red(color1) * inverseRatio);
        float g = (Color.green(color2) * ratio) + (Color.green(color1) * inverseRatio);
        float b = (Color.blue(color2) * ratio) + (Color.blue(color1) * inverseRatio);

        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Reads the platform's status_bar_height dimension; returns 0 when the platform does not
     * define it.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The up/home button closes this activity.
            case android.R.id.home:
                finish();
                return false;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware menu key toggles the toolbar overflow menu and consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_MENU && toolbar != null) {
            if (toolbar.isOverflowMenuShowing()) {
                toolbar.hideOverflowMenu();
            } else {
                toolbar.showOverflowMenu();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Layout inflated in onCreate; it must contain R.id.toolbar.
     */
    protected abstract int getLayoutResource();

    @Override
    public void onContentServiceIgnored(APIHelper apiHelper, int i)
    {

    }

    @Override
    public void onContentServiceError(APIHelper apiHelper, Throwable throwable, String s)
    {

    }
}
