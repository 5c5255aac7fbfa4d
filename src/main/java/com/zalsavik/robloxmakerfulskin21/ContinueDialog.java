/*
 * Builds, entirely in code, a full-screen dialog with an offer panel loaded from app assets, a
 * description, two offer buttons and a close image below the panel. Every tap goes to one
 * Listener: the first button calls buyM, the second buyY, and the close image dismisses the dialog
 * and then calls close. The layout is built once in the constructor, so setListener can come
 * afterwards. Taps with no listener set do nothing, except that close still dismisses. Back
 * presses are swallowed, so the close image is the dialog's own way out.
 */
package com.zalsavik.robloxmakerfulskin21;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContinueDialog extends Dialog {
    private Context mContext;
    private LinearLayout rootView;
    private LinearLayout popupBuy;
    private TextView txtDes;
    private LinearLayout ln_btn1, ln_btn2;
    private ImageView btnClose;
    /**
     * Prefix put before every asset file name; empty means the files are read from the assets
     * root.
     */
    private String path = "";
    /**
     * The "\n" splits the text into two lines inside the 90 dp high description view.
     */
    private String des = "Roblux Mod,Skin Roblox \n" + "Unlock full Skin,Remove ADS";

    public ContinueDialog(Context context) {
        // Theme_Dialog supplies the window style; initViewDialog then supplies all of the content.
        super(context, android.R.style.Theme_Dialog);
        mContext = context;
        initViewDialog(context);
    }

    /**
     * Read at click time, not at build time, so a listener set after construction still receives
     * taps.
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Any exception skips every remaining step, including setContentView at the end, and the empty
     * catch swallows it.
     */
    private void initViewDialog(Context context) {
        try {
            // Container View
            rootView = new LinearLayout(context);
            LinearLayout.LayoutParams rootViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(rootViewParam);
            rootView.setOrientation(LinearLayout.VERTICAL);
            // Centers the 334x454 dp panel and the close image that follows it within the
            // full-screen root.
            rootView.setGravity(Gravity.CENTER);

            // Popup Buy View
            popupBuy = new LinearLayout(context);
            // Fixed dp sizes go through Utils.dpToPx; for example, 334 dp at 480 dpi becomes
            // 334*480/160 = 1002 px.
            LinearLayout.LayoutParams popupBuyParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 334), Utils.dpToPx(context, 454));
            popupBuy.setLayoutParams(popupBuyParam);
            popupBuy.setOrientation(LinearLayout.VERTICAL);
            Drawable bgPopupBuy = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_bg.png"), null);
            popupBuy.setBackground(bgPopupBuy);
            rootView.addView(popupBuy);

            // textview describe buy ads
            txtDes = new TextView(context);
            LinearLayout.LayoutParams desParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 297), Utils.dpToPx(context, 90));
            // A 215 dp top margin plus 90 dp height means the first button starts 305 dp from the
            // panel top.
            desParam.setMargins(0, Utils.dpToPx(context, 215), 0, 0);
            desParam.gravity = Gravity.CENTER_HORIZONTAL;
            txtDes.setLayoutParams(desParam);
            txtDes.setGravity(Gravity.CENTER);
            txtDes.setText(des);
            txtDes.setTextColor(Color.parseColor("#ff000000"));
            txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            popupBuy.addView(txtDes);

            // Free day buy
            ln_btn1 = new LinearLayout(context);
            LinearLayout.LayoutParams btn1Param = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 60));
            btn1Param.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn1.setLayoutParams(btn1Param);
            ln_btn1.setOrientation(LinearLayout.VERTICAL);
            Drawable bgBtn1 = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_free_day_bg.png"), null);
            ln_btn1.setBackground(bgBtn1);
            ln_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.buyM();
                    }
                }
            });
            popupBuy.addView(ln_btn1);

            // Stacked vertically inside the 60 dp button: 5 dp margin plus a 28 dp label plus the
            // 14 dp sub-label below it uses 47 dp.
            TextView txtTryFree = new TextView(context);
            LinearLayout.LayoutParams tryfreeParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 146), Utils.dpToPx(context, 28));
            tryfreeParam.gravity = Gravity.CENTER_HORIZONTAL;
            tryfreeParam.setMargins(0, Utils.dpToPx(context, 5), 0, 0);
            txtTryFree.setLayoutParams(tryfreeParam);
            txtTryFree.setGravity(Gravity.CENTER);
            txtTryFree.setText("TRY FOR FREE");
            txtTryFree.setTextColor(Color.parseColor("#ffffffff"));
            txtTryFree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn1.addView(txtTryFree);

            TextView txtFreeDays = new TextView(context);
            LinearLayout.LayoutParams freeDaysParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 53), Utils.dpToPx(context, 14));
            freeDaysParam.gravity = Gravity.CENTER_HORIZONTAL;
            txtFreeDays.setLayoutParams(freeDaysParam);
            txtFreeDays.setGravity(Gravity.CENTER);
            txtFreeDays.setText("3 days free");
            txtFreeDays.setTextColor(Color.parseColor("#ffffffff"));
            txtFreeDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            ln_btn1.addView(txtFreeDays);

            // 1 month
            ln_btn2 = new LinearLayout(context);
            // No top margin, so this button sits right under the first, from 365 to 425 dp, inside
            // the 454 dp panel.
            LinearLayout.LayoutParams btn2Param = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 60));
            btn2Param.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn2.setLayoutParams(btn2Param);
            ln_btn2.setOrientation(LinearLayout.VERTICAL);
            Drawable bgBtn2 = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_month.png"), null);
            ln_btn2.setBackground(bgBtn2);
            ln_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.buyY();
                    }
                }
            });
            popupBuy.addView(ln_btn2);

            TextView txtBtn2 = new TextView(context);
            LinearLayout.LayoutParams btnParam2 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 165), Utils.dpToPx(context, 28));
            btnParam2.gravity = Gravity.CENTER_HORIZONTAL;
            // An 8 dp margin plus the 28 dp label uses 36 dp of the 60 dp button.
            btnParam2.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
            txtBtn2.setLayoutParams(btnParam2);
            txtBtn2.setGravity(Gravity.CENTER);
            txtBtn2.setText("1 MONTH $14.99");
            txtBtn2.setTextColor(Color.parseColor("#ffffffff"));
            txtBtn2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn2.addView(txtBtn2);


            btnClose = new ImageView(context);
            // With WRAP_CONTENT and only a background set, the image's own size decides the button
            // size.
            LinearLayout.LayoutParams btnCloseParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            btnCloseParam.setMargins(0, Utils.dpToPx(context, 11), 0, 0);
            btnClose.setLayoutParams(btnCloseParam);
            Drawable bgBtnClose = Drawable.createFromStream(context.getAssets().open(path + "award_close.png"), null);
            btnClose.setBackground(bgBtnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the listener's close runs with the dialog already
                    // gone.
                    dismiss();
                    if (listener != null) {
                        listener.close();
                    }
                }
            });
            // Added to rootView rather than popupBuy, so it sits 11 dp below the panel, not inside
            // it.
            rootView.addView(btnClose);

            setContentView(rootView);

        } catch (Exception e) {
        }
    }

    /**
     * Not calling super keeps Back from cancelling the dialog.
     */
    @Override
    public void onBackPressed() {
        // not on back
    }

    /**
     * Callbacks for the three taps; close arrives only after the dialog has been dismissed.
     */
    public interface Listener {
        void buyM();
        void buyY();
        void close();
    }
}
