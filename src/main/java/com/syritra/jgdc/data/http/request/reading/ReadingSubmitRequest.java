/*
 * Request for submitting a reading lesson's quiz answers. create counts right and wrong answers
 * from the quiz records, turns the records into a JSON string and fills the fields through setters
 * that each return this so they can be chained.
 */
package com.syritra.jgdc.data.http.request.reading;

import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

import app.common2.JsonUtils;

import java.util.List;

public class ReadingSubmitRequest {

	public String lessonId; // 提交答案的课程id
	public String quizRecordList; //	课程里的每一个单元的答案列表 json
	public int rightCount; // 课程小测对的总题目数
	public int wrongCount; // 错的总题目数


	/**
	 * Each record counts exactly once, so right plus wrong equals the list size: three records
	 * with two correct give rightCount 2 and wrongCount 1. A null list gives 0 and 0, and
	 * quizRecordList holds whatever JsonUtils.toJson returns for null.
	 */
	public static ReadingSubmitRequest create(String lessonId, List<LessonEvaluateBean.QuizBean> quizRecordList) {
		int rightCount = 0, wrongCount = 0;
		if (quizRecordList != null) {
			for (LessonEvaluateBean.QuizBean bean : quizRecordList) {
				if (bean.isCorrect()) {
					rightCount += 1;
				} else {
					wrongCount += 1;
				}
			}
		}
		ReadingSubmitRequest request = new ReadingSubmitRequest()
				.setLessonId(lessonId)
				.setQuizRecordList(JsonUtils.toJson(quizRecordList))
				.setRightCount(rightCount)
				.setWrongCount(wrongCount);

		return request;
	}

	public String getLessonId() {
		// Never returns null: a missing lesson id reads as an empty string, while the field itself
		// stays null.
		return lessonId == null ? "" : lessonId;
	}

	public String getQuizRecordList() {
		return quizRecordList;
	}

	public int getRightCount() {
		return rightCount;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	public ReadingSubmitRequest setLessonId(String lessonId) {
		this.lessonId = lessonId;
		return this;
	}

	public ReadingSubmitRequest setQuizRecordList(String quizRecordList) {
		this.quizRecordList = quizRecordList;
		return this;
	}

	public ReadingSubmitRequest setRightCount(int rightCount) {
		this.rightCount = rightCount;
		return this;
	}

	public ReadingSubmitRequest setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
		return this;
	}
}
