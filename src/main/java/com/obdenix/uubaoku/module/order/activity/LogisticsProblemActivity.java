/*
 * Shows one of six fixed help sections, chosen by the "problemNo" extra. The section views are
 * injected by LogisticsProblemActivity_ViewBinding. initData reads the extra, sets up the action
 * bar with a back icon that finishes the activity, and then calls showProblem. For "1" through
 * "6", showProblem makes the matching section visible and hides the other five.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

public class LogisticsProblemActivity extends BaseActivity {


    /**
     * Expected to be one of "1" to "6", matching linOne to linSix in order.
     */
    private String problemNo;
    /**
     * The six section containers, looked up by LogisticsProblemActivity_ViewBinding using these
     * ids.
     */
    @BindView(R.id.linOne)
    LinearLayout linOne;
    @BindView(R.id.linTwo)
    LinearLayout linTwo;
    @BindView(R.id.linThree)
    LinearLayout linThree;
    @BindView(R.id.linFour)
    LinearLayout linFour;
    @BindView(R.id.linFive)
    LinearLayout linFive;
    @BindView(R.id.linSix)
    LinearLayout linSix;

    @Override
    protected void initData(Bundle savedInstanceState) {
        problemNo = getIntent().getStringExtra("problemNo");
        initActionBar();
        showProblem();
    }

    public void initActionBar() {

        // The back icon only finishes the activity and returns no result.
        showActionBar(true);
        setTitle("常见问题");
        setLeftIcon(R.drawable.ic_show_back,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Example: "3" makes linThree visible and hides the rest. A value outside "1" to "6" matches
     * no branch, so every section keeps the visibility set in the layout.
     */
    private void showProblem(){
        if (problemNo.equals("1")){
            linOne.setVisibility(View.VISIBLE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.GONE);
            linSix.setVisibility(View.GONE);
        }else if (problemNo.equals("2")){
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.VISIBLE);
            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.GONE);
            linSix.setVisibility(View.GONE);
        }else if (problemNo.equals("3")){
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.VISIBLE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.GONE);
            linSix.setVisibility(View.GONE);
        }else if (problemNo.equals("4")){
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.VISIBLE);
            linFive.setVisibility(View.GONE);
            linSix.setVisibility(View.GONE);
        }else if (problemNo.equals("5")){
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.VISIBLE);
            linSix.setVisibility(View.GONE);
        }else if (problemNo.equals("6")){
            linOne.setVisibility(View.GONE);
            linTwo.setVisibility(View.GONE);
            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.GONE);
            linSix.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_problem;
    }
}
