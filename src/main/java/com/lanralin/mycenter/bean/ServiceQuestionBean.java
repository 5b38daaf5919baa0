/*
 * Groups questions under one category: a numeric type code, its display name, an integer sort key
 * and the list of QuestionsBean entries, all exposed through plain getters and setters.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceQuestionBean implements Serializable {

    private int QuestionType;
    private String QuestionTypeName;
    private int Sort;
    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * affect this bean.
     */
    private List<QuestionsBean> Questions;

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        QuestionTypeName = questionTypeName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        Questions = questions;
    }


}
