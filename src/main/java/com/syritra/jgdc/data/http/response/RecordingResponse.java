/*
 * Holds per-word ScoreBean results and derives a capped average and a colored span of a sentence
 * from them.
 */
package com.syritra.jgdc.data.http.response;

import android.text.SpannableStringBuilder;

import android.support.annotation.ColorInt;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.data.bean.ScoreBean;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class RecordingResponse {

    public List<ScoreBean> score;

    /**
     * An empty list makes the integer division throw ArithmeticException. Scores 70 and 80 give
     * 150 / 2 + 18 = 93, while 90 and 95 give 92 + 18 = 110, which is capped to 100.
     */
    public int getAverageScore() {
        int sum = 0;
        for (ScoreBean scoreBean :
                score) {
            sum += scoreBean.getScore();
        }
        // normalization
        return Math.min(sum / score.size() + 18, 100);
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }

    public SpannableStringBuilder getSpannedStr(String str, @ColorInt int color) {
        String[] wrongStrings = str.split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        LogUtils.e("=====>", wrongStrings);
        SpanUtils spanUtils = new SpanUtils();
        for (String wrongStr :
                wrongStrings) {
            spanUtils.append(wrongStr);
            int color2 = -1;
            // The match is exact and case-sensitive, and the last matching bean wins. A score
            // below 42 colors only the piece just appended.
            for (ScoreBean bean : score) {
                if (bean.getWord().equals(wrongStr)) {
                    color2 = score.indexOf(bean);
                }
            }
            if (color2 >= 0) {
                if (score.get(color2).getScore() < 42) {
                    spanUtils.setForegroundColor(color);
                }
            }
        }
        return spanUtils.create();
    }
}
