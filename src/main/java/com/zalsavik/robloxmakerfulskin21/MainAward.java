/*
 * Builds its whole layout in code: a white 218 dp bottom strip holding a continue image, a preview
 * image and a fine-print line; a banner filling the space above the strip; and a 30 dp close image
 * at the top left. Continue calls pur.paymentInapp with 0 or 1, chosen by Random.nextBoolean.
 * Close opens a ContinueDialog with this activity as its Listener. The dialog's buyM and buyY map
 * to 0 and 1, and its close callback shows an interstitial, then moves to SliderActivity and
 * finishes.
 */
package com.zalsavik.robloxmakerfulskin21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsavik.robloxmakerfulskin21.ads.UnityHelp;
import com.zalsavik.robloxmakerfulskin21.inapp.BaseInappPurchase;

import java.util.Random;

public class MainAward extends Activity implements ContinueDialog.Listener {
    RelativeLayout rootView;
    RelativeLayout rl_bottom;
    LinearLayout ln_banner;
    ImageView btnContinue, btnFreeview, btnClose;
    TextView txtdes;
    ContinueDialog dialogContinue;

    /**
     * des is the fine print, split by "\n" across two lines of a 28 dp high, 10 sp text view.
     */
    String path = "",des = "3 days free, then $94.99/year,you may \n" + "unsubscribe at anytime.";


    private BaseInappPurchase pur;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView, so every click handler finds pur non-null.
        pur=new BaseInappPurchase(this);

        initView(this);

    }

    /**
     * Siblings in a RelativeLayout are placed by id rules. An exception in any step skips the
     * rest, including setContentView.
     */
    private void initView(Context context) {
        try {

            //ROOT LAYOUT
            rootView= new RelativeLayout(context);
            RelativeLayout.LayoutParams rootViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(rootViewParam);

            //LAYOUT BOTTOM
            rl_bottom = new RelativeLayout(context);
            RelativeLayout.LayoutParams rl_bottomParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(context,218));
            rl_bottomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_bottom.setLayoutParams(rl_bottomParam);
            rl_bottom.setBackgroundColor(Color.parseColor("#ffffffff"));
            // The banner's ABOVE rule looks up this id; without it the banner would fill the whole
            // screen.
            rl_bottom.setId(R.id.id30);
            rootView.addView(rl_bottom);

            //BUTTON CONTINUE
            btnContinue = new ImageView(context);
            RelativeLayout.LayoutParams btnContinueParam = new RelativeLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,56));
            btnContinueParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // 23 dp plus 56 dp ends at 79 dp, and the preview button's 88 dp margin leaves a 9 dp
            // gap. Both are placed by top margin alone.
            btnContinueParam.setMargins(0, Utils.dpToPx(context,23), 0, 0);
            btnContinue.setId(R.id.id31);
            Drawable bgBtnContinue = Drawable.createFromStream(getAssets().open(path + "award_continue.png"), null);
            btnContinue.setBackground(bgBtnContinue);
            btnContinue.setLayoutParams(btnContinueParam);
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap independently picks index 0 or 1 with equal odds.
                    if (new Random().nextBoolean()){
                        pur.paymentInapp(0);
                    }else{
                        pur.paymentInapp(1);
                    }

                }
            });
            rl_bottom.addView(btnContinue);

            //BUTTON PREVIEW
            btnFreeview = new ImageView(context);
            RelativeLayout.LayoutParams btnFreeviewParam = new RelativeLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,56));
            btnFreeviewParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            btnFreeviewParam.setMargins(0, Utils.dpToPx(context,88), 0, 0);
            // The fine print's BELOW rule uses this id, placing it from 144 to 172 dp within the
            // 218 dp strip.
            btnFreeview.setId(R.id.id32);
            Drawable bgFreePreview = Drawable.createFromStream(getAssets().open(path + "award_preview.png"), null);
            btnFreeview.setBackground(bgFreePreview);
            btnFreeview.setLayoutParams(btnFreeviewParam);
            // No click listener is set, so tapping this image does nothing.
            rl_bottom.addView(btnFreeview);

            txtdes = new TextView(context);
            RelativeLayout.LayoutParams desParam = new RelativeLayout.LayoutParams(Utils.dpToPx(context,274),Utils.dpToPx(context,28));
            desParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            desParam.addRule(RelativeLayout.BELOW, R.id.id32);
            txtdes.setLayoutParams(desParam);
            txtdes.setGravity(Gravity.CENTER);
            txtdes.setText(des);
            txtdes.setTextColor(Color.parseColor("#ff929292"));
            txtdes.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            rl_bottom.addView(txtdes);


            //LAYOUT BANNER
            ln_banner = new LinearLayout(context);
            // A MATCH_PARENT height combined with ABOVE makes the banner fill from the top of the
            // root down to the strip.
            RelativeLayout.LayoutParams bannerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bannerParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            bannerParam.addRule(RelativeLayout.ABOVE, R.id.id30);
            ln_banner.setLayoutParams(bannerParam);
            Drawable bgBanner= Drawable.createFromStream(getAssets().open(path+"banner.png"), null);
            ln_banner.setBackground(bgBanner);
            // Added after the strip and before the close image, so the close image is drawn over
            // the banner.
            rootView.addView(ln_banner);

            //BUTTON CLOSE
            btnClose= new ImageView(context);
            // With no alignment rules, the button sits at the top left, inset 10 dp on both axes.
            RelativeLayout.LayoutParams btnCloseParam = new RelativeLayout.LayoutParams(Utils.dpToPx(context,30),Utils.dpToPx(context,30));
            btnCloseParam.setMargins(Utils.dpToPx(context,10), Utils.dpToPx(context,10), 0, 0);
            btnClose.setLayoutParams(btnCloseParam);
            Drawable bgBtnClose = Drawable.createFromStream(getAssets().open(path + "award_close.png"), null);
            btnClose.setBackground(bgBtnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitPay();
                }
            });
            rootView.addView(btnClose);


            setContentView(rootView);
        } catch (Exception e) {
        }
    }

    /**
     * A new dialog is built on every call, one per close tap.
     */
    private void showDialog() {
        dialogContinue = new ContinueDialog(this);
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        // A transparent window background leaves only the panel's own image visible.
        dialogContinue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.anim.cycle_interpolator;
        dialogContinue.show();
    }

    protected void exitPay() {
        showDialog();
    }

    /**
     * Called by ContinueDialog after it has dismissed itself; navigation happens only inside
     * onAdClosed.
     */
    @Override
    public void close() {
        UnityHelp.getInstance().showInterstitialAd(this, new UnityHelp.AdInterstitialListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(MainAward.this, SliderActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void buyM() {
        // Same index 0 that one of the two continue outcomes uses.
        pur.paymentInapp(0);
    }

    @Override
    public void buyY() {
        pur.paymentInapp(1);
    }


    /**
     * With Back ignored, this screen is left only through the close image and the dialog.
     */
    @Override
    public void onBackPressed() {
        // not on back
    }

}
