/*
 * Wraps one mutable visibility flag, exposed through a public field and accessors.
 */
package app.model;

public class ShowState {
    public boolean show;

    public ShowState(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
