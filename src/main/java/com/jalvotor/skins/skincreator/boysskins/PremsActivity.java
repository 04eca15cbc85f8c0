/*
 * Shows the premium screen with three plan rows: forever, weekly and monthly. The selected plan is
 * stored in the static App.selectedSubsType as 0, 1 or 2. Each row click sets that field and then
 * calls updateButtonBgs, which redraws the highlight from it. Because the selection lives in App
 * and not in this activity, it lasts across reopening this screen within the same process. The
 * continue button calls App.trySubscribe with this activity, and restore calls App.restoreSubs.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PremsActivity extends AppCompatActivity {
    RelativeLayout rlForever,rlWeek,rlMonth;
    View emptyView;
    ImageView ivForever,ivWeek,ivMonth;
    TextView tvPriceForever,tvPriceWeek,tvPriceMonth,tvSubsDesc;
    TextView tvRestore;
    TextView tvPremContinue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prem_activity);

        tvSubsDesc = findViewById(R.id.tv_subs_desc);

        ivForever = findViewById(R.id.iv_forever);
        ivWeek = findViewById(R.id.iv_week);
        ivMonth = findViewById(R.id.iv_month);

        rlForever = findViewById(R.id.rl_forever);
        rlWeek = findViewById(R.id.rl_week);
        rlMonth = findViewById(R.id.rl_month);

        rlForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 marks the forever row; the other rows set 1 for weekly and 2 for monthly,
                // matching the checks in updateButtonBgs.
                App.selectedSubsType=0;
                updateButtonBgs();
            }
        });
        rlWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.selectedSubsType=1;
                updateButtonBgs();
            }
        });
        rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.selectedSubsType=2;
                updateButtonBgs();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvPriceForever = findViewById(R.id.tv_price_forever);
        // Each price shows the string held in App when it is non-null and otherwise the default
        // price resource.
        tvPriceForever.setText(App.purchasePrice!=null?App.purchasePrice:getResources().getString(R.string.subs_def_price));

        tvPriceWeek = findViewById(R.id.tv_price_week);
        tvPriceWeek.setText(App.subscribeWeekPrice!=null?App.subscribeWeekPrice:getResources().getString(R.string.subs_def_price));

        tvPriceMonth = findViewById(R.id.tv_price_month);
        tvPriceMonth.setText(App.subscribePrice!=null?App.subscribePrice:getResources().getString(R.string.subs_def_price));

        // Called once at start, so a plan selected earlier in the process is highlighted right
        // away.
        updateButtonBgs();

        emptyView = findViewById(R.id.empty_view);
        // After the first layout pass, the empty view's measured width and height are written back
        // as fixed layout params, freezing it at that size; the listener removes itself first so
        // it runs only once.
        emptyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {

                    emptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(emptyView.getWidth(),emptyView.getHeight());
                    emptyView.setLayoutParams(params);

                } catch (Exception e) {

                }
            }
        });

        tvPremContinue = findViewById(R.id.prem_continue);

        tvPremContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.trySubscribe(PremsActivity.this);
            }
        });

        tvRestore = findViewById(R.id.tv_restore);
        tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{

                    // Any exception from restoring is swallowed, so a failed restore gives no
                    // feedback here.
                    App.restoreSubs(PremsActivity.this);

                }catch (Exception e){}

            }
        });

    }

    private void updateButtonBgs() {
        // Resets all three rows to unselected, then highlights only the row whose index equals
        // App.selectedSubsType; any other value leaves every row unselected.
        rlForever.setBackgroundResource(R.drawable.prem_btn_bg);
        rlWeek.setBackgroundResource(R.drawable.prem_btn_bg);
        rlMonth.setBackgroundResource(R.drawable.prem_btn_bg);

        ivForever.setImageResource(R.drawable.ic_prem_not_checked);
        ivWeek.setImageResource(R.drawable.ic_prem_not_checked);
        ivMonth.setImageResource(R.drawable.ic_prem_not_checked);
        if(App.selectedSubsType==0){
            rlForever.setBackgroundResource(R.drawable.prem_btn_selected_bg);
            ivForever.setImageResource(R.drawable.ic_prem_checked);
            // The description becomes visible once any plan is selected and is never hidden again
            // in this method.
            tvSubsDesc.setVisibility(View.VISIBLE);
        }
        if( App.selectedSubsType==1){
            rlWeek.setBackgroundResource(R.drawable.prem_btn_selected_bg);
            ivWeek.setImageResource(R.drawable.ic_prem_checked);
            tvSubsDesc.setVisibility(View.VISIBLE);
        }
        if( App.selectedSubsType==2){
            rlMonth.setBackgroundResource(R.drawable.prem_btn_selected_bg);
            ivMonth.setImageResource(R.drawable.ic_prem_checked);
            tvSubsDesc.setVisibility(View.VISIBLE);
        }
    }
}
