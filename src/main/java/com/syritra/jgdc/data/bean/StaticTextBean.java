/*
 * Groups server texts and numbers in one Serializable object. TextBean is the shared title,
 * content and url shape reused by several fields. CloseAccountBeforeBean is that same shape under
 * its own name for the closeAccountBefore list. StudyProcessBean holds the learning card's three
 * button labels.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Texts and thresholds from info/get-static-text, cached as "static_text".
 */
public class StaticTextBean implements Serializable {

    public List<CloseAccountBeforeBean> closeAccountBefore;
    public TextBean closeAccountProtocol;
    public TextBean invitation;
    public TextBean punchCardModal;
    public StudyProcessBean studyProcess;
    /**
     * Plain ints: a key missing from the response leaves 0, so readers must decide what 0 means.
     */
    public int homeTrialPlan;
    public int learningTimeThreshold;

    public List<CloseAccountBeforeBean> getCloseAccountBefore() {
        return closeAccountBefore;
    }

    public TextBean getCloseAccountProtocol() {
        return closeAccountProtocol;
    }

    public TextBean getInvitation() {
        return invitation;
    }

    public TextBean getPunchCardModal() {
        return punchCardModal;
    }

    public StudyProcessBean getStudyProcess() {
        return studyProcess;
    }

    public int getHomeTrialPlan() {
        return homeTrialPlan;
    }

    public int getLearningTimeThreshold() {
        return learningTimeThreshold;
    }

    public static class TextBean implements Serializable {
        public String title;
        public String content;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Adds nothing to TextBean. It gives the list its own element type while sharing TextBean's
     * fields and getters.
     */
    public static class CloseAccountBeforeBean extends TextBean {
    }

    /**
     * Button texts of the learning card: not known, known and not sure.
     */
    public static class StudyProcessBean implements Serializable {
        public String unrecognize;
        public String rememberNo;
        public String rememberYes;

        public String getUnrecognize() {
            return unrecognize;
        }

        public String getRememberNo() {
            return rememberNo;
        }

        public String getRememberYes() {
            return rememberYes;
        }
    }
}
