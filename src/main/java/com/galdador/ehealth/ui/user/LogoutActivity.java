/*
 * Confirms account cancellation. The confirm button's label counts down from ten, driven by a
 * Timer whose ticks are moved onto the UI thread. Pressing the button sends a logout request with
 * the current user's key and ID. A zero result code shows a success message, then after one second
 * opens LoginActivity, returns result code 9 and closes. Any other reply shows an error. Cancel
 * simply closes the screen.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LogoutActivity extends BaseActivity {

    /**
     * Seconds left in the countdown; the timer task changes it only inside runOnUiThread.
     */
    private int time = 10;
    private Button btnLogout = null;
    private Timer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_logout, "注销用户");

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        TextView tvLogoutText3 = (TextView) findViewById(R.id.tvLogoutText3);
        // The third explanation text is visible only for two specific company IDs and hidden for
        // all others.
        if (!"C000012_FH".equals(appContext.getCompID()) && !"C000012_ZH".equals(appContext.getCompID())) {
            tvLogoutText3.setVisibility(View.GONE);
        } else {
            tvLogoutText3.setVisibility(View.VISIBLE);
        }
        btnLogout = (Button) findViewById(R.id.btnLogout);
        // The label starts at the initial value of time; the first tick, one second later, changes
        // it to 9.
        btnLogout.setText("仍要注销(10)");

        timer = new Timer();
        // The first run comes after 1000 ms, and later runs follow every 1000 ms.
        timer.schedule(new ReadTimerTask(), 1000, 1000);

        //取消注销用户
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //确认注销用户
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApi.getInstance()
                        .userLogout(new LoadingSubscriber<HttpResult>(LogoutActivity.this) {
                            @Override
                            public void onNext(HttpResult httpResult) {
                                // A null result counts as a failure, the same as a non-zero code.
                                if (httpResult != null && httpResult.getResultCode() == 0) {
                                    Toast.makeText(LogoutActivity.this, "注销用户成功", Toast.LENGTH_LONG).show();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(LogoutActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            // The result code is 9, not RESULT_OK, so the caller
                                            // must test for 9 to learn that the account was
                                            // cancelled.
                                            setResult(9);
                                            finish();
                                        }
                                    }, 1000);

                                } else {
                                    Toast.makeText(LogoutActivity.this, "注销用户异常，请联系管理员", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, appContext.getUserInfo().getUSUS_KY(), appContext.getUserInfo().getUSUS_ID());

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any further ticks once the activity is destroyed. If the countdown already
        // cancelled the timer, this second cancel has no effect.
        timer.cancel();
        super.onDestroy();
    }

    class ReadTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Trace: ticks one to nine lower time from 10 to 1, showing (9) down to (1).
                    // The tenth tick sees 1, shows the plain label, enables the button and stops
                    // the timer, about ten seconds after start.
                    if (time == 1) {
                        btnLogout.setText("仍要注销");
                        btnLogout.setEnabled(true);
                        timer.cancel();
                    } else {
                        time--;
                        btnLogout.setText("仍要注销(" + time + ")");
                    }
                }
            });
        }
    }
}
