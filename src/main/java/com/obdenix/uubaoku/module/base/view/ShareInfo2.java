package com.obdenix.uubaoku.module.base.view;

/**
 * One step shown by HorizontalStepView: its title, its number and its state.
 */
public class ShareInfo2 {

    public enum Status {UnDo, Doing, Completed}

    private String title;
    private String number;
    private Status status;

    public ShareInfo2(String title, String number, Status status) {
        this.title = title;
        this.number = number;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    /** The step's number, drawn inside its circle. */
    public String getUrl() {
        return number;
    }

    public Status getListener() {
        return status;
    }

    public void setListener(Status status) {
        this.status = status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
