package com.torvavel.coins.diamonds.guide.Model;

/**
 * One guide topic: its title and its body.
 */
public class StartBean {
    private final String title;
    private final String caption;

    public StartBean(String title, String caption) {
        this.title = title;
        this.caption = caption;
    }

    public String getTitle() { return title; }
    public String getCaption() { return caption; }
}
