/*
 * Inflates activity_main, hides the action bar and reveals the next button 3.2 seconds after
 * creation. Tapping next asks UnityHelp to show an interstitial. When it closes, three stored
 * purchase flags are read from MySharedPre: if any is set, SliderActivity opens; if not, MainAward
 * opens. Either way this activity finishes. Back presses are ignored.
 */
package com.zalsavik.robloxmakerfulskin21;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsavik.robloxmakerfulskin21.ads.UnityHelp;
import com.zalsavik.robloxmakerfulskin21.inapp.MySharedPre;
import com.zalsavik.robloxmakerfulskin21.utils.WindowUtils;

public class MainActivity extends AppCompatActivity {
    ImageView btn_1_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WindowUtils.makeStatusbarTransparent(this);
        // This needs a theme that provides an action bar; otherwise getSupportActionBar returns
        // null and this call throws.
        getSupportActionBar().hide();
        btn_1_next = findViewById(R.id.btn_1_next);

        btn_1_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityHelp.getInstance().showInterstitialAd(MainActivity.this, new UnityHelp.AdInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        // The three keys are ORed together, so any single stored flag is enough to
                        // skip MainAward.
                        if (
                                MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.robuxxxx.1")
                                        || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.robuxxxx.2")
                                        || MySharedPre.getPurchaseItemValueFromPref(MainActivity.this, "iap.robuxxxx.3")
                        ) {
                            Intent intent = new Intent(MainActivity.this, SliderActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so it is not
                            // returned to.
                            finish();
                        } else {
                            Intent intent = new Intent(MainActivity.this, MainAward.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        });

        //Hiển thị nút next sau 1 khoảng thời gian
        new CountDownTimer(3200, 800) {
            // The 800 ms ticks are unused; only onFinish matters, 3200 ms after start.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                btn_1_next.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * An empty override without super keeps Back from finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // not on back
    }
}
