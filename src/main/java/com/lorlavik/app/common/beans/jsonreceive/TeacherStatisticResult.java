/*
 * Holds four question and answer counters, total and today, as public int fields with matching
 * getters and setters.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class TeacherStatisticResult {
	
	/**
	 * Fields are public, so code may bypass the setters; an unset counter reads 0. Nothing checks
	 * that today counts stay within the totals.
	 */
	public  int TotalQuestionCount;
	public  int TotalAnswerCount;
	public  int TodayQuestionCount;
	public  int TodayAnswerCount;
	
	public int getTodayAnswerCount() {
		return TodayAnswerCount;
	}
	public int getTodayQuestionCount() {
		return TodayQuestionCount;
	}
	
	public int getTotalAnswerCount() {
		return TotalAnswerCount;
	}
	public int getTotalQuestionCount() {
		return TotalQuestionCount;
	}
	public void setTodayAnswerCount(int todayAnswerCount) {
		TodayAnswerCount = todayAnswerCount;
	}
	public void setTodayQuestionCount(int todayQuestionCount) {
		TodayQuestionCount = todayQuestionCount;
	}
	public void setTotalAnswerCount(int totalAnswerCount) {
		TotalAnswerCount = totalAnswerCount;
	}
	public void setTotalQuestionCount(int totalQuestionCount) {
		TotalQuestionCount = totalQuestionCount;
	}
}
