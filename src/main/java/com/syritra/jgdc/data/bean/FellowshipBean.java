/*
 * Holds a $init flag, a nextAmount integer and a cancel flag, with plain accessors and a toString
 * that prints all three.
 */
package com.syritra.jgdc.data.bean;

import android.support.annotation.NonNull;

public class FellowshipBean {

    /**
     * A $ is legal in a Java name, and the accessors keep it as is$init and set$init.
     */
    public boolean $init;

    public boolean is$init() {
        return $init;
    }

    public void set$init(boolean init) {
        this.$init = init;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public int getNextAmount() {
        return nextAmount;
    }

    public void setNextAmount(int nextAmount) {
        this.nextAmount = nextAmount;
    }

    /**
     * Declared after their accessors; field order has no effect on how they are used.
     */
    public int nextAmount;
    public boolean cancel;

    @NonNull
    @Override
    public String toString() {
        return "FellowshipBean{" +
                "$init=" + $init +
                ", nextAmount=" + nextAmount +
                ", cancel=" + cancel +
                '}';
    }
}
