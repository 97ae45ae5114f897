/*
 * A custom LinearLayout that draws the binding flow's five-step progress bar. initView inflates
 * gene_bind_step, sets a number and label on each step's RelativeLayout, hides the last step's
 * triangle, attaches one click listener per step, and starts with setCurrentStep(0, 0).
 * setCurrentStep styles the steps before the focused one as selected or finished, and the focused
 * one as in progress. stepIds maps an index to its step layout. A listener given to
 * setOnAttachFragment is kept in stepListener.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;

public class BindGuideStepView extends LinearLayout {

    /**
     * Index 0 to 4 here matches the shown step numbers 1 to 5. Any index given to setCurrentStep
     * must stay within 0 to 4.
     */
    private int[] stepIds = new int[]{R.id.guide_scancode, R.id.guide_bindivd,
            R.id.guide_questionnaires, R.id.guide_collection, R.id.guide_delivery};
    /**
     * Last values given to setCurrentStep.
     */
    private int selectedIndex;
    private int focusedIndex;

    public interface OnStepChangeListener {
        void onStepChange(int index);
    }

    /**
     * Set only by setOnAttachFragment, and null until then.
     */
    OnStepChangeListener stepListener;

    public BindGuideStepView(Context context) {
        super(context);
        initView(context);
    }

    public BindGuideStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BindGuideStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gene_bind_step, this);
        RelativeLayout stepOneLayout = (RelativeLayout) findViewById(R.id.guide_scancode);
        // Every step layout uses the same child ids, so each lookup is scoped to its step layout
        // rather than the whole view.
        TextView stepIndex = (TextView) stepOneLayout.findViewById(R.id.img_scancode);
        TextView stepName = (TextView) stepOneLayout.findViewById(R.id.txt_scancode);
        stepIndex.setText("1");
        stepName.setText(R.string.guide_scancode);

        RelativeLayout stepTwoLayout = (RelativeLayout) findViewById(R.id.guide_bindivd);
        TextView stepTwoIndex = (TextView) stepTwoLayout.findViewById(R.id.img_scancode);
        TextView stepTwoName = (TextView) stepTwoLayout.findViewById(R.id.txt_scancode);
        stepTwoIndex.setText("2");
        stepTwoName.setText(R.string.guide_bindpeople);

        RelativeLayout stepThreeLayout = (RelativeLayout) findViewById(R.id.guide_questionnaires);
        TextView stepThreeIndex = (TextView) stepThreeLayout.findViewById(R.id.img_scancode);
        TextView stepThreeName = (TextView) stepThreeLayout.findViewById(R.id.txt_scancode);
        stepThreeIndex.setText("3");
        stepThreeName.setText(R.string.guide_questionnaries);

        RelativeLayout stepFourLayout = (RelativeLayout) findViewById(R.id.guide_collection);
        TextView stepFourIndex = (TextView) stepFourLayout.findViewById(R.id.img_scancode);
        TextView stepFourName = (TextView) stepFourLayout.findViewById(R.id.txt_scancode);
        stepFourIndex.setText("4");
        stepFourName.setText(R.string.guide_gather);

        RelativeLayout stepFiveLayout = (RelativeLayout) findViewById(R.id.guide_delivery);
        TextView stepFiveIndex = (TextView) stepFiveLayout.findViewById(R.id.img_scancode);
        TextView stepFiveName = (TextView) stepFiveLayout.findViewById(R.id.txt_scancode);
        View stepFiveTriangle = stepFiveLayout.findViewById(R.id.step_triangle);
        // The fifth step is the last, so its triangle is hidden.
        stepFiveTriangle.setVisibility(View.INVISIBLE);
        stepFiveIndex.setText("5");
        stepFiveName.setText(R.string.guide_deliver);

        stepOneLayout.setOnClickListener(new GuideStepOneClickListener(this));
        stepTwoLayout.setOnClickListener(new GuideStepTwoClickListener(this));
        stepThreeLayout.setOnClickListener(new GuideStepThreeClickListener(this));
        stepFourLayout.setOnClickListener(new GuideStepFourClickListener(this));
        stepFiveLayout.setOnClickListener(new GuideStepFiveClickListener(this));

        // Default state: the first step is focused, and no earlier step exists to style.
        setCurrentStep(0, 0);
    }

    /**
     * 将当前步骤设为进行中样式，三角标记改为绿色
     *
     * @param layoutId 当前步骤的布局id
     */
    private void setFocused(int layoutId) {
        RelativeLayout stepLayout1 = (RelativeLayout) findViewById(layoutId);
        TextView stepIndex = (TextView) stepLayout1.findViewById(R.id.img_scancode);
        TextView stepName = (TextView) stepLayout1.findViewById(R.id.txt_scancode);
        ImageView stepTriangle = (ImageView) stepLayout1.findViewById(R.id.step_triangle);

        stepIndex.setBackgroundResource(R.drawable.bind_gene_doing);
        stepIndex.setTextColor(getResources().getColor(R.color.white));
        stepName.setTextColor(getResources().getColor(R.color.light_grey_69));
        stepTriangle.setImageResource(R.drawable.green_triangle);
    }


    /**
     * 将已完成的步骤编号、标题、三角图标变为灰色
     *
     * @param layoutId 当前步骤的布局id
     */
    private void setFinished(int layoutId) {
        RelativeLayout stepLayout1 = (RelativeLayout) findViewById(layoutId);
        TextView stepIndex = (TextView) stepLayout1.findViewById(R.id.img_scancode);
        TextView stepName = (TextView) stepLayout1.findViewById(R.id.txt_scancode);
        ImageView stepTriangle = (ImageView) stepLayout1.findViewById(R.id.step_triangle);

        stepIndex.setBackgroundResource(R.drawable.bind_gene_finished);
        stepIndex.setTextColor(getResources().getColor(R.color.gray_999));
        stepName.setTextColor(getResources().getColor(R.color.gray_999));
        stepTriangle.setImageResource(R.drawable.grey_triangle);
    }

    /**
     * Same grey text and triangle as a finished step, but with the bind_gene_selected background.
     */
    private void setSelected(int layoutId) {

        RelativeLayout stepLayout1 = (RelativeLayout) findViewById(layoutId);
        TextView stepIndex = (TextView) stepLayout1.findViewById(R.id.img_scancode);
        TextView stepName = (TextView) stepLayout1.findViewById(R.id.txt_scancode);
        ImageView stepTriangle = (ImageView) stepLayout1.findViewById(R.id.step_triangle);

        stepIndex.setBackgroundResource(R.drawable.bind_gene_selected);
        stepIndex.setTextColor(getResources().getColor(R.color.gray_999));
        stepName.setTextColor(getResources().getColor(R.color.gray_999));
        stepTriangle.setImageResource(R.drawable.grey_triangle);
    }

    /**
     * For example, (0, 2) styles step 0 as selected, step 1 as finished and step 2 as focused.
     * With (0, 0) the loop does nothing. Steps after focusedIndex are never restyled and keep
     * their last look.
     */
    public void setCurrentStep(int selectedIndex, int focusedIndex) {
        this.selectedIndex = selectedIndex;
        this.focusedIndex = focusedIndex;

        for (int i = 0; i < focusedIndex; i++) {
            if (selectedIndex == i) {
                setSelected(stepIds[selectedIndex]);
            } else {
                setFinished(stepIds[i]);
            }

        }

        // The focused step is styled after the loop, so it wins even when selectedIndex equals
        // focusedIndex.
        setFocused(stepIds[this.focusedIndex]);
    }

    /**
     * Stores the listener for the step click listeners to use.
     */
    public void setOnAttachFragment(OnStepChangeListener listener) {
        stepListener = listener;
    }
}
