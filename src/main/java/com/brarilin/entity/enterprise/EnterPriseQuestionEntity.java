/*
 * Holds one quiz question and its options. The answered flag and the score flag can be set on the
 * held object once the member replies. It is Serializable, and so are its options, so the question
 * can be written out together with its answerList.
 */
package com.brarilin.entity.enterprise;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz question; questionType 0 is single choice.
 */
public class EnterPriseQuestionEntity implements Serializable {
    private String id;
    private String title;
    private int questionType;
    private boolean answered;
    private int hasScore;
    /**
     * Java serialization of this object needs each element in the list, and the list itself, to be
     * serializable.
     */
    private List<EnterPriseQuestionOptionEntity> answerList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestionType() {
        return questionType;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * answered and hasScore are the only settable fields, so the outcome of a reply can be
     * recorded on the object already held.
     */
    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public int getHasScore() {
        return hasScore;
    }

    public void setHasScore(int hasScore) {
        this.hasScore = hasScore;
    }

    public List<EnterPriseQuestionOptionEntity> getAnswerList() {
        return answerList;
    }
}
