/*
 * Shows the app's about screen: it fills one text view with the app name and a version string
 * built from the package version name and a "version" meta-data entry, hides the help and feedback
 * rows, and counts quick taps on the icon. Clicks from the icon, help and feedback views all go to
 * onClick, and icon taps use isDoubleClick to decide whether to count down or reset.
 */
package com.melvenex.iFOX.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

@Route(value = {
        "aoelailiao://platformapi/about",
        "aoelailiao://about"
})
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    // Counts down on each quick icon tap and goes back to 5 after a slow one.
    private int clickCount = 5;
    private ImageView appIcon;
    private EmojiconTextView appNameView;
    private RelativeLayout helpView;
    private RelativeLayout feedBackView;
    // Static, so the last tap time carries over between instances of this screen; the very first
    // tap compares against 0 and counts as slow.
    private static long lastClickTime = 0;
    private static final long doubleClickInterval = 500;


    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_about, contentLayout);
        appIcon = findViewById(R.id.tt_about_icon);
        appNameView = findViewById(R.id.about_app_name);
        helpView = findViewById(R.id.about_help);
        appIcon.setOnClickListener(this);
        helpView.setOnClickListener(this);
        feedBackView = findViewById(R.id.about_feed_back);
        feedBackView.setOnClickListener(this);

        // These stay empty if the lookup below throws, for example when the manifest has no
        // "version" meta-data entry, giving a label of the app name followed by "v.".
        String versionName = "";
        String buildType = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            buildType = appInfo.metaData.get("version").toString();
            versionName = CommonUtil.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With version name 1.2 and meta-data value 3, the label reads the app name followed by
        // "v1.2.3".
        appNameView.setText(getString(R.string.app_name) + "v" + versionName + "." + buildType);
        feedBackView.setVisibility(View.GONE);
        helpView.setVisibility(View.GONE);
    }

    @Override
    protected String getBarTitle() {
        return "关于";
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.about_help == i) {
            IMUIHelper.jumpToHelp(this);
        } else if (R.id.about_feed_back == i) {
            // feedback click has no action
        } else if (R.id.tt_about_icon == i) {
            // Trace: a first, slow tap sets 5, and five more taps each within 500 ms take it to 4,
            // 3, 2, 1, 0.
            if (isDoubleClick()) {
                clickCount--;
            } else {
                clickCount = 5;
            }
            if (clickCount != 0) {
                return;
            }
        }
    }

    // true when this click follows the previous one within the interval
    private boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        long timeInterval = curClickTime - lastClickTime;
        lastClickTime = curClickTime;
        return timeInterval <= doubleClickInterval;
    }

    @Override
    public void onIMServiceConnected() {

    }
}
