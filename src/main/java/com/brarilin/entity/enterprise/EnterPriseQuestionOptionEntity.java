/*
 * Holds one answer option of a quiz question. It carries the option's order and text, whether it
 * is the right answer, and whether the member has checked it. Only checked can be changed after
 * the option is filled.
 */
package com.brarilin.entity.enterprise;

import java.io.Serializable;

public class EnterPriseQuestionOptionEntity implements Serializable {
    private String id;
    private String answerSort;
    private String answerTxt;
    private boolean rightAnswer;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getAnswerSort() {
        return answerSort;
    }

    public String getAnswerTxt() {
        return answerTxt;
    }

    /**
     * Named with get rather than is, unlike isChecked below. Comparing the two values on one
     * option tells whether that pick is correct.
     */
    public boolean getRightAnswer() {
        return rightAnswer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
