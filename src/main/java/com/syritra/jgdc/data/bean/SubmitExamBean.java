package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * Result of user/exam/submit-test: the coins refunded for the exam.
 */
public class SubmitExamBean implements Serializable {

    public int amount;

    public int getAmount() {
        return amount;
    }
}
