/*
 * One question with its answer text, serializable for passing between screens.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 问题：标题及其解答
 */
public class QuestionsBean implements Serializable {
    private String Title;
    private String Content;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
