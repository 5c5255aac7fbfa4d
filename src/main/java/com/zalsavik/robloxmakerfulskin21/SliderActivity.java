/*
 * Steps through slides by changing rootView's background each time the next button is tapped,
 * tracked by count. The first tap shows an interstitial and switches to img_3 once it closes; the
 * second tap switches to img_1. Each switch hides the button and shows it again 3.2 seconds later.
 * The third and later taps check three stored purchase flags: a toast if any is set, otherwise an
 * AlertDialog whose Yes calls pur.paymentInapp(2).
 */
package com.zalsavik.robloxmakerfulskin21;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsavik.robloxmakerfulskin21.ads.UnityHelp;
import com.zalsavik.robloxmakerfulskin21.inapp.BaseInappPurchase;
import com.zalsavik.robloxmakerfulskin21.inapp.MySharedPre;
import com.zalsavik.robloxmakerfulskin21.utils.WindowUtils;

public class SliderActivity extends AppCompatActivity {
    RelativeLayout rootView;
    ImageView btn_slide_next;
    /**
     * Never reset, so every tap from the third on repeats the final check.
     */
    int count = 0;

    private BaseInappPurchase pur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        WindowUtils.makeStatusbarTransparent(this);
        getSupportActionBar().hide();
        pur = new BaseInappPurchase(this);
        rootView = findViewById(R.id.rootView);
        btn_slide_next = findViewById(R.id.btn_slide_next);

        btn_slide_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count changes at tap time, while the first tap's slide change waits for
                // onAdClosed.
                count++;
                if (count == 1) {
                    UnityHelp.getInstance().showInterstitialAd(SliderActivity.this, new UnityHelp.AdInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            rootView.setBackgroundResource(R.drawable.img_3);

                            // Hiding the button blocks taps until the timer's onFinish shows it
                            // again.
                            btn_slide_next.setVisibility(View.GONE);
                            //Hiển thị nút next sau 1 khoảng thời gian
                            new CountDownTimer(3200, 800) {
                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    btn_slide_next.setVisibility(View.VISIBLE);
                                }
                            }.start();
                        }
                    });

                }

                // A plain if rather than else-if, but count holds one value per tap, so only one
                // branch runs.
                if (count == 2) {
                    rootView.setBackgroundResource(R.drawable.img_1);
                    btn_slide_next.setVisibility(View.GONE);
                    new CountDownTimer(3200, 800) {
                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            btn_slide_next.setVisibility(View.VISIBLE);
                        }
                    }.start();
                }

                // Using >= rather than == makes the check run on every tap after the second.
                if (count >= 3) {

                    if (MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this, "iap.robuxxxx.1")
                            || MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this, "iap.robuxxxx.2")
                            || MySharedPre.getPurchaseItemValueFromPref(SliderActivity.this, "iap.robuxxxx.3")) {
                        Toast.makeText(SliderActivity.this, "You are a VIP member!!!", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog.Builder(SliderActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Unlock FULL Game?")
                                .setMessage("You must be a new VIP member to continue using?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Index 2 differs from the 0 and 1 that MainAward uses.
                                        pur.paymentInapp(2);
                                    }
                                })
                                .setNegativeButton("No", null)
                                .show();


                    }


                }
            }

        });

        //Hiển thị nút next sau 1 khoảng thời gian
        new CountDownTimer(3200, 800) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                btn_slide_next.setVisibility(View.VISIBLE);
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
