/*
 * Splash ad screen: it loads the image from the "url" extra and leaves after a three-second
 * countdown, a tap on the skip text, or a tap on the image. Every exit goes through toMain, which
 * cancels the countdown and picks the login or main screen from stored state. An image tap with a
 * non-empty "clickUrl" extra also opens that link in a browser above it.
 */
package com.dorneto.driver.ui.system;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.ui.main.MainActivity;
import com.dorneto.driver.ui.user.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AdActivity extends BaseActivity {

    private Subscription subscription;
    private CommonRepo commonRepo;
    private String clickUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_info);

        commonRepo = Injection.provideRepo();

        ImageView imageView = (ImageView) findViewById(R.id.iv_ad);

        Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);

        clickUrl = getIntent().getStringExtra("clickUrl");
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(clickUrl)) {
                // startActivities stacks the intents in order, so the browser opens on top and
                // backing out of it lands on the chosen home screen.
                startActivities(new Intent[]{toMain(), toBrowser()});
            } else {
                startActivity(toMain());
            }
            finish();
        });

        //倒计时
        TextView mTvJump = (TextView) findViewById(R.id.tv_jump);
        // Emits 0, 1 and 2 one second apart, so the label reads 3, 2, 1 and the jump fires on the
        // third tick.
        subscription = Observable.interval(1, TimeUnit.SECONDS).take(3)//倒计时3秒后跳到下个页面
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mTvJump.setText(3 - aLong + " 跳过");
                    if (aLong == 2) {
                        startActivity(toMain());
                        finish();
                    }
                });

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rl_jump);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            linearLayout.setPadding(0, 0, 0, 0);
        }

        mTvJump.setOnClickListener(v -> {
            startActivity(toMain());
            finish();
        });
    }

    @NonNull
    private Intent toBrowser() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri url = Uri.parse(clickUrl.startsWith("http://") || clickUrl.startsWith("https://")
                ? clickUrl : "http://" + clickUrl);
        intent.setData(url);
        return intent;
    }

    private Intent toMain() {
        // Cancels the countdown so a manual skip or image tap is not followed by a second jump
        // when the timer reaches its last tick.
        if (subscription != null)
            subscription.unsubscribe();

        Intent intent;
        // Goes to the login screen unless the stored login flag is set, user info and car info
        // both exist, and the car's audit status is "1"; only then MainActivity, with the user's
        // classify type as "classifyType".
        if (!commonRepo.getHawkDataSource().getLoginState() || commonRepo.getUserInfo() == null) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            CarUserInfo carUserInfo = commonRepo.getCarInfo();
            if (carUserInfo == null || !carUserInfo.getAuditStatus().equals("1")) {
                intent = new Intent(this, LoginActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("classifyType", commonRepo.getUserInfo().getUserClassify());
            }
        }
        return intent;
    }
}
