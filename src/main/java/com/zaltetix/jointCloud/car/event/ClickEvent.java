/*
 * Plain event object carrying an action code, a status and a message; each constructor sets only
 * its own fields and leaves the rest at 0 or null.
 */
package com.zaltetix.jointCloud.car.event;

public class ClickEvent {

    public int mAction;

    public int statue;

    public String message;

    public ClickEvent(int aAction, int aStatue) {
        this.mAction = aAction;
        this.statue = aStatue;
    }

    public ClickEvent(String message) {
        this.message = message;
    }

    public ClickEvent(int aAction) {
        this.mAction = aAction;
    }

    public ClickEvent(int aAction, String message) {
        this.mAction = aAction;
        this.message = message;
    }

    public ClickEvent() {
        super();
    }

}
