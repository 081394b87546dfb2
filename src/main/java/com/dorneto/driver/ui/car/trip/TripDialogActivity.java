/*
 * Shows a pushed trip notice as a full-width dialog window and sends the driver to the matching
 * trip screen. The "pushInfo" extra supplies the title text (its content) and the trip id (its
 * message). onCreate and onNewIntent both read that extra, so a push that arrives while the dialog
 * is open replaces what is shown. The check button picks the detail screen from the push type,
 * passes the id as "id" and closes the dialog.
 */
package com.dorneto.driver.ui.car.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.PushInfo;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.ui.car.diba.DibaTripDetailsActivity;
import com.dorneto.driver.ui.car.taxi.TaxiTripActivity;

/**
 * 车行行程推送对话框
 */
public class TripDialogActivity extends BaseActivity {

    private PushInfo pushInfo;
    private String id;

    private TextView tvTitle;
    private Button btnCheck;

    /**
     * Runs when this activity is reused for a new push. It refreshes the field that the check
     * button reads at click time, so the button opens the latest trip rather than the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pushInfo = (PushInfo) intent.getSerializableExtra("pushInfo");
        id = pushInfo.getMessage();
        tvTitle.setText(pushInfo.getContent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pushInfo = (PushInfo) getIntent().getSerializableExtra("pushInfo");
        id = pushInfo.getMessage();
        tvTitle = findViewById(R.id.tv_title);
        btnCheck = findViewById(R.id.btn_check);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> finish());
        tvTitle.setText(pushInfo.getContent());

        btnCheck.setOnClickListener(v -> {
            boolean isDiba = pushInfo.getType().contains("deba");
            Intent intent;
            if (isDiba) {//地吧
                intent = new Intent(getApplicationContext(), DibaTripDetailsActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), TaxiTripActivity.class);
            }
            intent.putExtra("id", pushInfo.getMessage());
            startActivity(intent);
            finish();
        });
    }

}
